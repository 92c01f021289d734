/*
 * Opens the e-visit request list for the current patient with the hospital code, the session's
 * mobile number and the fragment's crNo field, all read when the tap happens rather than when the
 * listener is built.
 */
package com.lanrano.aiimsgeneric.PatientLogin;

import android.content.Intent;
import android.view.View;

import com.lanrano.aiimsgeneric.eVisit.eVisitRequestList;
import com.lanrano.aiimsgeneric.util.AppConstants;

public final class EVisitClickListener implements View.OnClickListener {
    public final PatientHomeFragment owner;

    public EVisitClickListener(PatientHomeFragment patientHomeFragment) {
        this.owner = patientHomeFragment;
    }

    @Override
    public void onClick(View view) {
        PatientHomeFragment patientHomeFragment = this.owner;
        Intent intent = new Intent(patientHomeFragment.getContext(), eVisitRequestList.class);
        intent.putExtra("hospcode", AppConstants.hospitalCode);
        intent.putExtra("mobileno", patientHomeFragment.patientSession.getMobileNo());
        intent.putExtra("crno", patientHomeFragment.crNo);
        patientHomeFragment.startActivity(intent);
    }
}
