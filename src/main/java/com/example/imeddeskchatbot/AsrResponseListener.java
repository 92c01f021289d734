/*
 * Parses the speech-recognition reply as JSON and hands the object to the callback. A reply that
 * is not valid JSON becomes a localized "Please speak properly" error instead: English when
 * settings.enabled is set, Hindi otherwise.
 */
package com.example.imeddeskchatbot;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

public final class AsrResponseListener implements Response.Listener<String> {
    public final ChatRequestHolder settings;
    public final ResultCallback callback;


    public void onResponse(String response) {
        ResultCallback callback = this.callback;
        try {
            // Only a JSONException from parsing is caught here.
            callback.onResponse(new JSONObject(response));
        } catch (JSONException e) {
            e.getMessage();
            e.printStackTrace();
            if (settings.enabled)
                callback.onError("Please speak properly");
            else
                callback.onError("कृपया ठीक से बोलें");
        }
    }

    public AsrResponseListener(ChatRequestHolder settings, com.example.imeddeskchatbot.Util.CallbackHandler callback) {
        this.settings = settings;
        this.callback = callback;
    }
}
