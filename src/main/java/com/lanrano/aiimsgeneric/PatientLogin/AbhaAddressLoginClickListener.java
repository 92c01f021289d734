/*
 * Reacts to a tap on the fragment's ABHA login control. When the session already has an ABHA
 * address, it goes straight to LoginWithABHAAddress. Otherwise it asks in a dialog whether to
 * create or link one. The two dialog buttons get AbhaAddressCreateLinkListener instances with
 * choices 0 and 1, and those reach back through this object's fragment for the patient data.
 */
package com.lanrano.aiimsgeneric.PatientLogin;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.norrodor.sovary.qrscanner.login.LoginWithABHAAddress;
import com.lanrano.aiimsgeneric.util.AppConstants;

public final class AbhaAddressLoginClickListener implements View.OnClickListener {
    /**
     * Read here and by AbhaAddressCreateLinkListener, which has no other way to reach the
     * fragment.
     */
    public final PatientHomeFragment fragment;

    public AbhaAddressLoginClickListener(PatientHomeFragment patientHomeFragment) {
        this.fragment = patientHomeFragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // An address counts as present only when it is non-null and not empty;
        // equalsIgnoreCase("") is false for " ", so a blank of spaces still takes the direct
        // route.
        if (this.fragment.patientSession.getAbhaAddress() != null && !this.fragment.patientSession.getAbhaAddress().equalsIgnoreCase("")) {
            Intent intent = new Intent(this.fragment.getContext(), LoginWithABHAAddress.class);
            intent.addFlags(335544320);
            intent.putExtra("mobileno", this.fragment.patientSession.getMobileNumber());
            intent.putExtra("crno", this.fragment.crNo);
            intent.putExtra("abhaAddress", this.fragment.patientSession.getAbhaAddress());
            intent.putExtra("abdmlinkConfirm", AppConstants.ABDM_LINK_CONFIRM);
            intent.putExtra("abhaLinkingStatus", AppConstants.ABHA_LINKING_STATUS);
            intent.putExtra("abdmlinkHosCode", AppConstants.ABDM_LINK_HOS_CODE);
            intent.putExtra("Fname", this.fragment.patientSession.getPatientDetails().firstName);
            intent.putExtra("Lname", this.fragment.patientSession.getPatientDetails().lastName);
            intent.putExtra("Address", this.fragment.patientSession.getPatientDetails().address);
            intent.putExtra("GenderCode", this.fragment.patientSession.getPatientDetails().genderCode);
            // This is put as false, where both dialog routes put true; with the setting off, the
            // key is left out.
            if (AppConstants.INTENT_FOR_LINKING_ENABLED) {
                intent.putExtra("intentForLinking", false);
            }
            this.fragment.startActivity(intent);
            return;
        }
        // With no address, nothing is launched until a button is pressed, and because the dialog
        // is cancelable, dismissing it launches nothing.
        AlertDialog.Builder builder = new AlertDialog.Builder(this.fragment.getContext());
        builder.setMessage("Do you like Create or Link Health ID ?");
        builder.setCancelable(true);
        builder.setPositiveButton("Create", new AbhaAddressCreateLinkListener(this, 0));
        builder.setNegativeButton("Link", new AbhaAddressCreateLinkListener(this, 1));
        builder.create().show();
    }
}
