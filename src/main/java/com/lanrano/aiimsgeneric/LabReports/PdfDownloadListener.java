/*
 * Handles the string body of a Volley response for a report PDF. It hides the adapter's
 * placeholder card, parses the body as a JSON array and hands each element's base64 PDFDATA text
 * to ReportListAdapter.savePdfAndOpen under this report name. If the JSON is malformed or an
 * element lacks PDFDATA, a toast is shown instead.
 */
package com.lanrano.aiimsgeneric.LabReports;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PdfDownloadListener implements Response.Listener<String> {
    public final ReportListAdapter adapter;
    public final String reportName;

    public PdfDownloadListener(ReportListAdapter adapter, String reportName) {
        this.adapter = adapter;
        this.reportName = reportName;
    }
    @Override
    public void onResponse(String response) {
        adapter.card.setVisibility(View.GONE);
        try {
            JSONArray jsonArray = new JSONArray(response);
            // Every element is saved to the same file with overwrite, so with several elements the
            // last one stays on disk, and each one starts a viewer. Elements handled before a
            // parse error are already saved.
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                String base64Image = jsonObject.getString("PDFDATA");
                adapter.savePdfAndOpen(base64Image, reportName);
            }
        } catch (JSONException e) {
            Toast.makeText(adapter.context, "Could not fetch report." +
                    "Try again later.", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }
}
