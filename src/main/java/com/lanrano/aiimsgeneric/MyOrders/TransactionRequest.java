/*
 * POST string request that sends one transaction id as its only form parameter, with a
 * bearer-token header. The reply goes to an OrderDetailsResponseListener, and errors go to the
 * third constructor argument.
 */
package com.lanrano.aiimsgeneric.MyOrders;

import androidx.camera.camera2.internal.m0;
import androidx.profileinstaller.c;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public final class TransactionRequest extends StringRequest {

    public final String transactionId;

    public final String token;

    /**
     * The argument order is transactionId then token, the reverse of ServiceTransactionRequest, so
     * callers must not swap them.
     */
    public TransactionRequest(String url, OrderDetailsResponseListener listener, m0 errorListener, String transactionId, String token) {
        super(Request.Method.POST, url, listener, errorListener);
        this.transactionId = transactionId;
        this.token = token;
    }

    @Override // com.android.volley.Request
    public final Map getHeaders() {
        // The map returned by c.q gains the Authorization header; a null token is sent as "Bearer
        // null".
        Map map = c.q("Content-Type", "application/x-www-form-urlencoded");
        map.put("Authorization", "Bearer " + this.token);
        map.toString();
        return map;
    }

    @Override // com.android.volley.Request
    public final Map getParams() {
        // Unlike ServiceTransactionRequest, no serviceType is sent, only the transaction id.
        HashMap hashMap = new HashMap();
        hashMap.put("transactionId", this.transactionId);
        hashMap.toString();
        return hashMap;
    }
}
