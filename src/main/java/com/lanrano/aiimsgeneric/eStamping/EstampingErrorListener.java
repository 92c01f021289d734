/*
 * Volley error callback for the e-stamping request: it turns the activity's loading state off and
 * passes the error to the shared ErrorHandler.
 */
package com.lanrano.aiimsgeneric.eStamping;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanrano.aiimsgeneric.util.ErrorHandler;

public final class EstampingErrorListener implements Response.ErrorListener {
    public final EstampingActivity activity;

    public EstampingErrorListener(EstampingActivity estampingActivity) {
        this.activity = estampingActivity;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        int DEFAULT_FLAG = EstampingActivity.DEFAULT_FLAG;
        // Loading is cleared before the error is handled, so the indicator does not stay on after
        // a failed request.
        activity.setLoading(false);
        ErrorHandler.handleVolleyError(activity, volleyError);
    }
}
