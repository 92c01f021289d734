/*
 * A Volley GET (method 0) that sends the stored token as a bearer Authorization header and accepts
 * any content type. The answer reaches the given listener as a string.
 */
package com.lanrano.aiimsgeneric.DoctorDesk;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/** GET with the bearer token of the audio service (retrieving a recorded answer). */
public final class AuthorizedStringRequest extends StringRequest {
    public final String token;

    public AuthorizedStringRequest(String url, Response.Listener listener, Response.ErrorListener errorListener, String token) {
        super(0, url, listener, errorListener);
        this.token = token;
    }

    @Override
    public Map<String, String> getHeaders() {
        HashMap<String, String> headers = new HashMap<>();
        // getHeaders builds a new map on every call, so each retry carries the token stored at
        // construction.
        headers.put("Authorization", "Bearer " + token);
        headers.put("accept", "*/*");
        return headers;
    }
}
