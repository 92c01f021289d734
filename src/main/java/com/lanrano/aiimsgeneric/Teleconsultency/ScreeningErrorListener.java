/*
 * Volley error handler for screening-screen requests. It hides the progress view, then passes the
 * activity and the error to ErrorHandler.handleError.
 */
package com.lanrano.aiimsgeneric.Teleconsultency;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanrano.aiimsgeneric.util.ErrorHandler;

import java.util.Objects;

public final class ScreeningErrorListener implements Response.ErrorListener {
    public final ScreeningActivity activity;

    public ScreeningErrorListener(ScreeningActivity activity) {
        super();
        this.activity = activity;
    }

    public final void onErrorResponse(VolleyError error) {
        Objects.toString(error);
        // The progress view is hidden first, so it does not stay on screen after a failed request.
        activity.progressView.setVisibility(8);
        ErrorHandler.handleError(activity, error);
    }
}
