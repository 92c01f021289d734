/*
 * Handles both success and failure of the investigation PDF request for an InvestigationAdapter. A
 * successful body is parsed as a JSON array whose first object may carry PDFDATA. That text goes
 * into the shared AppConfig singleton rather than the intent, and the viewer activity is started
 * with two string extras. Every outcome ends by hiding the progress indicator when the adapter's
 * context is a ViewMoreInvestigationActivity.
 */
package com.example.aiims_rx_creation.adaptor;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.example.aiims_rx_creation.activity.ViewMoreInvestigationActivity;
import com.example.aiims_rx_creation.activity.ViewPdfActivityDrDesk;
import com.example.aiims_rx_creation.util.AppConfig;

import org.json.JSONArray;
import org.json.JSONObject;

/*
 * Handles the investigation PDF response.
 * Extracts PDF data, opens ViewPdfActivityDrDesk, updates progress UI.
 */
public final class InvestigationPdfListener implements Response.Listener<String>, Response.ErrorListener {
    public final InvestigationAdapter adapter;

    public InvestigationPdfListener(InvestigationAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onResponse(String response) {
        Context context = adapter.context;
        try {
            JSONArray resultArray = new JSONArray(response);
            // An empty array shows a toast and returns, but the finally block still runs, so the
            // progress indicator is hidden on this path too.
            if (resultArray.length() <= 0) {
                Toast.makeText(context, "PDF data not available.", Toast.LENGTH_SHORT).show();
                return;
            }
            // Only the first element is read; any further elements are ignored.
            JSONObject jsonResponse = resultArray.getJSONObject(0);
            if (jsonResponse.has("PDFDATA")) {
                String pdfData = jsonResponse.getString("PDFDATA");
                Intent intent = new Intent(context, ViewPdfActivityDrDesk.class);
                AppConfig.getInstance().pdfData = pdfData;
                intent.putExtra("reportType", "investigation_report");
                intent.putExtra("entryFrom", "investigation");
                context.startActivity(intent);
            } else {
                Toast.makeText(context, "PDF data not available.", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            String.valueOf(e.getMessage());
            // Reached when, among other failures, the body is not a JSON array or its first
            // element is not an object.
            Toast.makeText(context, "Error processing PDF data.", Toast.LENGTH_SHORT).show();
        } finally {
            if (context instanceof ViewMoreInvestigationActivity) {
                ((ViewMoreInvestigationActivity) context).setProgressVisible(false);
            }
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        String.valueOf(error.getMessage());
        Toast.makeText(adapter.context, "Error fetching PDF", Toast.LENGTH_SHORT).show();
        if (adapter.context instanceof ViewMoreInvestigationActivity) {
            ((ViewMoreInvestigationActivity) adapter.context).setProgressVisible(false);
        }
    }
}
