/*
 * Reacts to a tap on the fragment's register control. When linking is enforced and the patient
 * record has no abhaId, it blocks with a create-or-link dialog wired to AbhaCreateLinkListener2.
 * Otherwise it asks to confirm registering a new patient and passes this listener to
 * DialogClickListener.
 */
package com.lanrano.aiimsgeneric.PatientLogin;

import android.app.AlertDialog;
import android.view.View;

import com.norrodor.sovary.qrscanner.login.DialogClickListener;
import com.lanrano.aiimsgeneric.util.AppConstants;

public final class AbhaOrRegisterClickListener implements View.OnClickListener {
    /**
     * Read by AbhaCreateLinkListener2 through its listener field as well as here.
     */
    public final PatientHomeFragment fragment;

    public AbhaOrRegisterClickListener(PatientHomeFragment patientHomeFragment) {
        this.fragment = patientHomeFragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // The abhaId check only runs when INTENT_FOR_LINKING_ENABLED is on; with it off, the
        // registration prompt always appears. An abhaId of "" is treated like null.
        if (AppConstants.INTENT_FOR_LINKING_ENABLED && (this.fragment.patientSession.getPatientDetails().abhaId == null || this.fragment.patientSession.getPatientDetails().abhaId.equalsIgnoreCase(""))) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this.fragment.getContext());
            builder.setMessage("According to Riverside Health Institute, creating and linking your ABHA ID with your CR Number is mandatory. Please complete this process to ensure seamless access to services.");
            builder.setCancelable(true);
            // Create gets choice 0 and Link gets choice 1, which is the split
            // AbhaCreateLinkListener2 relies on.
            builder.setPositiveButton("Create", new AbhaCreateLinkListener2(this, 0));
            builder.setNegativeButton("Link", new AbhaCreateLinkListener2(this, 1));
            builder.create().show();
            return;
        }
        AlertDialog.Builder builder2 = new AlertDialog.Builder(this.fragment.getContext());
        builder2.setMessage("Do you want to register a new patient?");
        // Proceed hands this listener and the value 6 to DialogClickListener. Cancel has a null
        // listener, so pressing it only closes the dialog.
        builder2.setPositiveButton("Proceed", new DialogClickListener(this, 6));
        builder2.setNegativeButton("Cancel", null);
        builder2.create().show();
    }
}
