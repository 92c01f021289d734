/*
 * Parses the drug-names reply into name/id/stock triples in the shared app-config drug list. The
 * reply is a JSON array of objects with drugname, drugid and quantity. When parsing succeeds, the
 * progress indicator is hidden and the dashboard's static reconcileLists runs; a JSONException
 * reports a fetchDrugNames error instead.
 */
package com.example.aiims_rx_creation.activity;

import com.example.aiims_rx_creation.util.AppConfig;

import java.util.List;
import java.util.regex.Matcher;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Handles response from drug names fetch API.
 */
public final class DrugNamesListener implements com.android.volley.Response.Listener {
    public final DashboardActivity activity;

    public DrugNamesListener(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object data) {
        try {
            JSONArray dn = new JSONArray((String) data);
            List dl = (List) AppConfig.getConfig().drugNames;
            dl.clear();
            for (int i = 0; i < dn.length(); i++) {
                JSONObject drug = dn.getJSONObject(i);
                // A missing key throws and ends the whole parse; triples added before that point
                // stay in the list.
                String drugName = drug.getString("drugname");
                String drugId = drug.getString("drugid");
                String qty = drug.getString("quantity");
                // The stock count is embedded as "(Qty: N)" in the quantity text
                Matcher m = java.util.regex.Pattern.compile("\\(Qty:\\s*(\\d+)\\)").matcher(qty);
                // Only the first match counts. For example, "Tab (Qty: 25)" gives "25", while text
                // without the pattern, such as "N/A", gives "0".
                String stockQty = m.find() ? m.group(1) : "0";
                com.example.aiims_rx_creation.model.TripleText drugEntry = new com.example.aiims_rx_creation.model.TripleText();
                drugEntry.first = drugName;
                drugEntry.second = drugId;
                drugEntry.third = stockQty;
                dl.add(drugEntry);
            }
            for (com.example.aiims_rx_creation.model.TripleText t : (java.util.List<com.example.aiims_rx_creation.model.TripleText>) dl) {
                String name = t.first;
            }
            // The indicator is hidden only on this path; a parse error goes to showFetchError
            // instead.
            activity.setProgressVisible(false);
            DashboardActivity.reconcileLists();
        } catch (org.json.JSONException e) {
            activity.showFetchError("fetchDrugNames");
        }
    }
}
