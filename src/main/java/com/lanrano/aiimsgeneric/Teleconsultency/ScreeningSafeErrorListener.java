/*
 * Volley error handler for screening requests. It hides the medical details section and passes the
 * error to ErrorHandler.handleError; with a null activity it does nothing at all.
 */
package com.lanrano.aiimsgeneric.Teleconsultency;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanrano.aiimsgeneric.util.ErrorHandler;

import java.util.Objects;

public final class ScreeningSafeErrorListener implements Response.ErrorListener {



    public final ScreeningActivity activity;

    public ScreeningSafeErrorListener(ScreeningActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        Objects.toString(error);
        ScreeningActivity activity = this.activity;
        // The null check lets this listener be built without an activity and still accept errors.
        if (activity != null) {
            activity.medicalDetailsLayout.setVisibility(8);
            ErrorHandler.handleError(activity, error);
        }

    }
}
