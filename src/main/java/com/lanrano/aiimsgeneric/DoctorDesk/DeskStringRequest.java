/*
 * Builds the token request that analyzeAudio sends before every upload. It is a POST (method 1) to
 * the token URL whose JSON body holds the client key and the doctor's username. The username is
 * read from the activity's session when Volley asks for the body.
 */
package com.lanrano.aiimsgeneric.DoctorDesk;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.lanrano.aiimsgeneric.util.AppConstants;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/** Asks the audio service for a token for the signed-in doctor; the answer carries "token". */
public final class DeskStringRequest extends StringRequest {
    /**
     * Kept so getBody reads the username at send time, not at construction.
     */
    public final DeskActivity activity;

    public DeskStringRequest(DeskActivity activity, Response.Listener listener, Response.ErrorListener errorListener) {
        super(1, AppConstants.TOKEN_URL, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public byte[] getBody() {
        JSONObject body = new JSONObject();
        try {
            body.put("clientKey", AppConstants.CLIENT_KEY);
            body.put("userName", activity.session.getUsername());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return body.toString().getBytes();
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }

    @Override
    public Map<String, String> getHeaders() {
        HashMap<String, String> headers = new HashMap<>();
        // Sends a fixed userName header as well as the userName in the body.
        headers.put("userName", "EXAMPLECLIENT");
        return headers;
    }
}
