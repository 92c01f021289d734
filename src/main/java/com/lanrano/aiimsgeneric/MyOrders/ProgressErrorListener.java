/*
 * Volley error callback that hides the order activity's progress bar first, then passes the error
 * to ErrorHandler and prints its stack trace.
 */
package com.lanrano.aiimsgeneric.MyOrders;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanrano.aiimsgeneric.util.ErrorHandler;

public final class ProgressErrorListener implements Response.ErrorListener {
    public final OrderDetailsActivity activity;

    public ProgressErrorListener(OrderDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        activity.progressBar.setVisibility(View.GONE);
        ErrorHandler.handleError(activity, error);
        error.printStackTrace();
    }
}
