/*
 * Turns a Volley network error into a message for the result callback after printing the stack
 * trace, in English when the session's enabled flag is set and in Hindi otherwise.
 */
package com.example.imeddeskchatbot;

import androidx.camera.camera2.internal.s1;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ErrorMessageListener implements Response.ErrorListener {
    public final ChatRequestHolder session;
    public final ResultCallback callback;

    public ErrorMessageListener(ChatRequestHolder holder, s1 callback) {
        this.session = holder;
        this.callback = callback;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        volleyError.printStackTrace();
        // This is the same enabled flag that the request bodies use to send the language as EN or
        // HI, so the error text matches the request language.
        boolean english = this.session.enabled;
        ResultCallback callback = this.callback;
        if (english) {
            callback.onError("Something went wrong! Please try again.");
        } else {
            callback.onError("कुछ गलत हो गया! कृपया पुन: प्रयास करें।");
        }
    }
}
