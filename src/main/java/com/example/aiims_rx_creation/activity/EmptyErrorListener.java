/*
 * Ignores every Volley failure, so a request using it fails with no feedback to the user.
 */
package com.example.aiims_rx_creation.activity;

/**
 * Empty error listener.
 */
public final class EmptyErrorListener implements com.android.volley.Response.ErrorListener {
    @Override
    public final void onErrorResponse(com.android.volley.VolleyError error) {
        // Do nothing
    }
}
