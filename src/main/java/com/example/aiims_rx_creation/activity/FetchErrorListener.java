/*
 * On any Volley failure, reports a fetchTestNames error through the dashboard and also shows a
 * short toast; the error object itself is never read.
 */
package com.example.aiims_rx_creation.activity;

/**
 * Handles error when fetching data.
 */
public final class FetchErrorListener implements com.android.volley.Response.ErrorListener {
    public final DashboardActivity activity;

    public FetchErrorListener(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(com.android.volley.VolleyError error) {
        activity.showFetchError("fetchTestNames");
        android.widget.Toast.makeText(activity, "Error fetching data", android.widget.Toast.LENGTH_SHORT).show();
    }
}
