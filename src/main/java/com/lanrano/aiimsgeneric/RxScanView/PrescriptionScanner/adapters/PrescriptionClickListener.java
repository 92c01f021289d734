package com.lanrano.aiimsgeneric.RxScanView.PrescriptionScanner.adapters;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.View;

import com.lanrano.aiimsgeneric.DrugAvailability.adapter.DrugAvailabilityAdapter;
import com.lanrano.aiimsgeneric.RxScanView.PatientPrescriptionScannerNew.fragments.PrescriptionImageFragment;
import com.lanrano.aiimsgeneric.RxScanView.PrescriptionScanner.model.PrescriptionItem;
import com.lanrano.aiimsjammu.R;

/**
 * Click handler for one prescription row of the merged list adapter: it opens the prescription
 * image fragment for the row's visit, with the "^"-separated value that fragment reads.
 */
public final class PrescriptionClickListener implements View.OnClickListener {
    public final DrugAvailabilityAdapter adapter;
    public final int position;

    public PrescriptionClickListener(DrugAvailabilityAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        PrescriptionItem item = (PrescriptionItem) adapter.filteredItems.get(position);
        // Same order as PrescriptionDetailClickListener: a fixed token, then CR number, visit
        // number, episode code and hospital code.
        String deptValue = "hello^" + item.crNo + "^" + item.visitNo + "^" + item.episodeCode + "^" + item.hospitalCode;
        Fragment newFragment = new PrescriptionImageFragment();
        Bundle bundle = new Bundle();
        bundle.putString("deptValue", deptValue);
        newFragment.setArguments(bundle);
        Activity activity = (Activity) adapter.context;
        activity.getFragmentManager().beginTransaction().replace(R.id.container, newFragment).commit();
    }
}
