/*
 * Volley POST request with a string reply that sends a JSON object as one form field named
 * jsonData. The ResponseListener argument becomes Volley's error listener and the ErrorListener
 * argument its success listener.
 */
package com.lanrano.aiimsgeneric.eStamping;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class JsonPostRequest extends StringRequest {
    public final JSONObject jsonData;

    public JsonPostRequest(ResponseListener errorListener, ErrorListener responseListener, String url, JSONObject jsonData) {
        super(Request.Method.POST, url, responseListener, errorListener);
        this.jsonData = jsonData;
    }

    @Override
    public final Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        // The whole payload is sent as a single form field
        params.put("jsonData", jsonData.toString());
        return params;
    }
}
