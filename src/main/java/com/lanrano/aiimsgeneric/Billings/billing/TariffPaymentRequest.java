/*
 * A JSON POST that carries the payment initiation body built by TariffBilling.initiatePayment,
 * with a bearer token from the screen's session.
 */
package com.lanrano.aiimsgeneric.Billings.billing;

import androidx.camera.camera2.internal.p;

import com.android.volley.toolbox.JsonObjectRequest;
import com.norrodor.sovary.qrscanner.util.SecurePreferences;

import java.util.Map;

import org.json.JSONObject;

public final class TariffPaymentRequest extends JsonObjectRequest {
    public final TariffBilling billing;

    public TariffPaymentRequest(TariffBilling tariffBilling, String url, JSONObject jsonObject, p responseDispatcher, TariffDetailsResponseHandler errorListener) {
        super(Method.POST, url, jsonObject, responseDispatcher, errorListener);
        this.billing = tariffBilling;
    }

    @Override
    public final Map getHeaders() {
        Map headers = androidx.profileinstaller.c.q("Content-Type", "application/json");
        SecurePreferences session = this.billing.session;
        // getHeaders runs when the request is sent, so the token is the one stored at that moment.
        headers.put("Authorization", "Bearer " + session.getToken());
        return headers;
    }
}
