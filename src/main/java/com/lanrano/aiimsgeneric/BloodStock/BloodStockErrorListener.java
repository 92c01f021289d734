/*
 * Error callback for the blood stock request: it hides the activity's progress card, then passes
 * the Volley error and activity to ErrorHandler.handleError.
 */
package com.lanrano.aiimsgeneric.BloodStock;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanrano.aiimsgeneric.util.ErrorHandler;

public final class BloodStockErrorListener implements Response.ErrorListener {

    public final BloodStockActivity activity;


    public BloodStockErrorListener(BloodStockActivity activity) {
        super();
        this.activity=activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        activity.progressCardView.setVisibility(View.GONE);
        ErrorHandler.handleError(activity, error);
    }
}
