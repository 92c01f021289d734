/*
 * POST request for the patient's details, which sends the hospital code, CR number and seat id
 * taken from ReportTrendsFragment's session store as form parameters.
 */
package com.lanrano.aiimsgeneric.LabReports.Trends;

import com.android.volley.toolbox.StringRequest;
import com.lanrano.aiimsgeneric.util.AppConstants;

import java.util.HashMap;
import java.util.Map;

public final class PatientDetailsRequest extends StringRequest {
    public final ReportTrendsFragment fragment;

    public PatientDetailsRequest(ReportTrendsFragment fragment, String url, PatientDetailsResponseListener listener, PatientDetailsErrorListener errorListener) {
        // Method 1 is Volley's POST, for which Volley builds the body from getParams.
        super(1, url, listener, errorListener);
        this.fragment = fragment;
    }

    @Override
    public final Map getParams() {
        HashMap params = new HashMap();
        params.put("hosp_code", AppConstants.hospitalCode);
        params.put("CrNo", this.fragment.sessionUtil.getCrNo());
        params.put("seatid", this.fragment.sessionUtil.getSeatId());
        return params;
    }
}
