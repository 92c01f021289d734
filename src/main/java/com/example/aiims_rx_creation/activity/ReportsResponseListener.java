/*
 * Fills the report screen's investigations list from the encoded reports reply. The body is
 * decoded and parsed as a JSON array, and each object becomes a four-field record. An empty result
 * brings up a "No Reports Available" alert; otherwise the adapter is created once or refreshed.
 * Any failure is only printed.
 */
package com.example.aiims_rx_creation.activity;

import com.norrodor.sovary.qrscanner.login.DialogClickListener;
import com.example.aiims_rx_creation.adaptor.InvestigationAdapter;

/**
 * Handles response from reports list API.
 */
public final class ReportsResponseListener implements com.android.volley.Response.Listener {
    public final ViewMoreInvestigationActivity activity;

    public ReportsResponseListener(ViewMoreInvestigationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object data) {
        // Hiding progress first means it is hidden even when decoding or parsing fails below.
        activity.setProgressVisible(false);

        try {
            // The response body arrives encoded and is decoded before parsing
            String decryptedResponse = kotlinx.coroutines.e0.p(activity.getApplicationContext(), (String) data);
            org.json.JSONArray reportsArray = new org.json.JSONArray(decryptedResponse);

            java.util.ArrayList dl = activity.investigations;
            // Clearing in place keeps the list object that an existing adapter and
            // SortMenuItemListener already use.
            dl.clear();

            for (int i = 0; i < reportsArray.length(); i++) {
                org.json.JSONObject reportObj = reportsArray.getJSONObject(i);
                // A missing key becomes "NA", so an incomplete report is still listed.
                String testName = reportObj.optString("testName", "NA");
                String reportDate = reportObj.optString("reportDate", "NA");
                String status = reportObj.optString("status", "NA");
                String reqDNo = reportObj.optString("reqDNo", "NA");
                com.example.aiims_rx_creation.model.FourTextRecord record = new com.example.aiims_rx_creation.model.FourTextRecord();
                record.first = testName;
                record.second = reportDate;
                record.third = status;
                record.fourth = reqDNo;
                record.requisitionNo = reqDNo;
                record.reportDate = reportDate;
                dl.add(record);
            }

            if (dl.isEmpty()) {
                android.app.AlertDialog.Builder alert = new android.app.AlertDialog.Builder(activity);
                alert.setTitle("No Reports Available")
                        .setMessage("There are no reports available for the selected criteria.")
                        .setPositiveButton("OK", new DialogClickListener(activity, 8))
                        .show();
                // Returning here skips the adapter step, so the alert is the only feedback for an
                // empty reply.
                return;
            }

            // The adapter is built on the first non-empty reply and shares this list; later
            // replies only call notifyDataSetChanged on it.
            if (activity.adapter == null) {
                String crNo = activity.crNumber;
                androidx.appcompat.app.z progressDialog = activity.progressDialog;
                InvestigationAdapter adapter = new InvestigationAdapter();
                adapter.items = dl;
                adapter.dialog = progressDialog;
                adapter.context = activity;
                adapter.crNo = crNo;
                activity.adapter = adapter;
                ((androidx.recyclerview.widget.RecyclerView) activity.binding.recyclerView).setAdapter(adapter);
            } else {
                activity.adapter.notifyDataSetChanged();
            }

        } catch (Exception e) {
            e.printStackTrace();
            e.getMessage();
        }
    }
}
