package com.lanrano.aiimsgeneric.Registration;

import android.content.DialogInterface;

/**
 * Buttons of the registration answer dialogs. OK on a duplicate (0, 3, 6) or on the maximum
 * reached (2, 5) leaves registration; Cancel (1, 4, 7, 9) closes the dialog and keeps the form;
 * Continue (8) goes on to the confirmation.
 */
public final class DialogButtonListener implements DialogInterface.OnClickListener {
    public final RegistrationActivity activity;
    public final int action;

    public DialogButtonListener(RegistrationActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (action) {
            case 0:
            case 2:
            case 3:
            case 5:
            case 6:
                dialog.dismiss();
                activity.finish();
                return;
            case 8:
                dialog.dismiss();
                activity.showConfirmDialog();
                return;
            default:
                dialog.dismiss();
        }
    }
}
