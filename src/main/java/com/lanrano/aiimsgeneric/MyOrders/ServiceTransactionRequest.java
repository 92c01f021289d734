/*
 * POST string request that sends a transaction id and a service type as form parameters with a
 * bearer-token header. Both the success and error callbacks are OrderDetailsResponseListener
 * instances, whose type field decides how the reply is handled.
 */
package com.lanrano.aiimsgeneric.MyOrders;

import androidx.profileinstaller.c;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public final class ServiceTransactionRequest extends StringRequest {
    public final String token;
    public final String transactionId;
    public final String serviceType;

    public ServiceTransactionRequest(String url, OrderDetailsResponseListener listener, OrderDetailsResponseListener errorListener,
                                     String token, String transactionId, String serviceType) {
        super(Request.Method.POST, url, listener, errorListener);
        this.token = token;
        this.transactionId = transactionId;
        this.serviceType = serviceType;
    }

    @Override
    public final Map getHeaders() {
        // The map returned by c.q gains the Authorization header as "Bearer " plus the token; a
        // null token yields "Bearer null".
        Map headers = c.q("Content-Type", "application/x-www-form-urlencoded");
        headers.put("Authorization", "Bearer " + token);
        return headers;
    }

    @Override
    public final Map getParams() {
        // Volley form-encodes these entries as the POST body, which matches the urlencoded content
        // type set in the headers.
        HashMap params = new HashMap();
        params.put("transactionId", transactionId);
        params.put("serviceType", serviceType);
        return params;
    }
}
