/*
 * Sends a POST (Volley method 1) of the given JSON body to the chatbot_level_feedback_service1
 * path under AppConstants.BASE_URL, with a JSON content type and a bearer token. The reply and any
 * error go to the listener objects supplied by the caller.
 */
package com.example.imeddeskchatbot;

import com.android.volley.toolbox.JsonObjectRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class FeedbackRequest extends JsonObjectRequest {
    public final String token;
    public final JSONObject payload;

    public FeedbackRequest(JSONObject jsonObject, androidx.camera.core.processing.d listener, com.example.aiims_rx_creation.Nurse.DrugListState errorListener, String token, JSONObject payload) {
        super(1, com.lanrano.aiimsgeneric.util.AppConstants.BASE_URL + "chatbot_level_feedback_service1", jsonObject, listener, errorListener);
        this.token = token;
        this.payload = payload;
    }

    @Override
    public final Map getHeaders() {
        // Headers are rebuilt on every call, and the token is appended after "Bearer " as is, so a
        // null token is sent as the text "Bearer null".
        HashMap headers = androidx.profileinstaller.c.q("Content-Type", "application/json");
        headers.put("Authorization", "Bearer " + this.token);
        this.payload.toString();
        return headers;
    }
}
