package com.norrodor.sovary.qrscanner.profile;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * Spinners of the ABHA profile editor. Mode 1: gender, keeps its index. Mode 2: state, keeps its
 * index and name and fills the district spinner with that state's districts, selecting the
 * profile's district when it is among them.
 */
public final class SpinnerItemSelectedListener implements AdapterView.OnItemSelectedListener {
    public final EditAbhaProfileActivity activity;
    public final int mode;

    public SpinnerItemSelectedListener(EditAbhaProfileActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        EditAbhaProfileActivity a = this.activity;
        if (this.mode == 1) {
            a.genderindex = position;
            return;
        }
        a.stateindex = position;
        a.state = String.valueOf(parent.getItemAtPosition(position));
        if (position < 0 || position >= a.districtList.size()) {
            return;
        }
        @SuppressWarnings("unchecked")
        List<String> districts = (List<String>) a.districtList.get(position);
        ArrayAdapter<String> districtAdapter = new ArrayAdapter<>(a, android.R.layout.simple_spinner_dropdown_item, districts);
        a.districtSpinner.setAdapter(districtAdapter);
        int districtPosition = districtAdapter.getPosition(a.addressDetails.district);
        if (districtPosition >= 0) {
            a.districtSpinner.setSelection(districtPosition);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
