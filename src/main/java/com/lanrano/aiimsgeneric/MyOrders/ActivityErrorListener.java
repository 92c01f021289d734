/*
 * Volley error callback for the order details screen: it hands the failure to ErrorHandler with
 * the activity as context, then hides the activity's progress bar so the screen stops showing a
 * load.
 */
package com.lanrano.aiimsgeneric.MyOrders;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanrano.aiimsgeneric.util.ErrorHandler;

public final class ActivityErrorListener implements Response.ErrorListener {
    public final OrderDetailsActivity activity;

    public ActivityErrorListener(OrderDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        ErrorHandler.handleError(activity, error);
        error.fillInStackTrace();
        activity.progressBar.setVisibility(View.GONE);
    }
}
