/*
 * Volley error listener for the e-stamping screen that first clears the activity's loading state
 * and then passes the activity and the error to ErrorHandler.handle, so the loader is off before
 * any error handling runs.
 */
package com.lanrano.aiimsgeneric.eStamping;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanrano.aiimsgeneric.util.ErrorHandler;

public final class ResponseListener implements Response.ErrorListener {
    public final EstampingActivity activity;

    public ResponseListener(EstampingActivity estampingActivity) {
        this.activity = estampingActivity;
    }

    @Override // com.android.volley.Response.ErrorListener
    public final void onErrorResponse(VolleyError volleyError) {
        int i = EstampingActivity.DEFAULT_FLAG;
        EstampingActivity estampingActivity = this.activity;
        estampingActivity.setLoading(false);
        ErrorHandler.handle(estampingActivity, volleyError);
    }
}
