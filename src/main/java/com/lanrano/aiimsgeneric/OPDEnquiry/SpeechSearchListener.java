/*
 * Starts the system speech recognizer in free-form mode with the device's current language. The
 * result comes back to Enquiry under request code 10.
 */
package com.lanrano.aiimsgeneric.OPDEnquiry;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.Toast;

import java.util.Locale;

/**
 * The microphone button of the enquiry screen: starts speech recognition with request code 10;
 * Enquiry.onActivityResult puts the first result into the search field.
 */
public final class SpeechSearchListener implements View.OnClickListener {
    public final Enquiry activity;

    public SpeechSearchListener(Enquiry activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault());
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Speak to search");
        try {
            // 10 must stay equal to the code Enquiry.onActivityResult expects, or the spoken text
            // is never used.
            this.activity.startActivityForResult(intent, 10);
        } catch (ActivityNotFoundException e) {
            // A device without a recognizer throws ActivityNotFoundException here; the toast
            // replaces a crash.
            Toast.makeText(this.activity, "Speech recognition is not available", Toast.LENGTH_SHORT).show();
        }
    }
}
