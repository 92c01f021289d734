/*
 * POST request for the prescription list that sends the hospital code and the session's CR number
 * and seat id, taken from the list fragment's sessionHelper.
 */
package com.lanrano.aiimsgeneric.RxScanView.PatientPrescriptionScannerNew.fragments;

import com.android.volley.toolbox.StringRequest;
import com.lanrano.aiimsgeneric.util.AppConstants;

import java.util.HashMap;
import java.util.Map;

public final class PrescriptionListRequest extends StringRequest {
    public final PrescriptionListFragment fragment;

    public PrescriptionListRequest(PrescriptionListFragment prescriptionListFragment, String str, PrescriptionListResponseListener listener, PrescriptionListErrorListener errorListener) {
        // Method 1 is POST, so getParams() supplies the form body.
        super(1, str, listener, errorListener);
        this.fragment = prescriptionListFragment;
    }

    @Override
    public final Map getParams() {
        HashMap hashMap = new HashMap();
        hashMap.put("hosp_code", AppConstants.hospitalCode);
        // Read when Volley builds the body, which works because onCreateView creates sessionHelper
        // before queueing this request.
        hashMap.put("CrNo", this.fragment.sessionHelper.getCrNo());
        hashMap.put("seatid", this.fragment.sessionHelper.getSeatId());
        return hashMap;
    }
}
