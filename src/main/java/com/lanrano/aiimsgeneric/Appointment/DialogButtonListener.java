/*
 * Click handler that closes the given dialog: action 2 cancels it, and every other action
 * dismisses it.
 */
package com.lanrano.aiimsgeneric.Appointment;

import android.app.Dialog;
import android.view.View;

import com.lanrano.aiimsgeneric.Appointment.adapter.AppointmentAdapter2;
import com.lanrano.aiimsgeneric.PatientLogin.PatientHomeFragment;

public final class DialogButtonListener implements View.OnClickListener {
    public final int action;
    public final Dialog dialog;

    public DialogButtonListener(Dialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.dialog.dismiss();
                break;
            case 1:
                int i = AppointmentAdapter2.DEFAULT_TYPE;
                this.dialog.dismiss();
                break;
            case 2:
                int i2 = PatientHomeFragment.baseCode;
                // Unlike dismiss(), cancel() first notifies the dialog's cancel listener, if one
                // is set, and then dismisses it.
                this.dialog.cancel();
                break;
            default:
                this.dialog.dismiss();
                break;
        }
    }
}
