/*
 * Volley error listener that only prints the error's stack trace; nothing is shown to the user.
 */
package com.lanrano.aiimsgeneric.PatientLogin;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ErrorLogListener implements Response.ErrorListener {
    @Override
    public final void onErrorResponse(final VolleyError error) {
        error.printStackTrace();
    }
}
