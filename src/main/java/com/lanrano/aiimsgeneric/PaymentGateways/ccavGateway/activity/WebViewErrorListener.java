/*
 * Handles any failure of the payment status request by calling a_2.n only; no dialog is shown.
 */
package com.lanrano.aiimsgeneric.PaymentGateways.ccavGateway.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.payu.upisdk.util.a_2;

public final class WebViewErrorListener implements Response.ErrorListener {
    @Override
    public final void onErrorResponse(VolleyError error) {
        a_2.n();
    }
}
