/*
 * Handles the two buttons of the ABHA dialog raised by AbhaCheckClickListener, reading the patient
 * session and CR number from that listener's host fragment. Kind 0 launches CreateAbhaActivity,
 * and every other kind launches LoginWithABHAAddress. Both intents carry the same mobile number,
 * CR number, ABHA address, ABDM settings, name, address and gender extras. When linking is
 * mandatory, the launched screen is also told it was opened for linking.
 */
package com.lanrano.aiimsgeneric.PatientLogin;

import android.content.DialogInterface;
import android.content.Intent;

import com.norrodor.sovary.qrscanner.login.LoginWithABHAAddress;
import com.norrodor.sovary.qrscanner.registration.CreateAbhaActivity;
import com.lanrano.aiimsgeneric.util.AppConstants;

public final class AbhaDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * 0 selects the Create flow; any other value, such as the 1 given to the Link button, selects
     * the login flow.
     */
    public final int kind;
    public final AbhaCheckClickListener holder;

    public AbhaDialogClickListener(AbhaCheckClickListener holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0: {
                // The dialog is closed first, so it is gone before the next activity is launched
                // from the fragment.
                dialog.cancel();
                AbhaCheckClickListener h = holder;
                PatientHomeFragment f = h.host;
                Intent i=new Intent(f.getContext(), CreateAbhaActivity.class);
                // NEW_TASK with CLEAR_TOP means that if an instance of the target screen already
                // sits in the task, the activities above it are cleared instead of a second copy
                // being stacked.
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                i.putExtra("mobileno", f.patientSession.getMobileNo());
                i.putExtra("crno",  f.crNo);
                i.putExtra("abhaAddress", f.patientSession.getAbhaAddress());
                i.putExtra("abdmlinkConfirm",AppConstants.abdmLinkConfirm);
                i.putExtra("abhaLinkingStatus",AppConstants.abhaLinkingStatus);
                i.putExtra("abdmlinkHosCode",AppConstants.abdmLinkHosCode);
                i.putExtra("Fname", f.patientSession.getPatientDetails().firstName);
                i.putExtra("Lname", f.patientSession.getPatientDetails().lastName);
                i.putExtra("Address", f.patientSession.getPatientDetails().address);
                i.putExtra("GenderCode", f.patientSession.getPatientDetails().genderCode);
                // The flag is put only when linking is mandatory, so in the optional case the
                // receiving screen finds no extra at all rather than a false value.
                if(AppConstants.abhaLinkingMandatory){
                    i.putExtra("intentForLinking",true);
                }
                f.startActivity(i);
                break;
            }
            default: {
                dialog.cancel();
                AbhaCheckClickListener h = holder;
                PatientHomeFragment f = h.host;
                Intent i=new Intent(f.getContext(), LoginWithABHAAddress.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                i.putExtra("mobileno", f.patientSession.getMobileNo());
                i.putExtra("crno", f.crNo);
                i.putExtra("abhaAddress", f.patientSession.getAbhaAddress());
                i.putExtra("abdmlinkConfirm",AppConstants.abdmLinkConfirm);
                i.putExtra("abhaLinkingStatus",AppConstants.abhaLinkingStatus);
                i.putExtra("abdmlinkHosCode",AppConstants.abdmLinkHosCode);
                i.putExtra("Fname", f.patientSession.getPatientDetails().firstName);
                i.putExtra("Lname", f.patientSession.getPatientDetails().lastName);
                i.putExtra("Address", f.patientSession.getPatientDetails().address);
                i.putExtra("GenderCode", f.patientSession.getPatientDetails().genderCode);
                if(AppConstants.abhaLinkingMandatory){
                    // The Link path adds a second flag, intentForLinking2, that the Create path
                    // never sets.
                    i.putExtra("intentForLinking",true);
                    i.putExtra("intentForLinking2",true);
                }
                f.startActivity(i);
                break;
            }
        }
    }
}
