/*
 * Sends the patient-details POST for TrendsFragment and builds its form body from the hospital
 * code and the fragment's session.
 */
package com.lanrano.aiimsgeneric.LabReports.Trends;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.lanrano.aiimsgeneric.util.AppConstants;

import java.util.HashMap;
import java.util.Map;

public final class TrendsRequest extends StringRequest{

    public final TrendsFragment fragment;

    public TrendsRequest(TrendsFragment fragment, String url, PatientDetailsListener listener, ErrorDialogListener errorListener) {
        super(Request.Method.POST, url, listener, errorListener);

        this.fragment = fragment;
    }

    @Override
    public final Map<String, String> getParams() {

        Map<String, String> params = new HashMap<>();
        params.put("hosp_code", AppConstants.HOSPITAL_CODE);
        params.put("CrNo", fragment.session.getCrNo());
        params.put("seatid", this.fragment.session.getSeatId());
        return params;
    }
}
