/*
 * Volley error handler for a document image upload that unlocks the submit button and all three
 * document buttons so the user can pick and send again, and shows a retry message in the status
 * text.
 */
package com.lanrano.aiimsgeneric.Teleconsultency;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class UploadFailureListener implements Response.ErrorListener {
    public final DocumentUploadActivity activity;

    public UploadFailureListener(DocumentUploadActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {

        DocumentUploadActivity thisActivity = activity;


        thisActivity.submitButton.setEnabled(true); // re-enable the submit button on upload failure
        thisActivity.statusText.setText("Image upload failed, please try again.");
        thisActivity.doc1Button.setEnabled(true);
        thisActivity.doc2Button.setEnabled(true);
        thisActivity.doc3Button.setEnabled(true);
    }
}
