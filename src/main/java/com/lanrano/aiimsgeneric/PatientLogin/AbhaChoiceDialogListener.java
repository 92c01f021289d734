/*
 * Starts either the ABHA creation screen or the ABHA-address login screen, chosen by the buttons
 * of the dialog that AbhaCheckClickListener2 builds. Both paths cancel the dialog, then read the
 * session of the SelectCrActivity held by that click listener. They fill an Intent with the same
 * patient and configuration extras under identical keys, and start it from that activity.
 */
package com.lanrano.aiimsgeneric.PatientLogin;

import android.content.DialogInterface;
import android.content.Intent;

import com.norrodor.sovary.qrscanner.login.LoginWithABHAAddress;
import com.norrodor.sovary.qrscanner.registration.CreateAbhaActivity;
import com.lanrano.aiimsgeneric.util.AppConstants;

public final class AbhaChoiceDialogListener implements DialogInterface.OnClickListener {
    /**
     * Fixed at construction to select the branch; the button index passed to onClick is ignored.
     */
    public final int which;
    /**
     * Named activity, but it holds the click listener; the real activity is reached through its
     * selectCrActivity field.
     */
    public final AbhaCheckClickListener2 activity;

    public AbhaChoiceDialogListener(AbhaCheckClickListener2 abhaCheckClickListener2, int i) {
        this.which = i;
        this.activity = abhaCheckClickListener2;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.which) {
            case 0: {
                // The dialog is cancelled before the new screen starts, so it is not left open
                // behind it.
                dialogInterface.cancel();
                Intent j = new Intent(this.activity.selectCrActivity, CreateAbhaActivity.class);
                SelectCrActivity selectCrActivity = this.activity.selectCrActivity;

                // Both branches put the same ten extras under the same keys, so the target screens
                // read identical inputs. A change to a key or value here must be repeated in the
                // default branch.
                j.putExtra("mobileno", selectCrActivity.session.getMobileNo());
                j.putExtra("crno", selectCrActivity.session.getCrNo());
                j.putExtra("abhaAddress", selectCrActivity.session.getNdhmHealthId());
                j.putExtra("abdmlinkConfirm", AppConstants.ABDM_LINK_CONFIRM);
                j.putExtra("abhaLinkingStatus", AppConstants.ABHA_LINKING_STATUS);
                j.putExtra("abdmlinkHosCode", AppConstants.ABDM_LINK_HOS_CODE);
                j.putExtra("Fname", selectCrActivity.session.getPatientDetails().firstName);
                j.putExtra("Lname", selectCrActivity.session.getPatientDetails().lastName);
                j.putExtra("Address", selectCrActivity.session.getPatientDetails().address);
                j.putExtra("GenderCode", selectCrActivity.session.getPatientDetails().genderCode);

                selectCrActivity.startActivity(j);
                return;
            }
            // Covers 1 (Link) and any other value, all of which open the ABHA-address login
            // screen.
            default: {
                dialogInterface.cancel();
                Intent j = new Intent(this.activity.selectCrActivity, LoginWithABHAAddress.class);
                SelectCrActivity selectCrActivity = this.activity.selectCrActivity;

                j.putExtra("mobileno", selectCrActivity.session.getMobileNo());
                j.putExtra("crno", selectCrActivity.session.getCrNo());
                j.putExtra("abhaAddress", selectCrActivity.session.getNdhmHealthId());
                j.putExtra("abdmlinkConfirm", AppConstants.ABDM_LINK_CONFIRM);
                j.putExtra("abhaLinkingStatus", AppConstants.ABHA_LINKING_STATUS);
                j.putExtra("abdmlinkHosCode", AppConstants.ABDM_LINK_HOS_CODE);
                j.putExtra("Fname", selectCrActivity.session.getPatientDetails().firstName);
                j.putExtra("Lname", selectCrActivity.session.getPatientDetails().lastName);
                j.putExtra("Address", selectCrActivity.session.getPatientDetails().address);
                j.putExtra("GenderCode", selectCrActivity.session.getPatientDetails().genderCode);

                selectCrActivity.startActivity(j);
                return;
            }
        }
    }
}
