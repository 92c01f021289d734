/*
 * Guards the appointment entry point of PatientHomeFragment. When linking is enforced and the
 * patient's abhaId is null or empty, it shows a create-or-link dialog whose buttons are
 * AbhaCreateLinkListener instances with choices 0 and 1. In every other case it opens
 * OPDAppointmentActivity directly.
 */
package com.lanrano.aiimsgeneric.PatientLogin;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.lanrano.aiimsgeneric.Appointment.OPDAppointmentActivity;
import com.lanrano.aiimsgeneric.util.AppConstants;

public final class AbhaRequiredClickListener implements View.OnClickListener {
    /**
     * AbhaCreateLinkListener reads this field to get at the session.
     */
    public final PatientHomeFragment fragment;

    public AbhaRequiredClickListener(PatientHomeFragment patientHomeFragment) {
        this.fragment = patientHomeFragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Both conditions must hold for the dialog: the setting must be on and abhaId must be null
        // or "". An abhaId of " " passes straight through to appointments.
        if (AppConstants.INTENT_FOR_LINKING_ENABLED && (this.fragment.patientSession.getPatientDetails().abhaId == null || this.fragment.patientSession.getPatientDetails().abhaId.equalsIgnoreCase(""))) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this.fragment.getContext());
            builder.setMessage("According to Riverside Health Institute, creating and linking your ABHA ID with your CR Number is mandatory. Please complete this process to ensure seamless access to services.");
            builder.setCancelable(true);
            builder.setPositiveButton("Create", new AbhaCreateLinkListener(this, 0));
            builder.setNegativeButton("Link", new AbhaCreateLinkListener(this, 1));
            builder.create().show();
            return;
        }
        // This intent carries no extras and no flags, unlike the ABHA launches.
        this.fragment.startActivity(new Intent(this.fragment.getContext(), OPDAppointmentActivity.class));
    }
}
