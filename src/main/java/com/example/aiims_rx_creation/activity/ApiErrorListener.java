/*
 * Shows a failed Volley request to the user of the prescription-history screen as a short toast
 * that carries the error's message text.
 */
package com.example.aiims_rx_creation.activity;

/**
 * Handles API request errors.
 */
public final class ApiErrorListener implements com.android.volley.Response.ErrorListener {
    public final ViewMoreRxActivity activity;

    public ApiErrorListener(ViewMoreRxActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(com.android.volley.VolleyError error) {
        final ViewMoreRxActivity rxActivity = activity;
        error.getMessage();
        // If the error has no message, string concatenation gives "API Error: null" rather than
        // failing.
        String errorMessage = "API Error: " + error.getMessage();
        android.widget.Toast.makeText(rxActivity, errorMessage, android.widget.Toast.LENGTH_SHORT).show();
    }
}
