/*
 * Sends a JSON POST with the patient's CR number, a hospital code and the chosen department code,
 * authorised with a bearer header, and routes both the string answer and any error to one
 * PatientListListener. Every value is read from the activity when Volley builds the outgoing
 * request, not when this object is constructed.
 */
package com.example.aiims_rx_creation.activity;

import com.android.volley.toolbox.StringRequest;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * POST for the visits with a prescription of the CR number shown in ViewMoreRxActivity
 * (answer: status, pat_details); PatientListListener handles answer and error.
 */
public final class RxListRequest extends StringRequest {
    public final ViewMoreRxActivity activity;

    public RxListRequest(ViewMoreRxActivity activity, String url, PatientListListener listener) {
        // Method 1 is Volley's POST. The same listener object serves as both success and error
        // listener.
        super(1, url, listener, listener);
        this.activity = activity;
    }

    @Override
    public final Map getHeaders() {
        HashMap headers = new HashMap();
        headers.put("Content-Type", "application/json");
        // The header value is "Bearer " followed by whatever progressDialog.C() returns at send
        // time.
        headers.put("Authorization", "Bearer " + activity.progressDialog.C());
        return headers;
    }

    @Override
    public final String getBodyContentType() {
        return "application/json";
    }

    @Override
    public final byte[] getBody() {
        try {
            JSONObject body = new JSONObject();
            body.put("cr_no", activity.crNumber);
            body.put("hospital_code", activity.progressDialog.y());
            body.put("dept_code", activity.selectedDepartmentCode);
            // For CR number "123" and no department filter, the body is
            // {"cr_no":"123","hospital_code":…,"dept_code":"0"}, with the hospital code taken from
            // y(), encoded as UTF-8.
            return body.toString().getBytes("UTF-8");
        } catch (Exception e) {
            // On a JSON or encoding failure the trace is printed and null is returned instead of a
            // body.
            e.printStackTrace();
            return null;
        }
    }
}
