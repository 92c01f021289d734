/*
 * Handles a tap on either button of the create-or-link dialog that AbhaAddressLoginClickListener
 * shows when the session has no ABHA address. It closes the dialog and opens CreateAbhaActivity or
 * LoginWithABHAAddress, depending on the choice fixed when the listener was built, so each button
 * gets its own instance. Both routes read the patient's mobile number, CR number, ABHA address,
 * name, address and gender code from the owning PatientHomeFragment at the moment of the tap.
 */
package com.lanrano.aiimsgeneric.PatientLogin;

import android.content.DialogInterface;
import android.content.Intent;

import com.norrodor.sovary.qrscanner.login.LoginWithABHAAddress;
import com.norrodor.sovary.qrscanner.registration.CreateAbhaActivity;
import com.lanrano.aiimsgeneric.util.AppConstants;

public final class AbhaAddressCreateLinkListener implements DialogInterface.OnClickListener {
    // 0 opens ABHA creation, any other value opens ABHA linking
    public final int choice;
    /**
     * Kept only to reach its fragment field, which supplies the session and crNo on each tap.
     */
    public final AbhaAddressLoginClickListener listener;

    /**
     * AbhaAddressLoginClickListener passes 0 for its Create button and 1 for its Link button.
     */
    public AbhaAddressCreateLinkListener(AbhaAddressLoginClickListener abhaAddressLoginClickListener, int i) {
        this.choice = i;
        this.listener = abhaAddressLoginClickListener;
    }

    /**
     * The button index i that Android passes is ignored and the stored choice alone picks the
     * branch, so an instance built with 1 opens LoginWithABHAAddress whichever button it is
     * attached to.
     */
    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        PatientHomeFragment patientHomeFragment = this.listener.fragment;
        switch (this.choice) {
            case 0:
                dialogInterface.cancel();
                Intent intent = new Intent(patientHomeFragment.getContext(), CreateAbhaActivity.class);
                // addFlags merges this bitmask into the intent's existing flags instead of
                // replacing them.
                intent.addFlags(335544320);
                intent.putExtra("mobileno", patientHomeFragment.patientSession.getMobileNumber());
                intent.putExtra("crno", patientHomeFragment.crNo);
                intent.putExtra("abhaAddress", patientHomeFragment.patientSession.getAbhaAddress());
                intent.putExtra("abdmlinkConfirm", AppConstants.ABDM_LINK_CONFIRM);
                intent.putExtra("abhaLinkingStatus", AppConstants.ABHA_LINKING_STATUS);
                intent.putExtra("abdmlinkHosCode", AppConstants.ABDM_LINK_HOS_CODE);
                // getPatientDetails() is called again for each of the four fields, so a null
                // result throws NullPointerException here, before any activity starts.
                intent.putExtra("Fname", patientHomeFragment.patientSession.getPatientDetails().firstName);
                intent.putExtra("Lname", patientHomeFragment.patientSession.getPatientDetails().lastName);
                intent.putExtra("Address", patientHomeFragment.patientSession.getPatientDetails().address);
                intent.putExtra("GenderCode", patientHomeFragment.patientSession.getPatientDetails().genderCode);
                // The creation route adds only intentForLinking, while the linking route below
                // adds intentForLinking2 as well.
                if (AppConstants.INTENT_FOR_LINKING_ENABLED) {
                    intent.putExtra("intentForLinking", true);
                }
                patientHomeFragment.startActivity(intent);
                return;
            // Every choice other than 0 lands here, including 1 and any negative value.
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
                // Both keys are put only when the AppConstants setting is on; with it off, neither
                // extra is present at all.
                if (AppConstants.INTENT_FOR_LINKING_ENABLED) {
                    intent2.putExtra("intentForLinking", true);
                    intent2.putExtra("intentForLinking2", true);
                }
                patientHomeFragment.startActivity(intent2);
                return;
        }
    }
}
