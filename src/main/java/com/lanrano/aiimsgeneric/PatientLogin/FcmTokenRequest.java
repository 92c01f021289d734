/*
 * POST that registers a messaging token for the logged-in patient. getBody sends a JSON object
 * with the CR number, patient name and mobile number from the activity's session, plus the token;
 * getHeaders adds the session's bearer token and a JSON content type. Both read the session when
 * Volley calls them.
 */
package com.lanrano.aiimsgeneric.PatientLogin;

import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class FcmTokenRequest extends StringRequest {
    public final PatientDrawerHomeActivity activity;
    public final String fcmToken;

    public FcmTokenRequest(PatientDrawerHomeActivity activity, String url, FcmTokenListener listener,
                    ErrorLogListener errorListener, String fcmToken) {
        super(Method.POST, url, listener, errorListener);
        this.activity = activity;
        this.fcmToken = fcmToken;
    }

    @Override
    public final byte[] getBody() {
        JSONObject jPayload = new JSONObject();

        try {
            jPayload.put("crno", activity.session.getCrNo());
            jPayload.put("patname", activity.session.getPatientName());
            jPayload.put("mobileno", activity.session.getMobileNo());
            // A failed put is only logged; keys added before it are still sent.
            jPayload.put("fcmtoken", fcmToken);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jPayload.toString().getBytes();
    }

    @Override
    public final Map<String, String> getHeaders() {
        HashMap<String, String> params = new HashMap<>();
        params.put("Authorization", "Bearer " + activity.session.getAuthToken());
        params.put("Content-Type", "application/json");
        return params;
    }
}
