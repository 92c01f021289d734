/*
 * Switches the image screen to page 1. It records the page for rotation, highlights the first
 * button while resetting the other two, and shows only the first image view.
 */
package com.lanrano.aiimsgeneric.RxScanView.PatientPrescriptionScannerNew.fragments;

import android.view.View;

import com.lanrano.aiimsjammu.R;

public final class PageOneClickListener implements View.OnClickListener {
    public final PrescriptionImageFragment fragment;

    public PageOneClickListener(PrescriptionImageFragment prescriptionImageFragment) {
        this.fragment = prescriptionImageFragment;
    }

    @Override
    public void onClick(View view) {
        // RotateButtonListener reads this value to rotate attacher1.
        this.fragment.selectedPage = 1;
        this.fragment.page1Button.setBackgroundResource(R.color.colorPrimary);
        // -1 is opaque white and -16777216 opaque black as ARGB ints. Visibility 8 is View.GONE,
        // so hidden views also take no layout space.
        this.fragment.page1Button.setTextColor(-1);
        this.fragment.page2Button.setBackgroundResource(R.color.btnBackground);
        this.fragment.page2Button.setTextColor(-16777216);
        this.fragment.page3Button.setBackgroundResource(R.color.btnBackground);
        this.fragment.page3Button.setTextColor(-16777216);
        this.fragment.imageView2.setVisibility(8);
        this.fragment.imageView3.setVisibility(8);
        this.fragment.imageView1.setVisibility(View.VISIBLE);
    }
}
