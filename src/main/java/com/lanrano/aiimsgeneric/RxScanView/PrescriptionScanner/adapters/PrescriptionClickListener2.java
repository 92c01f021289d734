package com.lanrano.aiimsgeneric.RxScanView.PrescriptionScanner.adapters;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.View;

import com.lanrano.aiimsgeneric.RxScanView.PatientPrescriptionScanner.adapters.PrescriptionListAdapter;
import com.lanrano.aiimsgeneric.RxScanView.PatientPrescriptionScannerNew.fragments.PrescriptionImageFragment;
import com.lanrano.aiimsgeneric.RxScanView.PrescriptionScanner.model.PrescriptionItem;
import com.lanrano.aiimsjammu.R;

/**
 * Click handler for an uploaded-prescription row holding a PrescriptionItem: like
 * PrescriptionDetailClickListener it opens the prescription image fragment for the row.
 */
public final class PrescriptionClickListener2 implements View.OnClickListener {
    public final PrescriptionListAdapter adapter;
    public final int position;

    public PrescriptionClickListener2(PrescriptionListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        PrescriptionItem item = (PrescriptionItem) adapter.secondaryItems.get(position);
        // The reader splits this on "^" by position: token, CR number, visit, episode, hospital.
        adapter.selectedValue = "hello^" + item.crNo + "^" + item.visitNo + "^" + item.episodeCode + "^" + item.hospitalCode;
        Fragment newFragment = new PrescriptionImageFragment();
        Bundle bundle = new Bundle();
        bundle.putString("deptValue", (String) adapter.selectedValue);
        newFragment.setArguments(bundle);
        Activity activity = (Activity) adapter.context;
        activity.getFragmentManager().beginTransaction().replace(R.id.container, newFragment).commit();
    }
}
