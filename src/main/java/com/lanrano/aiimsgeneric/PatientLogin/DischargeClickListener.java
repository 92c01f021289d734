/*
 * Opens the discharge summary list for the current patient, passing the hospital code, the
 * session's mobile number and the fragment's crNo field, all read at tap time rather than when the
 * listener is built.
 */
package com.lanrano.aiimsgeneric.PatientLogin;

import android.content.Intent;
import android.view.View;

import com.lanrano.aiimsgeneric.DiscahrgeSummary.DischargeSummaryList;
import com.lanrano.aiimsgeneric.util.AppConstants;

public final class DischargeClickListener implements View.OnClickListener {
    public final PatientHomeFragment owner;

    public DischargeClickListener(PatientHomeFragment patientHomeFragment) {
        this.owner = patientHomeFragment;
    }

    @Override
    public void onClick(View view) {
        PatientHomeFragment patientHomeFragment = this.owner;
        Intent intent = new Intent(patientHomeFragment.getContext(), DischargeSummaryList.class);
        intent.putExtra("hospcode", AppConstants.hospitalCode);
        intent.putExtra("mobileno", patientHomeFragment.patientSession.getMobileNo());
        intent.putExtra("crno", patientHomeFragment.crNo);
        patientHomeFragment.startActivity(intent);
    }
}
