/*
 * Handles the dose-names reply for the dashboard. The reply is a JSON object whose "success" field
 * must be "1" and whose "dosage" array of doseId/doseName objects replaces the shared dose list in
 * the app config. On success the flow continues with activity.postData(); any other success value
 * or any exception reports a fetchDoseNames error.
 */
package com.example.aiims_rx_creation.activity;

/**
 * Handles response from dose names fetch API.
 */
public final class DoseNamesListener implements com.android.volley.Response.Listener {
    public final DashboardActivity activity;

    public DoseNamesListener(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object data) {
        String responseStr = (String) data;
        try {
            org.json.JSONObject respObj = new org.json.JSONObject(responseStr);
            // getString throws when "success" is absent, so the catch handles that case and gives
            // the same error as a value other than "1".
            if (respObj.getString("success").equals("1")) {
                org.json.JSONArray arr = respObj.getJSONArray("dosage");
                // The list belongs to the app-wide config, not to this activity, so clearing it
                // affects every reader of doseNames.
                java.util.List dl = (java.util.List) com.example.aiims_rx_creation.util.AppConfig.getConfig().doseNames;
                dl.clear();
                for (int i = 0; i < arr.length(); i++) {
                    org.json.JSONObject dose = arr.getJSONObject(i);
                    String doseId = dose.getString("doseId");
                    String doseName = dose.getString("doseName");
                    com.example.aiims_rx_creation.model.NamePair pair = new com.example.aiims_rx_creation.model.NamePair();
                    pair.first = doseId;
                    pair.second = doseName;
                    dl.add(pair);
                }
                activity.postData();
            } else {
                activity.showFetchError("fetchDoseNames");
            }
        } catch (Exception ex) {
            activity.showFetchError("fetchDoseNames");
        }
    }
}
