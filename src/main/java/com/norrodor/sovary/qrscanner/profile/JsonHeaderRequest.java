/*
 * Volley JSON-object request that passes its constructor arguments to JsonObjectRequest unchanged.
 * It overrides getHeaders to return the result of androidx.profileinstaller.c.q, called with the
 * name Content-Type and the value application/json.
 */
package com.norrodor.sovary.qrscanner.profile;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.Map;

import org.json.JSONObject;

public final class JsonHeaderRequest extends JsonObjectRequest {
    public JsonHeaderRequest(
            int method,
            String url,
            JSONObject jsonRequest,
            Response.Listener<JSONObject> listener,
            Response.ErrorListener errorListener
    ) {
        super(method, url, jsonRequest, listener, errorListener);
    }

    @Override
    public Map<String, String> getHeaders() {
        return androidx.profileinstaller.c.q("Content-Type", "application/json");
    }
}
