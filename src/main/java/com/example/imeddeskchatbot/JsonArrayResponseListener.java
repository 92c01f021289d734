/*
 * Parses a successful chat reply, expected to be a JSON array, and passes its first object to the
 * result callback. A parse failure becomes an error message whose language follows the session's
 * enabled flag.
 */
package com.example.imeddeskchatbot;

import androidx.camera.camera2.internal.s1;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;

public final class JsonArrayResponseListener implements Response.Listener {
    public final ChatRequestHolder session;
    public final ResultCallback callback;

    public JsonArrayResponseListener(ChatRequestHolder holder, s1 callback) {
        this.session = holder;
        this.callback = callback;
    }

    @Override
    public final void onResponse(Object obj) {
        String response = (String) obj;
        ResultCallback callback = this.callback;
        response.toString();
        try {
            // Only index 0 is delivered. An empty array "[]" makes getJSONObject throw
            // JSONException and so lands in the error branch, as do a body that is not an array
            // and a first element that is not an object.
            callback.onResponse(new JSONArray(response).getJSONObject(0));
        } catch (JSONException e) {
            e.printStackTrace();
            if (this.session.enabled) {
                callback.onError("Something went wrong! Please try again.");
            } else {
                callback.onError("कुछ गलत हो गया! कृपया पुन: प्रयास करें।");
            }
        }
    }
}
