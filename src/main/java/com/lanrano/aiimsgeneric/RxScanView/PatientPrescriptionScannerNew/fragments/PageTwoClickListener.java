/*
 * Switches the image screen to page 2. It saves the page for rotation, gives the second button the
 * primary colour, resets the other buttons, and shows only imageView2.
 */
package com.lanrano.aiimsgeneric.RxScanView.PatientPrescriptionScannerNew.fragments;

import android.view.View;

import com.lanrano.aiimsjammu.R;

public final class PageTwoClickListener implements View.OnClickListener {
    public final PrescriptionImageFragment fragment;

    public PageTwoClickListener(PrescriptionImageFragment prescriptionImageFragment) {
        this.fragment = prescriptionImageFragment;
    }

    @Override
    public void onClick(View view) {
        // RotateButtonListener maps 2 to attacher2.
        this.fragment.selectedPage = 2;
        this.fragment.page2Button.setBackgroundResource(R.color.colorPrimary);
        // White text (-1) on the active button and black text (-16777216) on the others. Views set
        // to 8 (View.GONE) are removed from layout.
        this.fragment.page2Button.setTextColor(-1);
        this.fragment.page1Button.setBackgroundResource(R.color.btnBackground);
        this.fragment.page1Button.setTextColor(-16777216);
        this.fragment.page3Button.setBackgroundResource(R.color.btnBackground);
        this.fragment.page3Button.setTextColor(-16777216);
        this.fragment.imageView2.setVisibility(View.VISIBLE);
        this.fragment.imageView3.setVisibility(8);
        this.fragment.imageView1.setVisibility(8);
    }
}
