package com.lanrano.aiimsgeneric.RxScanView.PrescriptionScanner.fragments;

import com.lanrano.aiimsgeneric.RxScanView.PrescriptionScanner.model.PrescriptionItem;

/**
 * The doctor's prescription upload for a patient ("crno" argument): the patient's visits that
 * have no uploaded prescription yet; a tap opens the upload screen for the visit.
 */
public class PrescriptionScanFragment extends PrescriptionFragment {
    public PrescriptionScanFragment() {
    }

    @Override
    public boolean shows(PrescriptionItem item) {
        return !"UPLOADED".equalsIgnoreCase(item.status);
    }
}
