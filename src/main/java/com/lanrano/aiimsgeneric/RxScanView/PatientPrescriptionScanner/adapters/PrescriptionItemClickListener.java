/*
 * Handles a tap on a row of the prescription list. It packs the tapped item's fields into one
 * string and keeps it on the adapter as selectedValue. It then hands that string as the
 * "deptValue" argument to a new PatientPrescriptionFragment, which replaces the content of
 * R.id.container.
 */
package com.lanrano.aiimsgeneric.RxScanView.PatientPrescriptionScanner.adapters;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.View;

import com.lanrano.aiimsgeneric.RxScanView.PatientPrescriptionScanner.fragments.PatientPrescriptionFragment;
import com.lanrano.aiimsgeneric.RxScanView.PatientPrescriptionScanner.model.PatientPrescriptionItem;
import com.lanrano.aiimsjammu.R;

public final class PrescriptionItemClickListener implements View.OnClickListener {
    public final PrescriptionListAdapter adapter;
    public final int position;

    public PrescriptionItemClickListener(PrescriptionListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    /**
     * The item is read from secondaryItems at click time, using the position fixed when the row
     * was bound. The eleven fields go in this order: patientId, episodeCode, deptCode, visitNo,
     * unitCode, hospitalCode, subName, name, seatId, visitType, dateTime. A null field becomes the
     * text "null", and a field containing "^" would shift the index of every later field.
     */
    @Override
    public void onClick(View v) {
        // The selected row is passed on as one "^"-separated value
        adapter.selectedValue=((PatientPrescriptionItem) adapter.secondaryItems.get(position)).patientId+"^"+
                ((PatientPrescriptionItem) adapter.secondaryItems.get(position)).episodeCode+"^"+
                ((PatientPrescriptionItem) adapter.secondaryItems.get(position)).deptCode+"^"+
                ((PatientPrescriptionItem) adapter.secondaryItems.get(position)).visitNo+"^"+
                ((PatientPrescriptionItem) adapter.secondaryItems.get(position)).unitCode+"^"+
                ((PatientPrescriptionItem) adapter.secondaryItems.get(position)).hospitalCode+"^"+
                ((PatientPrescriptionItem) adapter.secondaryItems.get(position)).subName+"^"+
                ((PatientPrescriptionItem) adapter.secondaryItems.get(position)).name+"^"+
                ((PatientPrescriptionItem) adapter.secondaryItems.get(position)).seatId+"^"+
                ((PatientPrescriptionItem) adapter.secondaryItems.get(position)).visitType+"^"+
                ((PatientPrescriptionItem) adapter.secondaryItems.get(position)).dateTime;

        // A fresh fragment is built for each tap, and the joined string is the only data it
        // receives.
        Fragment newFragment = new PatientPrescriptionFragment();
        Bundle bundle=new Bundle();
        bundle.putString("deptValue",(String) adapter.selectedValue);
        newFragment.setArguments(bundle);
        // Requires adapter.context to be an Activity, otherwise the cast throws
        // ClassCastException.
        Activity activity=(Activity) adapter.context;
        activity.getFragmentManager().beginTransaction().replace(R.id.container,newFragment).commit();
    }
}
