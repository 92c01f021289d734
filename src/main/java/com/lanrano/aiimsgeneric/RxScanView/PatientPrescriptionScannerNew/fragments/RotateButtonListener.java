/*
 * Rotate button handler that turns the currently shown prescription page by a further 90 degrees
 * on each press, using the attacher chosen by the image fragment's selectedPage.
 */
package com.lanrano.aiimsgeneric.RxScanView.PatientPrescriptionScannerNew.fragments;

import android.view.View;

public final class RotateButtonListener implements View.OnClickListener {
    public final PrescriptionImageFragment fragment;

    public RotateButtonListener(PrescriptionImageFragment prescriptionImageFragment) {
        this.fragment = prescriptionImageFragment;
    }

    @Override
    public void onClick(View view) {
        int i = this.fragment.selectedPage;
        // Rotation adds up, so four presses on one page bring it back to 360 degrees. Each page
        // keeps its own angle, and values outside 1 to 3 change nothing.
        if (i == 1) {
            this.fragment.attacher1.setRotationBy(90f);
        } else if (i == 2) {
            this.fragment.attacher2.setRotationBy(90f);
        } else if (i == 3) {
            this.fragment.attacher3.setRotationBy(90f);
        }
    }
}
