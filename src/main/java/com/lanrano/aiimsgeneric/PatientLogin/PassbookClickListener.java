/*
 * Launches the passbook activity from the patient home fragment with the same three extras the
 * billing listener sends: hospital code, the session's mobile number and the fragment's CR number.
 */
package com.lanrano.aiimsgeneric.PatientLogin;

import android.content.Intent;
import android.view.View;

import com.lanrano.aiimsgeneric.Billings.billingTransactionhistory.Passbook;
import com.lanrano.aiimsgeneric.util.AppConstants;

public final  class PassbookClickListener implements View.OnClickListener {
    public final PatientHomeFragment fragment;

    public PassbookClickListener(PatientHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The context is read at click time, so the fragment must still be attached.
        Intent intent = new Intent(this.fragment.getContext(), Passbook.class);
        intent.putExtra("hospcode", AppConstants.hospCode);
        intent.putExtra("mobileno", this.fragment.patientSession.getMobileNo());
        intent.putExtra("crno", this.fragment.crNo);
        this.fragment.startActivity(intent);
    }
}
