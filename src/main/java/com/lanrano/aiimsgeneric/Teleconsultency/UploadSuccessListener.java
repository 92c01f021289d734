/*
 * Runs after a document image upload succeeds: unlocks the submit and document buttons, shows a
 * green success message, then queues a GET for the request's document status so
 * DocumentStatusListener can flag the uploaded slots. Errors from that status call go to
 * EmptyErrorListener, so the check icons simply stay as they were.
 */
package com.lanrano.aiimsgeneric.Teleconsultency;

import android.graphics.Color;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.lanrano.aiimsgeneric.util.VolleySingleton;

import app.util.text.Strings;

public final class UploadSuccessListener implements Response.Listener {
    public final DocumentUploadActivity activity;

    public UploadSuccessListener(DocumentUploadActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object obj) {

        String s = (String)obj;

        DocumentUploadActivity thisActivity = activity;

        thisActivity.submitButton.setEnabled(true); // re-enable the submit button on successful upload
        thisActivity.doc1Button.setEnabled(true);
        thisActivity.doc2Button.setEnabled(true);
        thisActivity.doc3Button.setEnabled(true);

        thisActivity.statusText.setText("Successfully Uploaded.");
        thisActivity.statusText.setTextColor(Color.parseColor("#FF089C03"));

        String requestId = thisActivity.requestId;
        StringBuilder builder = new StringBuilder();
        Strings.appendAll3(
                builder,
                AppConstants.DOCUMENT_STATUS_URL,
                requestId,
                "&hospCode="
        );
        // The finished URL is DOCUMENT_STATUS_URL, then the request id, then &hospCode= and the
        // session's hospital code.
        String url = builder.append(thisActivity.session.getHospCode())
                .toString();

        // fetch the upload status of the request's documents
        DocumentStatusListener l = new DocumentStatusListener(thisActivity, requestId);
        StringRequest s1 = new StringRequest(0, url, l, new EmptyErrorListener());
        Request r = s1;
        // 50000 ms timeout with one retry; Volley adds timeout times multiplier on each retry, so
        // with 1.0 the retry's timeout becomes 100000 ms.
        s1.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1.0F));
        VolleySingleton.getInstance(thisActivity).addToRequestQueue(r);
    }
}
