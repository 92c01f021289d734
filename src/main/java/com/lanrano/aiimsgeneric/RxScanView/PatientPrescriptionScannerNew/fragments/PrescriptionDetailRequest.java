/*
 * POST request for a patient's prescription details that sends the hospital code plus the CR
 * number and seat id read from the detail fragment's sessionHelper.
 */
package com.lanrano.aiimsgeneric.RxScanView.PatientPrescriptionScannerNew.fragments;

import com.android.volley.toolbox.StringRequest;
import com.lanrano.aiimsgeneric.util.AppConstants;

import java.util.HashMap;
import java.util.Map;

public final class PrescriptionDetailRequest extends StringRequest {
    public final PrescriptionDetailFragment fragment;

    public PrescriptionDetailRequest(PrescriptionDetailFragment prescriptionDetailFragment, String str, PrescriptionDetailResponseListener listener, DetailErrorListener errorListener) {
        // Method 1 is POST, so the map from getParams() becomes the form-encoded body.
        super(1, str, listener, errorListener);
        this.fragment = prescriptionDetailFragment;
    }

    @Override
    public final Map getParams() {
        HashMap hashMap = new HashMap();
        hashMap.put("hosp_code", AppConstants.hospitalCode);
        // sessionHelper on the detail fragment must already be non-null, because Volley calls
        // getParams only when it builds the body.
        hashMap.put("CrNo", this.fragment.sessionHelper.getCrNo());
        hashMap.put("seatid", this.fragment.sessionHelper.getSeatId());
        hashMap.toString();
        return hashMap;
    }
}
