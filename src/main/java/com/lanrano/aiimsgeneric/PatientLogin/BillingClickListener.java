/*
 * Opens the billing activity from the patient home fragment and passes the hospital code, the
 * session's mobile number and the fragment's CR number as extras. When the ABHA-mandatory flag is
 * set and the session's patient has no health ID, it shows a dialog instead. That dialog's Create
 * and Link buttons share one listener type, told apart by mode 0 and mode 1.
 */
package com.lanrano.aiimsgeneric.PatientLogin;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.lanrano.aiimsgeneric.Billings.billing.Billing;
import com.lanrano.aiimsgeneric.util.ApiConstants;
import com.lanrano.aiimsgeneric.util.AppConstants;

public final class BillingClickListener implements View.OnClickListener {
    public final PatientHomeFragment fragment;

    public BillingClickListener(PatientHomeFragment f) {
        this.fragment = f;
    }


    @Override
    public void onClick(View v) {
        // The flag is read on every click, so a change to it applies without rebuilding the
        // listener.
        Boolean f= ApiConstants.abhaMandatory;

        if(f){
            // A null health ID and an empty one both count as missing. Patient details are read
            // without a null check, so this branch needs a logged-in session.
            if (fragment.patientSession.getPatientDetails().healthId == null || fragment.patientSession.getPatientDetails().healthId.equalsIgnoreCase(""))
            {   AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getContext());
                builder.setMessage("According to AIIMS, creating and linking your ABHA ID with your CR Number is mandatory. Please complete this process to ensure seamless access to services.");
                builder.setCancelable(true);
                builder.setPositiveButton("Create", new CrnoAbhaCreateLinkListener(this,0));
                builder.setNegativeButton("Link", new CrnoAbhaCreateLinkListener(this,1));
                AlertDialog alertDialog = builder.create();
                alertDialog.show();}
            else {
                // This launch is the same as the one in the non-mandatory branch, so keep the
                // extras of both in step.
                Intent intent = new Intent(fragment.getContext(), Billing.class);
                intent.putExtra("hospcode", AppConstants.hospCode);
                intent.putExtra("mobileno", fragment.patientSession.getMobileNo());
                intent.putExtra("crno", fragment.crNo);
                fragment.startActivity(intent);
            }
        }else {

            Intent intent = new Intent(fragment.getContext(), Billing.class);
            intent.putExtra("hospcode", AppConstants.hospCode);
            intent.putExtra("mobileno", fragment.patientSession.getMobileNo());
            intent.putExtra("crno", fragment.crNo);
            fragment.startActivity(intent);
        }
    }
}
