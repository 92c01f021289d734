package com.example.aiims_rx_creation.activity;

/**
 * Request for the desk's frequently used data (Frequent_data: diagnoses, complaints, lab tests and
 * drugs of the user's units), retried from the dashboard's error dialog.
 */
public final class DataRequest extends com.android.volley.toolbox.StringRequest {
    public final DashboardActivity activity;

    public DataRequest(DashboardActivity activity, String url, DashboardDataListener listener, DashboardDataListener errorListener) {
        super(1, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public final java.util.Map getParams() {
        java.util.Map<String, String> p = new java.util.HashMap<>();
        p.put("user_seat_id", activity.sessionHelper.B());
        p.put("hospital_code", activity.sessionHelper.y());
        p.put("unit_code", activity.unitCodes);
        return p;
    }
}
