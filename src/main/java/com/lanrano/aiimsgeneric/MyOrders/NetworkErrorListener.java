/*
 * Volley error callback for the orders screen: on any network failure it shows a short toast and
 * hides the activity's progress indicator, so the screen does not stay in a loading state after a
 * failed request.
 */
package com.lanrano.aiimsgeneric.MyOrders;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

// Volley error listener
public final class NetworkErrorListener implements Response.ErrorListener {

    public final int type;
    public final MyOrdersActivity activity;

    public NetworkErrorListener(MyOrdersActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Toast.makeText(activity, "Network error. Please try again.", Toast.LENGTH_SHORT).show();
        activity.showProgress(false);
    }
}
