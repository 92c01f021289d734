/*
 * Starts a chained dashboard load. The test-names reply, a JSON array, replaces the shared
 * testNames list in the app config with its raw JSON objects. A SeatDepartmentRequest is then
 * queued through the app-wide queue, with DashboardDataListener modes 1 and 2 handling its reply
 * and its error. A parse failure stops the chain and reports fetchTestNames.
 */
package com.example.aiims_rx_creation.activity;

/**
 * Handles response from test names fetch API.
 */
public final class TestNamesListener implements com.android.volley.Response.Listener {
    public final DashboardActivity activity;

    public TestNamesListener(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object data) {
        try {
            org.json.JSONArray tn = new org.json.JSONArray((String) data);
            java.util.List tnl = (java.util.List) com.example.aiims_rx_creation.util.AppConfig.getConfig().testNames;
            tnl.clear();
            for (int i = 0; i < tn.length(); i++) {
                tnl.add(tn.getJSONObject(i));
            }
            // The next request is queued only after the list has been filled, so the stored test
            // names are complete before that request is even sent.
            com.android.volley.toolbox.StringRequest request = new SeatDepartmentRequest(activity,
                    com.example.aiims_rx_creation.util.ApiConfig.testNamesUrl,
                    new DashboardDataListener(activity, 1),
                    new DashboardDataListener(activity, 2));
            com.example.aiims_rx_creation.util.AppHelper.getInstance(activity).addToRequestQueue(request);
            tnl.toString();
        } catch (org.json.JSONException e) {
            activity.showFetchError("fetchTestNames");
            android.widget.Toast.makeText(activity, "Error parsing JSON", android.widget.Toast.LENGTH_SHORT).show();
        }
    }
}
