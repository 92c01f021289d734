/*
 * Click handler for the directions button that reads AppConstants.hospitalAddress anew on each
 * click and passes it to the owning HospitalFragment's startMap.
 */
package com.lanrano.aiimsgeneric;

import android.view.View;

import com.lanrano.aiimsgeneric.util.AppConstants;

public final class DirectionsClickListener implements View.OnClickListener {
    public final HospitalFragment fragment;

    public DirectionsClickListener(HospitalFragment hospitalFragment) {
        this.fragment = hospitalFragment;
    }

    @Override
    public void onClick(View view) {
        String hospAddress = AppConstants.hospitalAddress;

        int end = HospitalFragment.defaultValue;
        switch (end) {
            default:
                fragment.startMap(hospAddress);
                return;
        }
    }
}
