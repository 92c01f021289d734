/*
 * Volley POST request for one patient's transactions in a given month and year. The constructor
 * stores the query values, getHeaders sends the token as a bearer Authorization header, and
 * getParams supplies the form fields that Volley encodes into the request body.
 */
package com.lanrano.aiimsgeneric.MyOrders;

import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public final class MonthlyTransactionsRequest extends StringRequest {
    public final String crNo;
    public final String hosCode;

    public final String token;
    public final Integer month;
    public final Integer year;

    public MonthlyTransactionsRequest(String url, TransactionsResponseListener listener,
            NetworkErrorListener errorListener,
            String crNo, String hosCode,  Integer month, Integer year, String token) {
        super(Method.POST, url, listener, errorListener);
        this.crNo = crNo;
        this.hosCode = hosCode;
        this.month = month;
        this.year = year;
        this.token = token;
    }


    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Bearer " + token);
        return headers;
    }
    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("crNo", crNo);
        params.put("hosCode", hosCode);
        // String.valueOf turns a null month or year into the text "null" rather than failing, so
        // the server receives that text.
        params.put("month", String.valueOf(month));
        params.put("year", String.valueOf(year));
        return params;
    }
}
