/*
 * Runs when the user confirms a dashboard retry dialog. It turns loading on and re-issues the call
 * named by err, which is the key passed to showRetryDialog, such as "fetchData" from
 * DashboardDataListener or "fetchFrequency" from FrequencyErrorListener. Most keys call the
 * matching activity fetch method; "fetchData" builds a new DataRequest here.
 */
package com.example.aiims_rx_creation.activity;

import android.content.DialogInterface;

import com.example.aiims_rx_creation.util.ApiConfig;
import com.example.aiims_rx_creation.util.AppHelper;

public final class RetryDialogClickListener implements DialogInterface.OnClickListener {
    public final DashboardActivity activity;
    public final String err;

    public RetryDialogClickListener(DashboardActivity activity, String err) {
        this.activity = activity;
        this.err = err;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int requestCode = DashboardActivity.REQUEST_CODE;
        DashboardActivity activity = this.activity;
        activity.setLoading(true);
        String err = this.err;
        // Retry the request that failed
        switch (err) {
            case "fetchTestNames":
                activity.fetchTestNames();
                break;
            case "fetchData":
                {
                    // The error listener uses action 2, which takes the retry branch of
                    // DashboardDataListener, so another failure opens a new retry dialog.
                    DataRequest request = new DataRequest(activity, ApiConfig.FETCH_DATA_URL,
                            new DashboardDataListener(activity, 1), new DashboardDataListener(activity, 2));
                    AppHelper.getInstance(activity).addToRequestQueue(request);
                    break;
                }
            case "fetchFrequency":
                activity.fetchFrequency();
                break;
            case "fetchDrugNames":
                activity.fetchDrugNames();
                break;
            case "fetchDoseNames":
                activity.fetchDoseNames();
                break;
            default:
                break;
        }
    }
}
