/*
 * Turns a failed speech-recognition request into a single localized message for the callback. The
 * stack trace is logged, and settings.enabled picks the English text; otherwise the Hindi text is
 * used.
 */
package com.example.imeddeskchatbot;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class AsrErrorListener implements Response.ErrorListener {
    public final ChatRequestHolder settings;
    public final ResultCallback callback;


    public void onErrorResponse(VolleyError error) {
        error.toString();

        NetworkResponse networkResponse = error.networkResponse;

        if (networkResponse != null) {
            int statusCode = networkResponse.statusCode;
            String data = new String(networkResponse.data);

        }
        error.printStackTrace();

        // The message passed on is fixed text, so neither the HTTP status nor the response body
        // reaches the callback.
        String errorMessage = "";
        if (settings.enabled)
            errorMessage = "Server error, please try again";
        else
            errorMessage = "सर्वर त्रुटि, कृपया पुनः प्रयास करें";

        callback.onError(errorMessage);
    }

    public AsrErrorListener(ChatRequestHolder settings, com.example.imeddeskchatbot.Util.CallbackHandler callback) {
        this.settings = settings;
        this.callback = callback;
    }
}
