/*
 * Handles the back button on the prescription image screen by replacing the container with a
 * PrescriptionDetailFragment that carries a CR number taken from the image fragment's deptValue,
 * then releasing that fragment's bitmap.
 */
package com.lanrano.aiimsgeneric.RxScanView.PatientPrescriptionScannerNew.fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.view.View;

import com.lanrano.aiimsjammu.R;

public final class BackButtonListener implements View.OnClickListener {
    public final PrescriptionImageFragment fragment;

    public BackButtonListener(PrescriptionImageFragment prescriptionImageFragment) {
        this.fragment = prescriptionImageFragment;
    }

    @Override
    public void onClick(View view) {
        // deptValue is '^'-separated; the second part is passed on as the CR number
        String[] split = this.fragment.deptValue.replaceAll("\\^", "#").split("#");
        Fragment prescriptionDetailFragment = new PrescriptionDetailFragment(0);
        Bundle bundle = new Bundle();
        bundle.putString("crno", split[1]);
        prescriptionDetailFragment.setArguments(bundle);
        this.fragment.getFragmentManager().beginTransaction().replace(R.id.container, prescriptionDetailFragment).commit();
        // Nulling bitmap after recycle means the image fragment's onDestroy finds nothing left to
        // recycle.
        if (this.fragment.bitmap != null) {
            this.fragment.bitmap.recycle();
            this.fragment.bitmap = null;
            System.gc();
        }
    }
}
