/*
 * Builds a JSON POST that asks for one hospital's departments. Both the bearer token and the
 * hospital code come from the screen's progressDialog helper, read when Volley requests the
 * headers and the body.
 */
package com.example.aiims_rx_creation.activity;

import com.android.volley.toolbox.StringRequest;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * POST of the desk's hospital code for the departments of that hospital (DEPT_ID, DEPT_NAME),
 * which the department filter of ViewMoreRxActivity offers.
 */
public final class HospitalCodeRequest extends StringRequest {
    public final ViewMoreRxActivity activity;

    public HospitalCodeRequest(ViewMoreRxActivity activity, String url, DepartmentsListener listener, ApiErrorListener errorListener) {
        super(1, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public final Map getHeaders() {
        HashMap headers = new HashMap();
        headers.put("Content-Type", "application/json");
        // C() supplies the token part and is called each time the headers are built.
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
            // The body is a JSON object with the single key hospital_code, encoded as UTF-8.
            body.put("hospital_code", activity.progressDialog.y());
            return body.toString().getBytes("UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
