/*
 * Volley POST that sends the e-stamping form fields and routes the reply to
 * EstampingResponseListener or EstampingErrorListener. The constructor stores the visit reason,
 * tariff, amount, payment reference and JSON payload. getParams turns them into form fields when
 * Volley sends the request, and reads is_paid from the activity at that moment.
 */
package com.lanrano.aiimsgeneric.eStamping;

import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class EstampingStringRequest extends StringRequest {
    public final EstampingActivity activity;
    public final String visitReason;
    public final String tariffId;
    public final String amountCollected;
    public final String paymentRefNo;
    public final JSONObject data;

    public EstampingStringRequest(EstampingActivity estampingActivity, String url,
                                  EstampingResponseListener estampingResponseListener,
                                  EstampingErrorListener estampingErrorListener,
                                  String visitReason, String tariffId, String amountCollected,
                                  String paymentRefNo, JSONObject jsonData) {
        // Method code 1 is Volley's POST, so the params below are sent form-encoded in the body.
        super(1, url, estampingResponseListener, estampingErrorListener);
        activity = estampingActivity;
        this.visitReason = visitReason;
        this.tariffId = tariffId;
        this.amountCollected = amountCollected;
        this.paymentRefNo = paymentRefNo;
        data = jsonData;
    }

    @Override
    public final Map getParams() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("is_paid", activity.defaultAmount);
        hashMap.put("visit_reason", visitReason);
        hashMap.put("tariff_id", tariffId);
        hashMap.put("amount_collected", amountCollected);
        hashMap.put("payment_ref_no", paymentRefNo);
        // The whole JSON object is flattened into a single text field named jsonData, and data
        // must not be null when the params are built.
        hashMap.put("jsonData", data.toString());
        return hashMap;
    }
}
