/*
 * Volley error callback for the prescription list request, which shows the error through
 * ErrorHandler only while the list fragment is attached to an activity.
 */
package com.lanrano.aiimsgeneric.RxScanView.PatientPrescriptionScannerNew.fragments;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanrano.aiimsgeneric.util.ErrorHandler;

public final class PrescriptionListErrorListener implements Response.ErrorListener {
    public final PrescriptionListFragment fragment;

    public PrescriptionListErrorListener(PrescriptionListFragment prescriptionListFragment) {
        this.fragment = prescriptionListFragment;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        // getActivity() is null after the fragment detaches, so the error is dropped rather than
        // shown.
        if (this.fragment.getActivity() != null) {
            ErrorHandler.showError(this.fragment.getActivity(), volleyError);
        }
    }
}
