/*
 * POST request for the QR code endpoint under AppConstants.BASE_URL that sends no body and adds
 * the X-Token and JSON content-type headers. Unlike ProfileRequest, it holds the token string
 * given at construction, so a later change to the activity's token does not affect a request that
 * is already queued.
 */
package com.norrodor.sovary.qrscanner.profile;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public final class QrCodeRequest extends StringRequest {
    public final String token;

    public QrCodeRequest(QrCodeResponseListener listener,
                  QrCodeErrorListener errorListener,
                  String token) {
        super(Request.Method.POST,
                com.lanrano.aiimsgeneric.util.AppConstants.BASE_URL + "hip/phr/profile/phr/getQRCode",
                listener,
                errorListener);
        this.token = token;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("X-Token", token);
        headers.put("Content-Type", "application/json");
        return headers;
    }
}
