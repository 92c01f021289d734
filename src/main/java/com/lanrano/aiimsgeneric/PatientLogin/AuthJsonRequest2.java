/*
 * POST with a JSON body whose URL, body and listeners pass straight to JsonObjectRequest;
 * getHeaders adds the session's bearer token and a JSON content type.
 */
package com.lanrano.aiimsgeneric.PatientLogin;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;

import com.norrodor.sovary.qrscanner.util.SecurePreferences;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class AuthJsonRequest2 extends JsonObjectRequest {
    public final SecurePreferences session;

    public AuthJsonRequest2(String url, JSONObject body, OtpResponseListener listener,
                     OtpResponseListener errorListener, SecurePreferences session) {
        super(Request.Method.POST, url, body, listener, errorListener);
        this.session = session;
    }

    @Override
    public final Map getHeaders() {
        Map<String, String> m = new HashMap<>();
        // The token is read when Volley builds the headers, not at construction, so the latest
        // stored token is the one sent.
        m.put("Authorization", "Bearer " + session.getAuthToken());
        m.put("Content-Type", "application/json");
        return m;
    }
}
