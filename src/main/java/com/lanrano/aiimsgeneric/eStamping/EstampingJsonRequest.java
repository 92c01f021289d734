/*
 * Authenticated Volley JSON POST request tied to the e-stamping activity. Each request built from
 * it sends a JSON content type and a bearer token taken from the activity's patient session.
 */
package com.lanrano.aiimsgeneric.eStamping;

import androidx.camera.camera2.internal.p;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class EstampingJsonRequest extends JsonObjectRequest {
    public final EstampingActivity activity;

    public EstampingJsonRequest(Response.ErrorListener errorListener, p passcodeSentListener,
                                EstampingActivity estampingActivity, String url,
                                JSONObject body) {
        // The verb is fixed to POST and the JSONObject body is sent as the payload; failures go to
        // errorListener.
        super(Method.POST, url, body, passcodeSentListener, errorListener);
        this.activity = estampingActivity;
    }

    @Override
    public final Map getHeaders() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("Content-Type", "application/json");
        // The token is read each time Volley asks for headers, not at construction, so the header
        // uses the session's token at send time.
        hashMap.put("Authorization", "Bearer " + activity.patientSession.getAccessToken());
        return hashMap;
    }
}
