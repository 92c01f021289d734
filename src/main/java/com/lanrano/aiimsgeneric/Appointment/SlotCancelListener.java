/*
 * Cancel listener for slot-selection dialogs; mode 0 belongs to the OPD screen and any other mode
 * to the teleconsultation screen. Each branch only reads that screen's static confirm button and
 * returns, so cancelling changes no state here.
 */
package com.lanrano.aiimsgeneric.Appointment;

import android.content.DialogInterface;
import android.widget.Button;

import com.lanrano.aiimsgeneric.Teleconsultency.TeleAppointmentSlotSelectionActivity;

public final class SlotCancelListener implements DialogInterface.OnCancelListener {

    // Selects which slot selection screen this listener serves.
    public final int mode;

    public SlotCancelListener(int i) {
        this.mode = i;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        switch (this.mode) {
            case 0:
                Button button = OPDAppointmentSlotSelectionActivity.confirmButton;
                return;
            default:
                Button button2 = TeleAppointmentSlotSelectionActivity.confirmButton;
                return;
        }
    }
}
