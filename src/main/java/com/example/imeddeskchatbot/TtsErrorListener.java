/*
 * Reports any text-to-speech request failure to the callback as one generic message, in English
 * when settings.enabled is set and Hindi otherwise; the VolleyError itself is only logged.
 */
package com.example.imeddeskchatbot;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class TtsErrorListener implements Response.ErrorListener {
    public final ChatRequestHolder settings;
    public final ResultCallback callback;


    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
        if (settings.enabled)
            this.callback.onError("Something went wrong! Please try again.");
        else
            this.callback.onError("कुछ गलत हो गया! कृपया पुन: प्रयास करें।");


    }

    public TtsErrorListener(ChatRequestHolder settings, ResultCallback callback) {
        this.settings = settings;
        this.callback = callback;
    }
}
