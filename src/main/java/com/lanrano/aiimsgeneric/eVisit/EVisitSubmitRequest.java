/*
 * Builds the Volley POST that submits an eVisit request, with form parameters taken from the
 * eVisitRequestList fields and its locationHelper. Volley calls getParams when it builds the
 * request body, so the fields are read at that moment rather than when the request is constructed.
 */
package com.lanrano.aiimsgeneric.eVisit;

import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import com.lanrano.aiimsgeneric.util.AppConstants;

public final class EVisitSubmitRequest extends StringRequest {
    public final eVisitRequestList activity;

    public EVisitSubmitRequest(eVisitRequestList activity, String url, EVisitResponseListener listener, EVisitErrorListener errorListener) {
        super(Method.POST, url, listener, errorListener);
        this.activity=activity;
    }

    @Override
    public final Map getParams() {
        // A new map is built on each call, so it reflects the activity's current field values.
        final Map<String, String> params = new HashMap<>();
        params.put("hospCode", AppConstants.hospCode);
        params.put("patCRNo", activity.locationHelper.getCrNo());      // here we are sending the crno of the selected patient.
        params.put("dept_code", activity.deptCode);
        params.put("unit_code", activity.deptName);
        params.put("tariff_id", activity.tariffId);
        params.put("amount_collected", activity.charges);
        params.put("visit_reason", activity.unitCode);
        params.put("is_paid", activity.unitName);
        params.put("unique_evisit_no", activity.visitNo);
        params.put("payment_ref_no", activity.reasonNotAllowed);
        return params;
    }
}
