/*
 * A POST request tied to a PaymentStatus screen that sends transactionId and serviceType as form
 * fields, with a bearer token taken from that screen's securePrefs.
 */
package com.lanrano.aiimsgeneric.Billings.billing;

import androidx.camera.camera2.internal.g;
import androidx.camera.camera2.internal.p;

import com.android.volley.toolbox.StringRequest;
import com.norrodor.sovary.qrscanner.util.SecurePreferences;

import java.util.HashMap;
import java.util.Map;

public final class PaymentStatusRequest extends StringRequest {
    public final String serviceType;
    public final String transactionId;
    public final PaymentStatus paymentStatus;

    public PaymentStatusRequest(PaymentStatus paymentStatus, String url, p responseDispatcher, g errorListener, String transactionId, String serviceType) {
        super(Method.POST, url, responseDispatcher, errorListener);
        this.paymentStatus = paymentStatus;
        this.transactionId = transactionId;
        this.serviceType = serviceType;
    }

    @Override
    public final Map getHeaders() {
        Map headers = androidx.profileinstaller.c.q("Content-Type", "application/x-www-form-urlencoded");
        SecurePreferences session = this.paymentStatus.securePrefs;
        // Volley asks for headers when it sends the request, so the token used is the one stored
        // at that moment, not at construction.
        headers.put("Authorization", "Bearer " + session.getToken());
        headers.put("Cookie", "JSESSIONID=YOUR_SESSION_ID");
        return headers;
    }

    @Override
    public final Map getParams() {
        // Volley form-encodes this map as the POST body, matching the form-urlencoded content type
        // passed above.
        Map params = new HashMap();
        params.put("transactionId", this.transactionId);
        params.put("serviceType", this.serviceType);
        return params;
    }
}
