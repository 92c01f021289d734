/*
 * Carries the new-visit save as a Volley POST form. The constructor captures the patient,
 * department, unit, hospital, reason, tariff, amount and identifier strings and fixes is_paid and
 * payment_ref_no at "0". getParams then maps all of these onto ten form keys. Success goes to the
 * listener passed in and errors go to DepartmentResponseListener.
 */
package com.example.aiims_rx_creation.Nurse;

import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public final class NewVisitPaymentRequest extends StringRequest {
    public final String patCrNo;
    public final String deptCode;
    public final String unitCode;
    public final String hospCode;
    public final String visitReason;
    public final String isPaid;
    public final String tariffId;
    public final String amountCollected;
    public final String uniqueIdentifier;
    public final String paymentRefNo;

    public NewVisitPaymentRequest(String url, androidx.camera.core.processing.d responseListener, DepartmentResponseListener errorListener, String patCrNo, String deptCode, String unitCode, String hospCode, String visitReason, String tariffId, String amountCollected, String uniqueIdentifier) {
        super(1, url, responseListener, errorListener);
        this.patCrNo = patCrNo;
        this.deptCode = deptCode;
        this.unitCode = unitCode;
        this.hospCode = hospCode;
        this.visitReason = visitReason;
        // Both payment fields are hard-set to "0" for every request, whatever the department's
        // charges are.
        this.isPaid = "0";
        this.tariffId = tariffId;
        this.amountCollected = amountCollected;
        this.uniqueIdentifier = uniqueIdentifier;
        this.paymentRefNo = "0";
    }



    @Override
    public final Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        // The keys match VisitPaymentRequest exactly, so both save paths post the same ten fields.
        params.put("patCRNo", patCrNo);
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
