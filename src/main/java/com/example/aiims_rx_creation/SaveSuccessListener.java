/*
 * Handles a completed save request for CreateRxActivity. The server's text decides the outcome:
 * only the exact phrase Saved Successfully, ignoring case, counts as success, and any other text
 * is shown to the user as an error message.
 */
package com.example.aiims_rx_creation;

import android.app.AlertDialog;
import android.app.ProgressDialog;

import com.android.volley.Response;
import com.example.aiims_rx_creation.util.AppConfig;

public final class SaveSuccessListener implements Response.Listener {
    private final CreateRxActivity activity;
    private final ProgressDialog progressDialog;

    public SaveSuccessListener(CreateRxActivity activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public final void onResponse(Object obj) {
        String response = (String) obj;
        progressDialog.dismiss();
        CreateRxActivity createRxActivity = this.activity;

        // For example, saved successfully matches, but Saved Successfully. or the phrase with
        // spaces around it does not, and goes to the error dialog. On a match the singleton is
        // reset before the next-patient dialog appears.
        if (response.equalsIgnoreCase("Saved Successfully")) {
            AppConfig.getInstance().reset();
            int i = CreateRxActivity.requestCode;
            createRxActivity.showNextPatientDialog("Saved Successfully");

            return;
        }

        // The server's response text becomes the dialog message, with a single Go to Dashboard
        // button.
        new AlertDialog.Builder(createRxActivity)
                .setTitle("Something went wrong!")
                .setMessage(response)
                .setNegativeButton("Go to Dashboard", new com.atom.atompaynetzsdk.i(this, 11))
                .show();
    }
}
