/*
 * Dialog button handler for the slot selection screen that either closes the activity or reloads
 * its calendar, depending on the action code fixed at construction.
 */
package com.lanrano.aiimsgeneric.Teleconsultency;

import android.content.DialogInterface;

public final class DialogActionListener implements DialogInterface.OnClickListener {
    public final int action;
    public final TeleAppointmentSlotSelectionActivity activity;

    public DialogActionListener(TeleAppointmentSlotSelectionActivity activity, int action) {

        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int arg1) {
        // Action 0 ends the activity; every other value, not only 1, falls through to reloading
        // the calendar.
        switch (this.action) {
            case 0:
                this.activity.finish();
                break;
            default:
                this.activity.loadCalendar();
                break;
        }


    }
}
