/*
 * Volley error listener with an empty body, so any request failure it receives is dropped without
 * feedback.
 */
package com.lanrano.aiimsgeneric.Appointment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class IgnoreErrorListener implements Response.ErrorListener {
    @Override
    public final void onErrorResponse(VolleyError error) {
    }
}
