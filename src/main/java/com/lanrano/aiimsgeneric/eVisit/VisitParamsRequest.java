/*
 * POST request (method code 1 in Volley) whose form parameters carry the patient CR number and
 * hospital code. One VisitRequestListener serves as both the success and the error listener.
 */
package com.lanrano.aiimsgeneric.eVisit;

import com.android.volley.toolbox.StringRequest;
import com.lanrano.aiimsgeneric.util.AppConstants;

import java.util.HashMap;
import java.util.Map;

public final class VisitParamsRequest extends StringRequest {
    public final eVisitRequestList activity;

    public VisitParamsRequest(eVisitRequestList activity, String url, VisitRequestListener listener, VisitRequestListener errorListener) {
        super(1, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public final Map getParams() {
        HashMap hashMap = new HashMap();
        // Volley calls getParams when it builds the body, so the CR number is read at send time,
        // not at construction.
        hashMap.put("patCRNo", this.activity.locationHelper.getCrNo());
        hashMap.put("hospCode", AppConstants.hospitalCode);
        hashMap.put("visit_date", "");
        return hashMap;
    }


}
