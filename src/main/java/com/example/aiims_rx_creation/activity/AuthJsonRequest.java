/*
 * Builds a POST JSON-object request whose headers declare a JSON body and carry a bearer token
 * taken from the dashboard's session helper. Replies go to a DashboardResponseListener and
 * failures go to an EStampingErrorListener.
 */
package com.example.aiims_rx_creation.activity;

import com.lanrano.aiimsgeneric.EStampingErrorListener;

/**
 * JSON object request with auth header.
 */
public final class AuthJsonRequest extends com.android.volley.toolbox.JsonObjectRequest {
    public final DashboardActivity activity;

    public AuthJsonRequest(DashboardActivity activity, String url, org.json.JSONObject body, DashboardResponseListener listener, EStampingErrorListener errorListener) {
        super(1, url, body, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public final java.util.Map getHeaders() {
        // The map is built fresh on each call, so the token is read when Volley asks for headers,
        // not when the request object is created.
        java.util.Map<String, String> h = androidx.profileinstaller.c.q("Content-Type", "application/json");
        // C() gives the session's bearer token
        h.put("Authorization", "Bearer " + activity.sessionHelper.C());
        return h;
    }
}
