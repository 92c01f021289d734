/*
 * Volley POST that saves a visit started from the bottom sheet. The constructor captures the
 * values VisitDialogClickListener collects and hard-sets is_paid and payment_ref_no to "0".
 * getParams turns them into the form body, using the same ten keys as NewVisitPaymentRequest.
 * Success goes to the listener passed in and failures go to VisitErrorListener.
 */
package com.example.aiims_rx_creation.Nurse;

import androidx.camera.camera2.internal.m2;

import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public final class VisitPaymentRequest extends StringRequest {
    public final String patCRNo;
    public final String deptCode;
    public final String unitCode;
    public final String hospCode;
    public final String visitReason;
    public final String isPaid;
    public final String tariffId;
    public final String amountCollected;
    public final String uniqueIdentifier;
    public final String paymentRefNo;

    public VisitPaymentRequest(String url, m2 paymentResponseListener, VisitErrorListener visitErrorListener, String patCRNo, String deptCode, String unitCode, String hospcode, String visitReason, String tariffId, String amountCollected, String uniqueIdentifier) {
        // Method 1 is POST, which is why Volley sends getParams as a URL-encoded form body.
        super(1, url, paymentResponseListener, visitErrorListener);
        this.patCRNo = patCRNo;
        this.deptCode = deptCode;
        this.unitCode = unitCode;
        this.hospCode = hospcode;
        this.visitReason = visitReason;
        // Fixed at "0" for every request, regardless of amountCollected.
        this.isPaid = "0";
        this.tariffId = tariffId;
        this.amountCollected = amountCollected;
        this.uniqueIdentifier = uniqueIdentifier;
        this.paymentRefNo = "0";
    }




    @Override
    public final Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("patCRNo", patCRNo);
        params.put("dept_code", deptCode);
        params.put("unit_code", unitCode);
        params.put("hospCode", hospCode);
        params.put("visit_reason", visitReason);
        params.put("is_paid", isPaid);
        params.put("tariff_id", tariffId);
        params.put("amount_collected", amountCollected);
        params.put("unique_identifier", uniqueIdentifier);
        params.put("payment_ref_no", paymentRefNo);
        return params;
    }
}
