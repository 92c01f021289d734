/*
 * Sends a POST string request for one patient's investigation reports. The JSON body holds the CR
 * number and hospital code, and the header holds a bearer token, all read through the activity's
 * progressDialog field. Replies go to ReportsResponseListener and failures go to
 * InvestigationErrorListener.
 */
package com.example.aiims_rx_creation.activity;

/**
 * Request for fetching report details.
 */
public final class ReportRequest extends com.android.volley.toolbox.StringRequest {
    public final ViewMoreInvestigationActivity activity;

    public ReportRequest(ViewMoreInvestigationActivity activity, String url, ReportsResponseListener listener, InvestigationErrorListener errorListener) {
        super(1, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public final java.util.Map getHeaders() {
        java.util.Map<String, String> headers = androidx.profileinstaller.c.q("Content-Type", "application/json");
        // C() gives the session's bearer token
        headers.put("Authorization", "Bearer " + activity.progressDialog.C());
        return headers;
    }

    @Override
    public final String getBodyContentType() {
        // This matches the JSON built in getBody; StringRequest would otherwise declare a
        // form-encoded body.
        return "application/json";
    }

    @Override
    public final byte[] getBody() {
        try {
            org.json.JSONObject jsonBody = new org.json.JSONObject();
            // x() and y() give the CR number and the hospital code
            jsonBody.put("crNo", activity.progressDialog.x());
            jsonBody.put("hosCode", activity.progressDialog.y());
            // Unlike the login body, this JSON is sent as plain UTF-8 text without the encoding
            // step; any failure prints the stack trace and returns null.
            return jsonBody.toString().getBytes("UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
