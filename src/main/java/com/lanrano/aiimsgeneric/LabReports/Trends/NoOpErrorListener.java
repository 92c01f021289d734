package com.lanrano.aiimsgeneric.LabReports.Trends;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Error listener for the trends GET; failures leave the progress layout visible and the list
 * empty.
 */
public final class NoOpErrorListener implements Response.ErrorListener{
    @Override
    public final void onErrorResponse(final VolleyError error) {
        // Errors of the trends request are ignored
    }
}
