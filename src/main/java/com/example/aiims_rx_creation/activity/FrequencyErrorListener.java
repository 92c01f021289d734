/*
 * Responds to a failed frequency request by opening the dashboard's retry dialog with the key
 * "fetchFrequency", which RetryDialogClickListener maps back to fetchFrequency.
 */
package com.example.aiims_rx_creation.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class FrequencyErrorListener implements Response.ErrorListener {
    public final DashboardActivity activity;

    public FrequencyErrorListener(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        int requestCode = DashboardActivity.REQUEST_CODE;
        activity.showRetryDialog("fetchFrequency");
    }
}
