/*
 * Volley JSON object request that keeps the superclass's body, response parsing and callbacks, and
 * overrides only the request headers.
 */
package com.example.imeddeskchatbot.Util;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class JsonRequestWithHeaders extends JsonObjectRequest {

    public JsonRequestWithHeaders(int method, String url, JSONObject jsonRequest,
                                  Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, url, jsonRequest, listener, errorListener);
    }

    @Override
    public final Map<String, String> getHeaders() {
        // Builds a new map on each call, holding just the Content-Type header set to
        // application/json.
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");
        headers.toString();
        return headers;
    }
}
