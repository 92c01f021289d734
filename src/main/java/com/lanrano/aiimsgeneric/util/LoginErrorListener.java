/*
 * Turns a Volley failure into a single TokenCallback error whose prefix names the stage. Type 0
 * marks the salt request, and any other value marks the token POST.
 */
package com.lanrano.aiimsgeneric.util;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class LoginErrorListener implements Response.ErrorListener
{
    public final int type;
    public final TokenCallback callback;

    public LoginErrorListener(TokenCallback callback, int type)
    {
        this.type = type;
        this.callback = callback;
    }

    @Override
    public final void onErrorResponse(VolleyError error)
    {
        switch(type)
        {
            case 0:
                callback.onError("Error getting salt from server: " + error.getMessage());
            break;

            default:
                callback.onError("JWT API Call Failed: " + error.getMessage());
        }
    }
}
