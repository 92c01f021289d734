/*
 * Builds a Volley POST request that sends a caller-supplied JSON string with a bearer token and
 * passes the response text to the given listener. The body, headers and content type are fixed
 * when the request is built, and Volley reads them back when it sends the request.
 */
package com.lanrano.aiimsgeneric.PatientLogin;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

public final class AuthJsonRequest extends StringRequest {
    public final String requestBody;
    public final String authToken;

    public AuthJsonRequest(String url, Response.Listener<String> listener, Response.ErrorListener errorListener, String requestBody, String authToken) {
        // Method code 1 is Volley's POST, so getBody below is sent as the request payload.
        super(1, url, listener, errorListener);
        this.requestBody = requestBody;
        this.authToken = authToken;
    }

    @Override
    public byte[] getBody() {
        try {
            return this.requestBody.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.getMessage();
            return null;
        }
    }


    @Override
    public Map getHeaders() {
        HashMap headers = new HashMap();
        // The token is sent as given after the Bearer prefix.
        headers.put("Authorization", "Bearer " + this.authToken);
        headers.put("Content-Type", "application/json");
        return (Map) headers;
    }


    @Override
    public String getBodyContentType() {
        return "application/json";
    }
}
