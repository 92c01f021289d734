package com.lanrano.aiimsgeneric.TariffEnquiry;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * POSTs the app's client key and the user name to the token service; the answer carries the
 * service token the tariff list is fetched with.
 */
public final class TokenRequest extends StringRequest {
    public final String clientKey;
    public final String userName;

    public TokenRequest(String url, TokenResponseListener listener, TokenErrorListener errorListener, String clientKey, String userName) {
        super(Request.Method.POST, url, listener, errorListener);
        this.clientKey = clientKey;
        this.userName = userName;
    }

    @Override
    protected Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("clientKey", clientKey);
        params.put("username", userName);
        return params;
    }
}
