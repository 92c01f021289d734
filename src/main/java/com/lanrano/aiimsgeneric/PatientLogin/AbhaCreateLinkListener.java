/*
 * Handles the Create and Link buttons of the mandatory-ABHA dialog raised by
 * AbhaRequiredClickListener. It closes the dialog, then starts CreateAbhaActivity for choice 0 or
 * LoginWithABHAAddress for any other choice. Each launch carries the same patient extras, read
 * from the PatientHomeFragment's session and crNo at tap time. Neither route opens the appointment
 * screen that AbhaRequiredClickListener would otherwise start.
 */
package com.lanrano.aiimsgeneric.PatientLogin;

import android.content.DialogInterface;
import android.content.Intent;

import com.norrodor.sovary.qrscanner.login.LoginWithABHAAddress;
import com.norrodor.sovary.qrscanner.registration.CreateAbhaActivity;
import com.lanrano.aiimsgeneric.util.AppConstants;

public final class AbhaCreateLinkListener implements DialogInterface.OnClickListener {
    // 0 opens ABHA creation, any other value opens ABHA linking
    public final int choice;
    /**
     * Used only for its fragment, which owns the session these extras are read from.
     */
    public final AbhaRequiredClickListener listener;

    /**
     * AbhaRequiredClickListener builds one instance per button: 0 for Create and 1 for Link.
     */
    public AbhaCreateLinkListener(AbhaRequiredClickListener abhaRequiredClickListener, int i) {
        this.choice = i;
        this.listener = abhaRequiredClickListener;
    }

    /**
     * Android's button index i plays no part; a listener built with 0 always opens creation, even
     * if it is wired to the negative button.
     */
    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        PatientHomeFragment patientHomeFragment = this.listener.fragment;
        switch (this.choice) {
            case 0:
                // The dialog is cancelled before the launch in both branches, so it is closed
                // whichever screen opens.
                dialogInterface.cancel();
                Intent intent = new Intent(patientHomeFragment.getContext(), CreateAbhaActivity.class);
                // The same flag bitmask is merged in on both routes and in every launcher of this
                // package.
                intent.addFlags(335544320);
                // The extra keys are string literals repeated in every listener of this package,
                // so a renamed key has to change in each of them.
                intent.putExtra("mobileno", patientHomeFragment.patientSession.getMobileNumber());
                intent.putExtra("crno", patientHomeFragment.crNo);
                intent.putExtra("abhaAddress", patientHomeFragment.patientSession.getAbhaAddress());
                intent.putExtra("abdmlinkConfirm", AppConstants.ABDM_LINK_CONFIRM);
                intent.putExtra("abhaLinkingStatus", AppConstants.ABHA_LINKING_STATUS);
                intent.putExtra("abdmlinkHosCode", AppConstants.ABDM_LINK_HOS_CODE);
                // A null from getPatientDetails() throws NullPointerException on this line, and no
                // activity is started.
                intent.putExtra("Fname", patientHomeFragment.patientSession.getPatientDetails().firstName);
                intent.putExtra("Lname", patientHomeFragment.patientSession.getPatientDetails().lastName);
                intent.putExtra("Address", patientHomeFragment.patientSession.getPatientDetails().address);
                intent.putExtra("GenderCode", patientHomeFragment.patientSession.getPatientDetails().genderCode);
                // On creation only intentForLinking is set, and only when the setting is enabled.
                if (AppConstants.INTENT_FOR_LINKING_ENABLED) {
                    intent.putExtra("intentForLinking", true);
                }
                patientHomeFragment.startActivity(intent);
                return;
            // Reached for 1 and for every other non-zero choice.
            default:
                dialogInterface.cancel();
                Intent intent2 = new Intent(patientHomeFragment.getContext(), LoginWithABHAAddress.class);
                intent2.addFlags(335544320);
                intent2.putExtra("mobileno", patientHomeFragment.patientSession.getMobileNumber());
                intent2.putExtra("crno", patientHomeFragment.crNo);
                intent2.putExtra("abhaAddress", patientHomeFragment.patientSession.getAbhaAddress());
                intent2.putExtra("abdmlinkConfirm", AppConstants.ABDM_LINK_CONFIRM);
                intent2.putExtra("abhaLinkingStatus", AppConstants.ABHA_LINKING_STATUS);
                intent2.putExtra("abdmlinkHosCode", AppConstants.ABDM_LINK_HOS_CODE);
                intent2.putExtra("Fname", patientHomeFragment.patientSession.getPatientDetails().firstName);
                intent2.putExtra("Lname", patientHomeFragment.patientSession.getPatientDetails().lastName);
                intent2.putExtra("Address", patientHomeFragment.patientSession.getPatientDetails().address);
                intent2.putExtra("GenderCode", patientHomeFragment.patientSession.getPatientDetails().genderCode);
                // The linking route is the only one that also sets intentForLinking2.
                if (AppConstants.INTENT_FOR_LINKING_ENABLED) {
                    intent2.putExtra("intentForLinking", true);
                    intent2.putExtra("intentForLinking2", true);
                }
                patientHomeFragment.startActivity(intent2);
                return;
        }
    }
}
