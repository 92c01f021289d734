/*
 * Reads the msg field from a feedback reply and discards it. A body without msg, or one that is
 * not a JSON object, only prints a stack trace.
 */
package com.example.imeddeskchatbot;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

public final class MessageResponseListener implements Response.Listener {
    @Override
    public final void onResponse(Object obj) {
        String response = (String) obj;
        response.toString();
        try {
            new JSONObject(response).getString("msg");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
