/*
 * Handles the three buttons of the ABHA prompt. Close only dismisses, while Create and Link both
 * open an ABHA screen filled from the fragment's patient session and CR number.
 */
package com.lanrano.aiimsgeneric.PatientLogin;

import android.content.DialogInterface;
import android.content.Intent;

import com.norrodor.sovary.qrscanner.login.LoginWithABHAAddress;
import com.norrodor.sovary.qrscanner.registration.CreateAbhaActivity;
import com.lanrano.aiimsgeneric.util.AppConstants;

/**
 * Create (0), Link (1) or Close (2) in the dashboard's ABHA prompt shown when the selected
 * patient has no health ID.
 */
public final class AbhaChoiceListener implements DialogInterface.OnClickListener {
    public final PatientHomeFragment fragment;
    public final int choice;

    public AbhaChoiceListener(PatientHomeFragment fragment, int choice) {
        this.fragment = fragment;
        this.choice = choice;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The dialog is cancelled first so it closes for every choice, Close included.
        dialogInterface.cancel();
        if (choice == 2) {
            return;
        }
        // Choice 0 opens CreateAbhaActivity; choice 1 opens LoginWithABHAAddress.
        Intent intent = new Intent(fragment.getContext(), choice == 0 ? CreateAbhaActivity.class : LoginWithABHAAddress.class);
        // With NEW_TASK and CLEAR_TOP, an earlier copy of the target screen in the task is brought
        // forward and the screens above it are closed.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("mobileno", fragment.patientSession.getMobileNumber());
        intent.putExtra("crno", fragment.crNo);
        intent.putExtra("abhaAddress", fragment.patientSession.getAbhaAddress());
        intent.putExtra("abdmlinkConfirm", AppConstants.ABDM_LINK_CONFIRM);
        intent.putExtra("abhaLinkingStatus", AppConstants.ABHA_LINKING_STATUS);
        intent.putExtra("abdmlinkHosCode", AppConstants.ABDM_LINK_HOS_CODE);
        intent.putExtra("Fname", fragment.patientSession.getPatientDetails().firstName);
        intent.putExtra("Lname", fragment.patientSession.getPatientDetails().lastName);
        intent.putExtra("Address", fragment.patientSession.getPatientDetails().address);
        intent.putExtra("GenderCode", fragment.patientSession.getPatientDetails().genderCode);
        // With linking enabled, both choices get intentForLinking and Link alone also gets
        // intentForLinking2. When it is disabled, neither extra is sent.
        if (AppConstants.INTENT_FOR_LINKING_ENABLED) {
            intent.putExtra("intentForLinking", true);
            if (choice == 1) {
                intent.putExtra("intentForLinking2", true);
            }
        }
        fragment.startActivity(intent);
    }
}
