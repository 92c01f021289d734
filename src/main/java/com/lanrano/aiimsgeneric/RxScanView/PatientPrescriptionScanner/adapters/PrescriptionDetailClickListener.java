/*
 * Handles a tap on an uploaded-prescription row. It joins four fields of the tapped item behind a
 * fixed "hello^" prefix and saves the result on the adapter. It then opens
 * PrescriptionImageFragment with that value as the "deptValue" argument, in place of whatever
 * fills R.id.container.
 */
package com.lanrano.aiimsgeneric.RxScanView.PatientPrescriptionScanner.adapters;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.View;

import com.lanrano.aiimsgeneric.RxScanView.PatientPrescriptionScannerNew.fragments.PrescriptionImageFragment;
import com.lanrano.aiimsgeneric.RxScanView.PatientPrescriptionScanner.model.PatientPrescriptionItem;
import com.lanrano.aiimsjammu.R;

public final class PrescriptionDetailClickListener implements View.OnClickListener {
    public final PrescriptionListAdapter adapter;
    public final int position;

    public PrescriptionDetailClickListener(PrescriptionListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Fields follow in the order patientId, visitNo, episodeCode, hospitalCode, each after a
        // "^". Splitting the result on "^" gives the prefix at index 0 and patientId at index 1.
        // The item is read at click time, using the position fixed when the row was bound.
        adapter.selectedValue="hello^"+((PatientPrescriptionItem) adapter.secondaryItems.get(position)).patientId+"^"+
                ((PatientPrescriptionItem) adapter.secondaryItems.get(position)).visitNo+"^"+
                ((PatientPrescriptionItem) adapter.secondaryItems.get(position)).episodeCode+"^"+
                ((PatientPrescriptionItem) adapter.secondaryItems.get(position)).hospitalCode;
        Fragment newFragment = new PrescriptionImageFragment();
        Bundle bundle=new Bundle();
        bundle.putString("deptValue",(String) adapter.selectedValue);
        newFragment.setArguments(bundle);
        // adapter.context must be an Activity, otherwise this cast throws ClassCastException.
        // commit() schedules the fragment swap rather than running it at once.
        Activity activity=(Activity) adapter.context;
        activity.getFragmentManager().beginTransaction().replace(R.id.container,newFragment).commit();

    }
}
