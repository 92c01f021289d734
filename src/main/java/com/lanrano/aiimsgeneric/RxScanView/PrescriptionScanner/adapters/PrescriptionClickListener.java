package com.lanrano.aiimsgeneric.RxScanView.PrescriptionScanner.adapters;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.View;

import com.lanrano.aiimsgeneric.DrugAvailability.adapter.DrugAvailabilityAdapter;
import com.lanrano.aiimsgeneric.RxScanView.PatientPrescriptionScanner.fragments.PatientPrescriptionFragment;
import com.lanrano.aiimsgeneric.RxScanView.PatientPrescriptionScannerNew.fragments.PrescriptionImageFragment;
import com.lanrano.aiimsgeneric.RxScanView.PrescriptionScanner.model.PrescriptionItem;
import com.lanrano.aiimsjammu.R;

/**
 * Click handler for one prescription row of the merged list adapter (the doctor's view of a
 * patient's visits): a visit with an uploaded prescription opens its images; any other visit
 * opens the upload screen. Each gets the "^"-separated value it reads as "deptValue".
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
        String deptValue;
        Fragment newFragment;
        if ("UPLOADED".equalsIgnoreCase(item.status)) {
            // Same order as PrescriptionDetailClickListener: a fixed token, then CR number, visit
            // number, episode code and hospital code.
            deptValue = "hello^" + item.crNo + "^" + item.visitNo + "^" + item.episodeCode + "^" + item.hospitalCode;
            newFragment = new PrescriptionImageFragment();
        } else {
            // Same order as PrescriptionItemClickListener; the seat id is 0 and the visit type is
            // not known here.
            deptValue = item.crNo + "^" + item.episodeCode + "^" + item.deptCode + "^" + item.visitNo + "^" + item.unitCode
                    + "^" + item.hospitalCode + "^" + item.unitName + "^" + item.deptName + "^0^^" + item.dateTime;
            newFragment = new PatientPrescriptionFragment();
        }
        Bundle bundle = new Bundle();
        bundle.putString("deptValue", deptValue);
        newFragment.setArguments(bundle);
        Activity activity = (Activity) adapter.context;
        activity.getFragmentManager().beginTransaction().replace(R.id.container, newFragment).commit();
    }
}
