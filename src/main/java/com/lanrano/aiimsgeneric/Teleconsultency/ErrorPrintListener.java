/*
 * Volley error listener that prints the error's stack trace and otherwise leaves the UI unchanged.
 */
package com.lanrano.aiimsgeneric.Teleconsultency;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ErrorPrintListener implements Response.ErrorListener {


    @Override
    public final void onErrorResponse(VolleyError error) {
        error.printStackTrace();
    }
}
