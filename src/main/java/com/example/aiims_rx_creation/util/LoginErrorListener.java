/*
 * Reports Volley failures to a ResultListener, with a message prefix telling which stage failed:
 * kind 0 is the salt request, any other kind the login request.
 */
package com.example.aiims_rx_creation.util;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class LoginErrorListener implements Response.ErrorListener {
    public final int kind;
    public final ResultListener callback;

    public LoginErrorListener(ResultListener callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void onErrorResponse(VolleyError e) {
        int kind = this.kind;
        ResultListener callback = this.callback;
        switch (kind) {
            case 0:
                // getMessage() may be null, which string concatenation renders as the text null.
                callback.onError("Error getting salt from server: " + e.getMessage());
                return;
            default:
                callback.onError("JWT API Call Failed: " + e.getMessage());
                return;
        }
    }
}
