/*
 * Downloads the ABHA card as raw bytes with a GET request that carries the session token as a
 * header. Volley calls getHeaders, parseNetworkResponse and deliverResponse in that order, and the
 * bytes end in the success listener; on failure Volley calls the error listener given to super.
 */
package com.norrodor.sovary.qrscanner.profile;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.util.HashMap;
import java.util.Map;

/**
 * Downloads the ABHA card as PDF bytes for the ABHA address whose token is passed ("jass").
 */
public final class AbhaCardRequest extends Request<byte[]> {
    public static final String URL = com.lanrano.aiimsgeneric.util.AppConstants.BASE_URL + "hip/phr/profile/phr/getCard";
    public final Response.Listener<byte[]> listener;
    public final String token;

    public AbhaCardRequest(AbhaCardSuccessListener listener, AbhaCardErrorListener errorListener, String token) {
        super(Request.Method.GET, URL, errorListener);
        this.listener = listener;
        this.token = token;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        // The token is the only header sent; a null token is put into the map as it is.
        headers.put("X-Token", token);
        return headers;
    }

    @Override
    protected Response<byte[]> parseNetworkResponse(NetworkResponse response) {
        // The body is not parsed, so any bytes, PDF or not, reach the listener; the cache entry
        // comes from the response headers.
        return Response.success(response.data, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(byte[] response) {
        // Volley calls this on its delivery thread, the main thread by default.
        listener.onResponse(response);
    }
}
