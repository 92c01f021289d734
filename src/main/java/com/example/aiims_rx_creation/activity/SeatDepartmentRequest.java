/*
 * Sends a form POST with a seat id and department code fixed at "0" and a hospital code taken from
 * the session, or "100" when ApiConfig test mode is on. Both the reply and the error go to
 * DashboardDataListener instances, which are told apart by the mode each one was built with.
 */
package com.example.aiims_rx_creation.activity;

/**
 * Request for seat department data.
 */
public final class SeatDepartmentRequest extends com.android.volley.toolbox.StringRequest {
    public final DashboardActivity activity;
    public final String userSeatId = "0";
    public final String departmentCode = "0";

    public SeatDepartmentRequest(DashboardActivity activity, String url, DashboardDataListener listener, DashboardDataListener errorListener) {
        super(1, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public final java.util.Map getParams() {
        java.util.Map<String, String> m = new java.util.HashMap<>();
        m.put("user_seat_id", userSeatId);
        m.put("department_code", departmentCode);
        // The flag is read when Volley asks for params, so its value at send time decides the
        // hospital code, not its value when the request was built.
        if (com.example.aiims_rx_creation.util.ApiConfig.isTestMode) {
            m.put("hospital_code", "100");
        } else {
            // y() gives the session's hospital code
            m.put("hospital_code", activity.sessionHelper.y());
        }
        return m;
    }
}
