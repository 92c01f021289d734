/*
 * Switches the image screen to page 3. It stores the page so rotation acts on attacher3,
 * highlights the third button, greys the first two, and leaves only imageView3 visible.
 */
package com.lanrano.aiimsgeneric.RxScanView.PatientPrescriptionScannerNew.fragments;

import android.view.View;

import com.lanrano.aiimsjammu.R;

public final class PageThreeClickListener implements View.OnClickListener {
    public final PrescriptionImageFragment fragment;

    public PageThreeClickListener(PrescriptionImageFragment prescriptionImageFragment) {
        this.fragment = prescriptionImageFragment;
    }

    @Override
    public void onClick(View view) {
        // RotateButtonListener maps 3 to attacher3.
        this.fragment.selectedPage = 3;
        this.fragment.page3Button.setBackgroundResource(R.color.colorPrimary);
        // The colour ints are opaque white (-1) and opaque black (-16777216). Visibility 8 means
        // View.GONE.
        this.fragment.page3Button.setTextColor(-1);
        this.fragment.page1Button.setBackgroundResource(R.color.btnBackground);
        this.fragment.page1Button.setTextColor(-16777216);
        this.fragment.page2Button.setBackgroundResource(R.color.btnBackground);
        this.fragment.page2Button.setTextColor(-16777216);
        this.fragment.imageView2.setVisibility(8);
        this.fragment.imageView3.setVisibility(View.VISIBLE);
        this.fragment.imageView1.setVisibility(8);
    }
}
