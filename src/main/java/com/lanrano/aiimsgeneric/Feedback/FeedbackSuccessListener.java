/*
 * Handles the reply to the feedback submit. Status "1" builds a dialog in code with a thank-you
 * text and an OK button wired to FinishClickListener. Any other status, or a reply that is not
 * JSON, ends in a toast.
 */
package com.lanrano.aiimsgeneric.Feedback;

import android.app.Dialog;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONObject;

/**
 * The feedback answer: on success a thank-you dialog whose button closes the questionnaire,
 * otherwise the server's message.
 */
public final class FeedbackSuccessListener implements Response.Listener<String> {
    public final FeedbackActivity activity;

    public FeedbackSuccessListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        // This default text is shown when the status fails and has no "msg", and when the reply
        // cannot be parsed.
        String message = "Unable to submit feedback. Please try again.";
        try {
            JSONObject object = new JSONObject(response);
            if ("1".equals(object.optString("status"))) {
                Dialog dialog = new Dialog(activity);
                // The dialog is not cancelable, so OK is the only way out of it.
                dialog.setCancelable(false);
                LinearLayout box = new LinearLayout(activity);
                box.setOrientation(LinearLayout.VERTICAL);
                TextView text = new TextView(activity);
                text.setText("Thank you for your feedback.");
                Button ok = new Button(activity);
                ok.setText("OK");
                ok.setOnClickListener(new FinishClickListener(this));
                box.addView(text);
                box.addView(ok);
                dialog.setContentView(box);
                dialog.show();
                // The return means the toast below appears only on failure.
                return;
            }
            // optString keeps the default text when the reply has no "msg".
            message = object.optString("msg", message);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
}
