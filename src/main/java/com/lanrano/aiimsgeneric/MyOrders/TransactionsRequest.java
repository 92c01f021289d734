/*
 * Volley POST request for all of a patient's transactions: the token goes in a bearer
 * Authorization header, and the CR number and hospital code are sent as form parameters in the
 * body. Unlike MonthlyTransactionsRequest, it sends no month or year.
 */
package com.lanrano.aiimsgeneric.MyOrders;

import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

// Transactions request
public final class TransactionsRequest extends StringRequest {

    public final String crNo;
    public final String hosCode;
    public final String token;

    public TransactionsRequest(String url, TransactionsResponseListener listener, NetworkErrorListener errorListener,
            String crno, String hosCode, String token) {
        super(Method.POST, url, listener, errorListener);
        this.crNo = crno;
        this.hosCode = hosCode;
        this.token = token;
    }

    @Override
    public Map<String,String> getHeaders(){
        Map<String,String> headers = new HashMap<>();
        // A null token yields the header value "Bearer null".
        headers.put("Authorization", "Bearer " + token);
        return headers;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("crNo", crNo);
        params.put("hosCode", hosCode);
        return params;
    }
}
