/*
 * Success handler for the discharge summary request: hides the progress card, takes
 * discharge.content.content_base64 from the JSON and hands it to saveReport, with the admission
 * number as the file name.
 */
package com.lanrano.aiimsgeneric.DiscahrgeSummary;

import com.android.volley.Response;

import org.json.JSONObject;

public final class ReportResponseListener implements Response.Listener {
    public final DischargeListAdapter adapter;
    public final String entryId;

    public ReportResponseListener(DischargeListAdapter adapter, String entryId) {
        this.adapter = adapter;
        this.entryId = entryId;
    }

    @Override
    public final void onResponse(Object response) {

        String readAsLatin1 = (String) response;
        DischargeListAdapter adapter = this.adapter;
        adapter.progressCard.setVisibility(8);
        try {
            JSONObject jSONObject = new JSONObject(readAsLatin1);
            String obj2 = jSONObject.getJSONObject("discharge").getJSONObject("content").getString("content_base64");
            System.out.println("Base64: " + obj2);
            adapter.saveReport(obj2, this.entryId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
