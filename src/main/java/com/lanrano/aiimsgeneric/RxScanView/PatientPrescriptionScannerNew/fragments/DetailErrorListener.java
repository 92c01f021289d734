/*
 * Volley error callback for the prescription detail request, which reports the error through
 * ErrorHandler in the detail fragment's activity.
 */
package com.lanrano.aiimsgeneric.RxScanView.PatientPrescriptionScannerNew.fragments;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanrano.aiimsgeneric.util.ErrorHandler;

public final class DetailErrorListener implements Response.ErrorListener {
    public final PrescriptionDetailFragment fragment;

    public DetailErrorListener(PrescriptionDetailFragment prescriptionDetailFragment) {
        this.fragment = prescriptionDetailFragment;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        // The check skips the message once the fragment has no activity, such as when the user
        // left before the reply arrived.
        if (this.fragment.getActivity() != null) {
            ErrorHandler.showError(this.fragment.getActivity(), volleyError);
        }
    }
}
