/*
 * Handles the Create and Link buttons of a dialog owned by BillingClickListener. It closes the
 * dialog and opens CreateAbhaActivity for choice 0 or LoginWithABHAAddress otherwise. Unlike the
 * sibling listeners, it takes the CR number from patientSession.getCrNumber() rather than the
 * fragment's crNo. It also gates the linking extras on ApiConstants.FALSE_FLAG instead of
 * AppConstants.INTENT_FOR_LINKING_ENABLED.
 */
package com.lanrano.aiimsgeneric.PatientLogin;

import android.content.DialogInterface;
import android.content.Intent;

import com.norrodor.sovary.qrscanner.login.LoginWithABHAAddress;
import com.norrodor.sovary.qrscanner.registration.CreateAbhaActivity;
import com.lanrano.aiimsgeneric.util.ApiConstants;
import com.lanrano.aiimsgeneric.util.AppConstants;

public final class CrnoAbhaCreateLinkListener implements DialogInterface.OnClickListener {
    // 0 opens ABHA creation, any other value opens ABHA linking
    public final int choice;
    /**
     * Its fragment field supplies the session on every tap.
     */
    public final BillingClickListener listener;

    /**
     * The choice decides the screen: 0 opens creation and any other value opens linking.
     */
    public CrnoAbhaCreateLinkListener(BillingClickListener billingClickListener, int i) {
        this.choice = i;
        this.listener = billingClickListener;
    }

    /**
     * The button index i is not used, so the stored choice alone picks the branch.
     */
    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        PatientHomeFragment patientHomeFragment = this.listener.fragment;
        switch (this.choice) {
            case 0:
                // The dialog is cancelled first in both branches.
                dialogInterface.cancel();
                Intent intent = new Intent(patientHomeFragment.getContext(), CreateAbhaActivity.class);
                intent.addFlags(335544320);
                intent.putExtra("mobileno", patientHomeFragment.patientSession.getMobileNumber());
                // The CR number comes from the session here, so it can differ from the fragment's
                // crNo that the other listeners send.
                intent.putExtra("crno", patientHomeFragment.patientSession.getCrNumber());
                intent.putExtra("abhaAddress", patientHomeFragment.patientSession.getAbhaAddress());
                intent.putExtra("abdmlinkConfirm", AppConstants.ABDM_LINK_CONFIRM);
                intent.putExtra("abhaLinkingStatus", AppConstants.ABHA_LINKING_STATUS);
                Integer six = ApiConstants.SIX;
                // The creation route puts this literal instead of AppConstants.ABDM_LINK_HOS_CODE,
                // so changing that constant affects only the linking route below.
                intent.putExtra("abdmlinkHosCode", "91925");
                intent.putExtra("Fname", patientHomeFragment.patientSession.getPatientDetails().firstName);
                intent.putExtra("Lname", patientHomeFragment.patientSession.getPatientDetails().lastName);
                intent.putExtra("Address", patientHomeFragment.patientSession.getPatientDetails().address);
                intent.putExtra("GenderCode", patientHomeFragment.patientSession.getPatientDetails().genderCode);
                // The linking keys depend on ApiConstants.FALSE_FLAG, so toggling
                // AppConstants.INTENT_FOR_LINKING_ENABLED has no effect on this listener.
                if (ApiConstants.FALSE_FLAG) {
                    intent.putExtra("intentForLinking", true);
                }
                patientHomeFragment.startActivity(intent);
                return;
            // Reached for every choice other than 0.
            default:
                dialogInterface.cancel();
                Intent intent2 = new Intent(patientHomeFragment.getContext(), LoginWithABHAAddress.class);
                intent2.addFlags(335544320);
                intent2.putExtra("mobileno", patientHomeFragment.patientSession.getMobileNumber());
                intent2.putExtra("crno", patientHomeFragment.patientSession.getCrNumber());
                intent2.putExtra("abhaAddress", patientHomeFragment.patientSession.getAbhaAddress());
                intent2.putExtra("abdmlinkConfirm", AppConstants.ABDM_LINK_CONFIRM);
                intent2.putExtra("abhaLinkingStatus", AppConstants.ABHA_LINKING_STATUS);
                // The linking route, unlike creation, takes the hospital code from AppConstants.
                intent2.putExtra("abdmlinkHosCode", AppConstants.ABDM_LINK_HOS_CODE);
                intent2.putExtra("Fname", patientHomeFragment.patientSession.getPatientDetails().firstName);
                intent2.putExtra("Lname", patientHomeFragment.patientSession.getPatientDetails().lastName);
                intent2.putExtra("Address", patientHomeFragment.patientSession.getPatientDetails().address);
                intent2.putExtra("GenderCode", patientHomeFragment.patientSession.getPatientDetails().genderCode);
                // When the flag is set, both keys are added here, whereas only intentForLinking is
                // added on creation.
                if (ApiConstants.FALSE_FLAG) {
                    intent2.putExtra("intentForLinking", true);
                    intent2.putExtra("intentForLinking2", true);
                }
                patientHomeFragment.startActivity(intent2);
                return;
        }
    }
}
