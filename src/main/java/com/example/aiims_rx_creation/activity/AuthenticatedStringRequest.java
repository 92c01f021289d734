/*
 * Sends a prebuilt string as a JSON POST body. When Volley asks for headers, it adds a bearer
 * token taken from the owning login screen's user preferences.
 */
package com.example.aiims_rx_creation.activity;

import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * POST of the encrypted desk login body, with the session's bearer token.
 */
public final class AuthenticatedStringRequest extends StringRequest {
    public final LoginDrDesk owner;
    public final String body;

    public AuthenticatedStringRequest(LoginDrDesk owner, String url, LoginResponseHandler responseListener, LoginResponseHandler errorListener, String body) {
        // Method 1 is Volley's POST.
        super(1, url, responseListener, errorListener);
        this.owner = owner;
        this.body = body;
    }

    @Override
    public final byte[] getBody() {
        try {
            // If the conversion throws, the stack trace is printed and null is returned in place
            // of the body bytes.
            return this.body.getBytes("UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public final String getBodyContentType() {
        return "application/json";
    }

    @Override
    public final Map getHeaders() {
        HashMap hashMap = new HashMap();
        // The token is read each time headers are built, not when the request is constructed, so a
        // token stored in between is the one sent.
        hashMap.put("Authorization", "Bearer " + this.owner.userPrefs.getToken());
        hashMap.put("Content-Type", "application/json");
        return hashMap;
    }
}
