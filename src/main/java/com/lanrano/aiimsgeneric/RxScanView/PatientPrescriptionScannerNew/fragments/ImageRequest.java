/*
 * POST request for the prescription images that sends the image fragment's deptValue as the form
 * field DeptValue and passes the reply to the image response and error listeners.
 */
package com.lanrano.aiimsgeneric.RxScanView.PatientPrescriptionScannerNew.fragments;

import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public final class ImageRequest extends StringRequest {
    public final PrescriptionImageFragment fragment;

    public ImageRequest(PrescriptionImageFragment prescriptionImageFragment, String str, ImageResponseListener listener, ImageErrorListener errorListener) {
        // Method 1 is Request.Method.POST, so Volley encodes getParams() as the form body.
        super(1, str, listener, errorListener);
        this.fragment = prescriptionImageFragment;
    }

    @Override
    public final Map getParams() {
        HashMap hashMap = new HashMap();
        // Read when Volley builds the body, so onCreateView must have set deptValue before the
        // request is queued.
        hashMap.put("DeptValue", this.fragment.deptValue);
        hashMap.toString();
        return hashMap;
    }
}
