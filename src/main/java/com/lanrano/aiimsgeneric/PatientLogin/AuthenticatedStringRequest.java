/*
 * Sends a Volley POST whose body, content type and headers are supplied through overrides that
 * Volley calls when it dispatches the request, so the bearer token is read from the owning
 * fragment's session at send time rather than at construction.
 */
package com.lanrano.aiimsgeneric.PatientLogin;

import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * POST request that sends a JSON body with the session's bearer token.
 */
public final class AuthenticatedStringRequest extends StringRequest {
    public final PatientHomeFragment owner;
    public final String body;

    public AuthenticatedStringRequest(PatientHomeFragment patientHomeFragment, String url, PatientDetailsResponseHandler responseListener, FeatureResponseHandler errorListener, String body) {
        // Method 1 is Volley's Request.Method.POST; the two handlers receive the response string
        // or the error.
        super(1, url, responseListener, errorListener);
        this.owner = patientHomeFragment;
        this.body = body;
    }

    @Override
    public final byte[] getBody() {
        try {
            // If the encoding call throws, the stack trace is printed and null is returned in
            // place of the body.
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
        // A null token still produces a header, "Bearer null", through string concatenation.
        hashMap.put("Authorization", "Bearer " + this.owner.patientSession.getToken());
        hashMap.put("Content-Type", "application/json");
        return hashMap;
    }
}
