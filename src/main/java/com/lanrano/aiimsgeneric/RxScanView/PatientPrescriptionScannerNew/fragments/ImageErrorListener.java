/*
 * Volley error callback for the prescription image request, which hands the error to ErrorHandler
 * with the image fragment's activity.
 */
package com.lanrano.aiimsgeneric.RxScanView.PatientPrescriptionScannerNew.fragments;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanrano.aiimsgeneric.util.ErrorHandler;

public final class ImageErrorListener implements Response.ErrorListener {
    public final PrescriptionImageFragment fragment;

    public ImageErrorListener(PrescriptionImageFragment prescriptionImageFragment) {
        this.fragment = prescriptionImageFragment;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        // getActivity() is read when the error arrives, not when the request was queued.
        ErrorHandler.showError(this.fragment.getActivity(), volleyError);
    }
}
