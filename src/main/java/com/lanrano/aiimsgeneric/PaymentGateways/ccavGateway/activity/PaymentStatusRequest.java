/*
 * A Volley POST string request that sends access_code and order_id as form parameters. Its reply
 * goes to WebViewResponseListener and its failures to WebViewErrorListener.
 */
package com.lanrano.aiimsgeneric.PaymentGateways.ccavGateway.activity;

import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public final class PaymentStatusRequest extends StringRequest {

    public final String accessCode;
    public final String orderId;

    public PaymentStatusRequest(String requestUrl, WebViewResponseListener responseListener,
                         WebViewErrorListener errorListener, String accessCode, String orderId) {
        super(Method.POST, requestUrl, responseListener, errorListener);
        this.accessCode = accessCode;
        this.orderId = orderId;
    }

    /**
     * Volley calls this when building the request body. A new map is built on each call from the
     * two final fields.
     */
    @Override
    public final Map getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("access_code", this.accessCode);
        params.put("order_id", this.orderId);
        return params;
    }
}
