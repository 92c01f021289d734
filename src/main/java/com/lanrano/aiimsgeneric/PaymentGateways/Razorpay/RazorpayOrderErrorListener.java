/*
 * Volley error callback for the Razorpay order-creation request. It shows a short toast through
 * the handler's context. The VolleyError details are not shown, and the handler's
 * RazorpayPaymentListener is not notified.
 */
package com.lanrano.aiimsgeneric.PaymentGateways.Razorpay;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class RazorpayOrderErrorListener implements Response.ErrorListener {
    public final RazorpayPaymentHandler handler;

    public RazorpayOrderErrorListener(RazorpayPaymentHandler handler) {
        this.handler = handler;
    }

    @Override public void onErrorResponse(VolleyError error) {
        error.toString();
        Toast.makeText(handler.context, "Failed to create order. Please try again.", Toast.LENGTH_SHORT).show();
    }
}
