/*
 * Posts the desk user's seat and hospital code as form fields to fetch drug names. The answer is
 * handed to the given listeners.
 */
package com.example.aiims_rx_creation.activity;

/**
 * Request for the drug names of the desk's hospital (drugname, drugid, quantity).
 */
public final class DrugNamesRequest extends com.android.volley.toolbox.StringRequest {
    public final DashboardActivity activity;

    public DrugNamesRequest(DashboardActivity activity, String url, DrugNamesListener listener, com.android.volley.Response.ErrorListener errorListener) {
        super(1, url, listener, errorListener);
        this.activity = activity;
    }

    /**
     * Volley calls this while building the body, so the session values are read at send time, not
     * at construction.
     */
    @Override
    public final java.util.Map getParams() {
        java.util.Map<String, String> p = new java.util.HashMap<>();
        p.put("user_seat_id", activity.sessionHelper.B());
        p.put("hospital_code", activity.sessionHelper.y());
        return p;
    }
}
