/*
 * Sends a form POST for seat data for the session's hospital, with the seat id fixed at "0". Its
 * reply goes to TestNamesListener, which stores test names and queues the next request, and
 * failures go to FetchErrorListener.
 */
package com.example.aiims_rx_creation.activity;

/**
 * Request for seat data.
 */
public final class SeatRequest extends com.android.volley.toolbox.StringRequest {
    public final DashboardActivity activity;

    public SeatRequest(DashboardActivity activity, String url, TestNamesListener listener, FetchErrorListener errorListener) {
        super(1, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public final java.util.Map getParams() {
        java.util.Map<String, String> p = androidx.profileinstaller.c.q("user_seat_id", "0");
        // y() gives the session's hospital code
        p.put("hospital_code", activity.sessionHelper.y());
        return p;
    }
}
