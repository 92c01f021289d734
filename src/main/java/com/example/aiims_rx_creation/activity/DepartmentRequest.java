/*
 * Builds the POST request for the department list. The body is a JSON object of user, pass, salt
 * and hcode taken from the session, passed through e0.r and sent as UTF-8 bytes. The headers carry
 * a bearer token and a JSON Accept type. Replies and errors both go to DepartmentListListener.
 */
package com.example.aiims_rx_creation.activity;

import android.content.SharedPreferences;

import com.android.volley.toolbox.StringRequest;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class DepartmentRequest extends StringRequest {
    public final ChooseDepartmentActivity activity;

    public DepartmentRequest(ChooseDepartmentActivity activity, String url, DepartmentListListener listener, DepartmentListListener errorListener) {
        // 1 is Volley's POST method.
        super(1, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public final byte[] getBody() {
        ChooseDepartmentActivity activity = this.activity;
        // If building or encoding the body throws, the stack trace is printed and null is returned
        // as the body.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("user", activity.sessionManager.getUsername());
            jsonObject.put("pass", ((SharedPreferences) activity.sessionManager.preferences).getString("password", ""));
            jsonObject.put("salt", activity.sessionManager.getSalt());
            jsonObject.put("hcode", activity.sessionManager.getHospitalCode());
            jsonObject.toString();
            String body = jsonObject.toString();
            // The body is encoded before it is sent
            return kotlinx.coroutines.e0.r(activity.getApplicationContext(), body).getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public final Map getHeaders() {
        HashMap headers = new HashMap<>();
        // The token is read from the session each time headers are built, so the current value is
        // always the one sent.
        headers.put("Authorization", "Bearer " + activity.sessionManager.getToken());
        headers.put("Accept", "application/json");
        headers.toString();
        return headers;
    }

    @Override
    public final String getBodyContentType() {
        return "application/json";
    }
}
