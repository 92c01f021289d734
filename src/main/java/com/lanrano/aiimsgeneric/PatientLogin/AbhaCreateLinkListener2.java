/*
 * Handles the Create and Link buttons of the mandatory-ABHA dialog raised by
 * AbhaOrRegisterClickListener when linking is enforced and the patient has no abhaId. Choice 0
 * closes the dialog and opens CreateAbhaActivity; any other choice closes it and opens
 * LoginWithABHAAddress. Patient extras are read from the PatientHomeFragment's session and crNo at
 * tap time. The registration prompt that AbhaOrRegisterClickListener shows in other cases is never
 * reached from here.
 */
package com.lanrano.aiimsgeneric.PatientLogin;

import android.content.DialogInterface;
import android.content.Intent;

import com.norrodor.sovary.qrscanner.login.LoginWithABHAAddress;
import com.norrodor.sovary.qrscanner.registration.CreateAbhaActivity;
import com.lanrano.aiimsgeneric.util.AppConstants;

public final class AbhaCreateLinkListener2 implements DialogInterface.OnClickListener {
    // 0 opens ABHA creation, any other value opens ABHA linking
    public final int choice;
    /**
     * Only its fragment field is used, to reach the session and crNo.
     */
    public final AbhaOrRegisterClickListener listener;

    /**
     * AbhaOrRegisterClickListener passes 0 for the positive Create button and 1 for the negative
     * Link button.
     */
    public AbhaCreateLinkListener2(AbhaOrRegisterClickListener abhaOrRegisterClickListener, int i) {
        this.choice = i;
        this.listener = abhaOrRegisterClickListener;
    }

    /**
     * The stored choice decides the branch and the button index i is not read, so the route is
     * fixed at construction.
     */
    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        PatientHomeFragment patientHomeFragment = this.listener.fragment;
        switch (this.choice) {
            case 0:
                // Cancelling closes the dialog before the fragment starts the next activity.
                dialogInterface.cancel();
                Intent intent = new Intent(patientHomeFragment.getContext(), CreateAbhaActivity.class);
                // The flags are merged into any flags already on the intent.
                intent.addFlags(335544320);
                intent.putExtra("mobileno", patientHomeFragment.patientSession.getMobileNumber());
                intent.putExtra("crno", patientHomeFragment.crNo);
                intent.putExtra("abhaAddress", patientHomeFragment.patientSession.getAbhaAddress());
                intent.putExtra("abdmlinkConfirm", AppConstants.ABDM_LINK_CONFIRM);
                intent.putExtra("abhaLinkingStatus", AppConstants.ABHA_LINKING_STATUS);
                intent.putExtra("abdmlinkHosCode", AppConstants.ABDM_LINK_HOS_CODE);
                // Each field line fetches getPatientDetails() again; a null there stops the launch
                // with NullPointerException.
                intent.putExtra("Fname", patientHomeFragment.patientSession.getPatientDetails().firstName);
                intent.putExtra("Lname", patientHomeFragment.patientSession.getPatientDetails().lastName);
                intent.putExtra("Address", patientHomeFragment.patientSession.getPatientDetails().address);
                intent.putExtra("GenderCode", patientHomeFragment.patientSession.getPatientDetails().genderCode);
                // With the setting off, the creation intent carries no linking key at all.
                if (AppConstants.INTENT_FOR_LINKING_ENABLED) {
                    intent.putExtra("intentForLinking", true);
                }
                patientHomeFragment.startActivity(intent);
                return;
            // Any choice except 0, for example 1 or -1, opens the linking screen.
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
                // Here both linking keys are set to true, whereas the creation branch sets only
                // the first.
                if (AppConstants.INTENT_FOR_LINKING_ENABLED) {
                    intent2.putExtra("intentForLinking", true);
                    intent2.putExtra("intentForLinking2", true);
                }
                patientHomeFragment.startActivity(intent2);
                return;
        }
    }
}
