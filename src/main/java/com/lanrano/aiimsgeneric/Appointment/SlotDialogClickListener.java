/*
 * Handles dialog buttons on OPDAppointmentSlotSelectionActivity, picking the action by mode. Modes
 * 0 and 1 close the dialog, show the progress card and ask the activity's sessionManager for a
 * token, each with a different callback object; any other mode sends the user to
 * LoginMainScreenActivity and closes the slot screen.
 */
package com.lanrano.aiimsgeneric.Appointment;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Button;

import com.lanrano.aiimsgeneric.PatientLogin.LoginMainScreenActivity;

public final class SlotDialogClickListener implements DialogInterface.OnClickListener {

    // Selects which dialog button action this listener performs.
    public final int mode;

    public final OPDAppointmentSlotSelectionActivity activity;

    public SlotDialogClickListener(OPDAppointmentSlotSelectionActivity oPDAppointmentSlotSelectionActivity, int i) {
        this.mode = i;
        this.activity = oPDAppointmentSlotSelectionActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i3 = this.mode;
        OPDAppointmentSlotSelectionActivity oPDAppointmentSlotSelectionActivity = this.activity;
        switch (i3) {
            case 0:
                Button button = OPDAppointmentSlotSelectionActivity.confirmButton;
                oPDAppointmentSlotSelectionActivity.getClass();
                dialogInterface.dismiss();
                // 0 is View.VISIBLE, so the card shows while the token request runs.
                oPDAppointmentSlotSelectionActivity.progressCard.setVisibility(0);
                oPDAppointmentSlotSelectionActivity.sessionManager.getToken(new androidx.appcompat.app.z(oPDAppointmentSlotSelectionActivity, 12));
                break;
            case 1:
                Button button2 = OPDAppointmentSlotSelectionActivity.confirmButton;
                oPDAppointmentSlotSelectionActivity.getClass();
                dialogInterface.dismiss();
                oPDAppointmentSlotSelectionActivity.progressCard.setVisibility(0);
                oPDAppointmentSlotSelectionActivity.sessionManager.getToken(new com.google.mlkit.common.sdkinternal.b(oPDAppointmentSlotSelectionActivity, 11));
                break;
            default:
                Button button3 = OPDAppointmentSlotSelectionActivity.confirmButton;
                oPDAppointmentSlotSelectionActivity.getClass();
                // cancel() rather than dismiss() also fires any cancel listener registered on the
                // dialog before closing it.
                dialogInterface.cancel();
                oPDAppointmentSlotSelectionActivity.startActivity(new Intent(oPDAppointmentSlotSelectionActivity, (Class<?>) LoginMainScreenActivity.class));
                // Finishing the activity removes it from the back stack, so Back from the login
                // screen does not return to slot selection.
                oPDAppointmentSlotSelectionActivity.finish();
                break;
        }
    }
}
