/*
 * On a failed report request, hides the investigations screen's progress indicator and prints the
 * stack trace. Nothing is shown to the user, and the list stays as it was.
 */
package com.example.aiims_rx_creation.activity;

/**
 * Handles error response when fetching investigation reports.
 */
public final class InvestigationErrorListener implements com.android.volley.Response.ErrorListener {
    public final ViewMoreInvestigationActivity activity;

    public InvestigationErrorListener(ViewMoreInvestigationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(com.android.volley.VolleyError error) {
        activity.setProgressVisible(false);
        error.printStackTrace();
        error.toString();
    }
}
