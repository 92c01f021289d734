/*
 * Handles a click on a dialog from the e-stamping screen, with the action code fixed at
 * construction choosing the response: code 1 opens the system location settings, while code 0 and
 * every other code cancel the dialog and call ActivityCollector.finishAllExceptHome.
 */
package com.lanrano.aiimsgeneric.eStamping;

import android.content.DialogInterface;
import android.content.Intent;

import com.lanrano.aiimsgeneric.util.ActivityCollector;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final EstampingActivity activity;

    public DialogClickListener(EstampingActivity estampingActivity, int i) {
        this.action = i;
        this.activity = estampingActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.action) {
            case 0:
                dialogInterface.cancel();
                ActivityCollector.finishAllExceptHome();
                return;
            case 1:
                // This is the only branch that neither cancels the dialog nor closes activities.
                this.activity.startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
                return;
            default:
                dialogInterface.cancel();
                ActivityCollector.finishAllExceptHome();
                return;
        }
    }
}
