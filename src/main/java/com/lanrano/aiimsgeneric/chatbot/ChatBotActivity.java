/*
 * Shows a bottom-sheet chat dialog over an activity whose window is pinned to the bottom of the
 * screen. onCreate sets the activity layout and builds the dialog with a slide-animation theme. It
 * then sizes the dialog to the display width and a fixed height, wires the cancel button and shows
 * the dialog.
 */
package com.lanrano.aiimsgeneric.chatbot;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.Window;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.lanrano.aiimsjammu.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/** @noinspection deprecation*/
public class ChatBotActivity extends AppCompatActivity {

    public BottomSheetDialog dialog;
    
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_bot);

        final Window window = this.getWindow(); 
        window.setGravity(Gravity.BOTTOM);
        // Create custom dialog object
        dialog = new BottomSheetDialog(new ContextThemeWrapper(this, R.style.DialogSlideAnim));
        // Set the dialog layout
        dialog.setContentView(R.layout.chatbot_dialog);
        // Set dialog title
        dialog.setTitle("Custom Alert Dialog");

        // Size the dialog to the full screen width
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
        // The height is a fixed 500 pixels on every screen, while the width follows the display.
        int height = 500;
        dialog.getWindow().setLayout(width, height);

        // This lookup only finds a button if chatbot_dialog contains a view with id cancel, and
        // the listener call on the next line relies on it.
        Button declineButton = dialog.findViewById(R.id.cancel);
        // handle clicks on the cancel button
        declineButton.setOnClickListener(new DialogCancelListener(this));
        dialog.show();
    }

}
