/*
 * Turns a button press on an ABHA prompt dialog into the next ABHA screen, choosing the path from
 * the option fixed at construction rather than from the button index Android passes in. Options 0
 * and 3 open account creation, 2 only closes the dialog, and 1 and every other value open login by
 * ABHA address. Each launching branch cancels the dialog first. It then copies the mobile number,
 * CR number, ABHA address, linking settings, hospital code, and the patient's name, address and
 * gender from the owning fragment's session into extras. Finally it starts the activity from the
 * fragment.
 */
package com.lanrano.aiimsgeneric.PatientLogin;

import android.content.DialogInterface;
import android.content.Intent;

import com.norrodor.sovary.qrscanner.login.LoginWithABHAAddress;
import com.norrodor.sovary.qrscanner.registration.CreateAbhaActivity;
import com.lanrano.aiimsgeneric.util.ApiConstants;
import com.lanrano.aiimsgeneric.util.AppConstants;

/**
 * One instance serves one button, so a dialog with two buttons needs two instances with different
 * options; DashboardClickListener builds them with 3 for Create and 4 for Link.
 */
public final class AbhaDialogClickListener2 implements DialogInterface.OnClickListener {
    /**
     * Picks the branch in onClick: 0 through 3 have their own cases, and any other value, negative
     * ones included, takes the default login branch.
     */
    public final int option;
    /**
     * Supplies the context, the session data and startActivity; its patientSession must return
     * patient details, because every launching branch dereferences getPatientDetails() without a
     * null check.
     */
    public final PatientHomeFragment owner;

    public AbhaDialogClickListener2(PatientHomeFragment patientHomeFragment, int i) {
        this.option = i;
        this.owner = patientHomeFragment;
    }

    /**
     * The which argument i is never read, so the path does not depend on which dialog button fired
     * the call.
     */
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int option = this.option;
        PatientHomeFragment patientHomeFragment = this.owner;
        switch (option) {
            case 0: {
                // Cancelling before startActivity closes the prompt, so coming back from the new
                // screen returns to the fragment without the dialog.
                dialogInterface.cancel();
                Intent intent = new Intent(patientHomeFragment.getContext(), CreateAbhaActivity.class);
                intent.putExtra("mobileno", patientHomeFragment.patientSession.getMobileNo());
                // Cases 0 and 1 take the CR number from the fragment's crNo field, while case 3
                // and the default read it from the session with getCrNo().
                intent.putExtra("crno", patientHomeFragment.crNo);
                intent.putExtra("abhaAddress", patientHomeFragment.patientSession.getNdhmHealthId());
                intent.putExtra("abdmlinkConfirm", AppConstants.abdmLinkConfirm);
                intent.putExtra("abhaLinkingStatus", AppConstants.abhaLinkingStatus);
                intent.putExtra("abdmlinkHosCode", AppConstants.hospitalCode);
                intent.putExtra("Fname", patientHomeFragment.patientSession.getPatientDetails().firstName);
                intent.putExtra("Lname", patientHomeFragment.patientSession.getPatientDetails().lastName);
                intent.putExtra("Address", patientHomeFragment.patientSession.getPatientDetails().address);
                intent.putExtra("GenderCode", patientHomeFragment.patientSession.getPatientDetails().gender);
                // When AppConstants.linkingEnabled is true, creation sets only intentForLinking,
                // whereas the login branch below sets intentForLinking2 as well.
                if (AppConstants.linkingEnabled) {
                    intent.putExtra("intentForLinking", true);
                }
                patientHomeFragment.startActivity(intent);
                return;
            }
            case 1: {
                dialogInterface.cancel();
                Intent intent = new Intent(patientHomeFragment.getContext(), LoginWithABHAAddress.class);
                intent.putExtra("mobileno", patientHomeFragment.patientSession.getMobileNo());
                intent.putExtra("crno", patientHomeFragment.crNo);
                intent.putExtra("abhaAddress", patientHomeFragment.patientSession.getNdhmHealthId());
                intent.putExtra("abdmlinkConfirm", AppConstants.abdmLinkConfirm);
                intent.putExtra("abhaLinkingStatus", AppConstants.abhaLinkingStatus);
                intent.putExtra("abdmlinkHosCode", AppConstants.hospitalCode);
                intent.putExtra("Fname", patientHomeFragment.patientSession.getPatientDetails().firstName);
                intent.putExtra("Lname", patientHomeFragment.patientSession.getPatientDetails().lastName);
                intent.putExtra("Address", patientHomeFragment.patientSession.getPatientDetails().address);
                intent.putExtra("GenderCode", patientHomeFragment.patientSession.getPatientDetails().gender);
                if (AppConstants.linkingEnabled) {
                    intent.putExtra("intentForLinking", true);
                    intent.putExtra("intentForLinking2", true);
                }
                patientHomeFragment.startActivity(intent);
                return;
            }
            // Option 2 launches nothing; it only closes the dialog.
            case 2:
                dialogInterface.cancel();
                return;
            case 3: {
                dialogInterface.cancel();
                Intent intent = new Intent(patientHomeFragment.getContext(), CreateAbhaActivity.class);
                // 67108864 is Intent.FLAG_ACTIVITY_CLEAR_TOP and 268435456 is
                // FLAG_ACTIVITY_NEW_TASK. If the target already runs in the task, the activities
                // above it are finished rather than a second copy being stacked.
                intent.addFlags(67108864);
                intent.addFlags(268435456);
                intent.putExtra("mobileno", patientHomeFragment.patientSession.getMobileNo());
                intent.putExtra("crno", patientHomeFragment.patientSession.getCrNo());
                intent.putExtra("abhaAddress", patientHomeFragment.patientSession.getNdhmHealthId());
                intent.putExtra("abdmlinkConfirm", AppConstants.abdmLinkConfirm);
                intent.putExtra("abhaLinkingStatus", AppConstants.abhaLinkingStatus);
                Integer ignored = ApiConstants.SIX;
                // Unlike cases 0 and 1, the hospital code here is the fixed string "91925" rather
                // than AppConstants.hospitalCode.
                intent.putExtra("abdmlinkHosCode", "91925");
                intent.putExtra("Fname", patientHomeFragment.patientSession.getPatientDetails().firstName);
                intent.putExtra("Lname", patientHomeFragment.patientSession.getPatientDetails().lastName);
                intent.putExtra("Address", patientHomeFragment.patientSession.getPatientDetails().address);
                intent.putExtra("GenderCode", patientHomeFragment.patientSession.getPatientDetails().gender);
                // The linking extra is added only when ApiConstants.FALSE_FLAG is true; otherwise
                // the intent carries no intentForLinking key.
                if (ApiConstants.FALSE_FLAG) {
                    intent.putExtra("intentForLinking", true);
                }
                patientHomeFragment.startActivity(intent);
                return;
            }
            // Reached for option 4 from the dashboard's Link button and for every unlisted value.
            // It repeats case 3 but opens LoginWithABHAAddress and, under the same flag, also sets
            // intentForLinking2.
            default: {
                dialogInterface.cancel();
                Intent intent = new Intent(patientHomeFragment.getContext(), LoginWithABHAAddress.class);
                intent.addFlags(67108864);
                intent.addFlags(268435456);
                intent.putExtra("mobileno", patientHomeFragment.patientSession.getMobileNo());
                intent.putExtra("crno", patientHomeFragment.patientSession.getCrNo());
                intent.putExtra("abhaAddress", patientHomeFragment.patientSession.getNdhmHealthId());
                intent.putExtra("abdmlinkConfirm", AppConstants.abdmLinkConfirm);
                intent.putExtra("abhaLinkingStatus", AppConstants.abhaLinkingStatus);
                Integer ignored = ApiConstants.SIX;
                intent.putExtra("abdmlinkHosCode", "91925");
                intent.putExtra("Fname", patientHomeFragment.patientSession.getPatientDetails().firstName);
                intent.putExtra("Lname", patientHomeFragment.patientSession.getPatientDetails().lastName);
                intent.putExtra("Address", patientHomeFragment.patientSession.getPatientDetails().address);
                intent.putExtra("GenderCode", patientHomeFragment.patientSession.getPatientDetails().gender);
                if (ApiConstants.FALSE_FLAG) {
                    intent.putExtra("intentForLinking", true);
                    intent.putExtra("intentForLinking2", true);
                }
                patientHomeFragment.startActivity(intent);
                return;
            }
        }
    }
}
