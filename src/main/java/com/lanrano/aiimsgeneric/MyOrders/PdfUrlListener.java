/*
 * Volley success callback that hides the progress bar, reads the "pdf" field of the JSON reply as
 * a URL, and passes it with the stored file name to downloadPdf.
 */
package com.lanrano.aiimsgeneric.MyOrders;

import android.view.View;

import com.android.volley.Response;

import org.json.JSONObject;

public final class PdfUrlListener implements Response.Listener {
    public final OrderDetailsActivity activity;
    public final String fileName;

    public PdfUrlListener(OrderDetailsActivity activity, String fileName) {
        this.activity = activity;
        this.fileName = fileName;
    }

    @Override
    public final void onResponse(Object rawResponse) {
        String response = (String) rawResponse;
        activity.progressBar.setVisibility(View.GONE);
        try {
            // getString throws when the field is absent, so such a reply starts no download and
            // only prints the trace.
            String pdfUrl = new JSONObject(response).getString("pdf");
            activity.downloadPdf(pdfUrl, fileName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
