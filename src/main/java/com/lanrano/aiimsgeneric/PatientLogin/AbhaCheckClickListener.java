/*
 * Gates a click on the patient home screen. When AppConstants.abhaLinkingMandatory is set and the
 * session's patient has no ABHA number, it shows a dialog whose Create and Link buttons are
 * handled by AbhaDialogClickListener with kinds 0 and 1. Otherwise it opens eVisitDeptUnitList
 * directly.
 */
package com.lanrano.aiimsgeneric.PatientLogin;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.lanrano.aiimsgeneric.eVisit.eVisitDeptUnitList;
import com.lanrano.aiimsgeneric.util.AppConstants;

public final class AbhaCheckClickListener implements View.OnClickListener {
    public final PatientHomeFragment host;

    public AbhaCheckClickListener(PatientHomeFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        if (AppConstants.abhaLinkingMandatory) {
            // A null ABHA number and an empty one both count as missing.
            if (this.host.patientSession.getPatientDetails().abhaNumber == null || this.host.patientSession.getPatientDetails().abhaNumber.equalsIgnoreCase("")) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this.host.getContext());
                builder.setMessage("According to AIIMS, creating and linking your ABHA ID with your CR Number is mandatory. Please complete this process to ensure seamless access to services.")
                        .setCancelable(true)
                        .setPositiveButton("Create", new AbhaDialogClickListener(this, 0))
                        .setNegativeButton("Link", new AbhaDialogClickListener(this, 1));
                builder.create().show();
                // Returning here keeps the department list from opening behind the dialog until
                // the user picks an option.
                return;
            }
        }

        Intent i = new Intent(this.host.getContext(), eVisitDeptUnitList.class);
        this.host.startActivity(i);
    }
}
