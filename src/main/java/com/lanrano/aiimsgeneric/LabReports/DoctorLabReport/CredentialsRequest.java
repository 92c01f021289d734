/*
 * Volley request whose JSON body is a username/password pair built from two fixed literals, with
 * the HTTP method, URL and callbacks chosen by the caller.
 */
package com.lanrano.aiimsgeneric.LabReports.DoctorLabReport;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class CredentialsRequest extends StringRequest {
    public final byte[] getBody() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("username", "YOUR_USERNAME");
            jsonObject.put("password", "YOUR_PASSWORD");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reached even after a JSONException, so the body then holds only the fields put before
        // the failure.
        return jsonObject.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override // com.android.volley.Request
    public final Map getHeaders() {
        return androidx.profileinstaller.c.q("Content-Type", "application/json");
    }

    public CredentialsRequest(int i, String str, Response.Listener listener, Response.ErrorListener errorListener) {
        super(i, str, listener, errorListener);
    }
}
