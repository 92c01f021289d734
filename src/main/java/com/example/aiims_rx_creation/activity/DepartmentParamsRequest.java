/*
 * Sends a form POST that asks for department data for the session's hospital, with seat,
 * department and unit codes fixed at "0". The string reply is handled by a DoseNamesListener and
 * failures by an EmptyErrorListener.
 */
package com.example.aiims_rx_creation.activity;

/**
 * Request for department parameters.
 */
public final class DepartmentParamsRequest extends com.android.volley.toolbox.StringRequest {
    public final DashboardActivity activity;

    public DepartmentParamsRequest(DashboardActivity activity, String url, DoseNamesListener listener, EmptyErrorListener errorListener) { super(1, url, listener, errorListener); this.activity = activity; }

    @Override
    public final java.util.Map getParams() {
        // Volley calls getParams while building the body, so the hospital code used is the one
        // current at send time.
        java.util.Map<String, String> m = androidx.profileinstaller.c.r("user_seat_id", "0", "department_code", "0");
        // y() gives the session's hospital code
        m.put("hospital_code", activity.sessionHelper.y());
        m.put("unit_code", "0");
        return m;
    }
}
