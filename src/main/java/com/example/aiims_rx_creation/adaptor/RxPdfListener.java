/*
 * Handles both outcomes of the Rx PDF request for a PrescriptionListAdapter. Unlike
 * InvestigationPdfListener, it uses the body as-is after trimming, with no JSON parsing. The text
 * is stored in the shared AppConfig singleton, and the viewer activity is opened with two string
 * extras. Whether the request succeeds or fails, the progress indicator is hidden if the adapter's
 * context is a ViewMoreRxActivity.
 */
package com.example.aiims_rx_creation.adaptor;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.example.aiims_rx_creation.activity.ViewMoreRxActivity;
import com.example.aiims_rx_creation.activity.ViewPdfActivityDrDesk;
import com.example.aiims_rx_creation.util.AppConfig;

/*
 * Handles the Rx PDF response.
 * Passes the PDF data to ViewPdfActivityDrDesk, updates progress UI.
 */
public final class RxPdfListener implements Response.Listener<String>, Response.ErrorListener {
    public final PrescriptionListAdapter host;
    public RxPdfListener(PrescriptionListAdapter host) { this.host = host; }

    @Override
    public void onResponse(String response) {
        Context context = host.context;
        try {
            // Because of the trim, a body of only whitespace counts as empty and shows the no-data
            // toast, and the trimmed text, not the raw body, is what gets stored.
            String pdfUrl = response.trim();
            if (!pdfUrl.isEmpty()) {
                Intent intent = new Intent(context, ViewPdfActivityDrDesk.class);
                AppConfig.getInstance().pdfData = pdfUrl;
                intent.putExtra("reportType", "Rx_report");
                intent.putExtra("entryFrom", "rx");
                context.startActivity(intent);
            } else {
                Toast.makeText(context, "No PDF data available.", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            String.valueOf(e.getMessage());
            Toast.makeText(context, "Error processing PDF data.", Toast.LENGTH_SHORT).show();
        } finally {
            if (context instanceof ViewMoreRxActivity) ((ViewMoreRxActivity) context).setProgressVisible(false);
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Context context = host.context;
        Toast.makeText(context, "Error fetching PDF", Toast.LENGTH_SHORT).show();
        String.valueOf(error.getMessage());
        if (context instanceof ViewMoreRxActivity) ((ViewMoreRxActivity) context).setProgressVisible(false);
    }
}
