/*
 * Handles a dialog button according to mode: mode 0 opens the system location source settings,
 * using the Context held in holder.e_2, and any other mode cancels the dialog.
 */
package com.lanrano.aiimsgeneric.util.Geofencing;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.emoji2.text.v;

public final class LocationSettingsClickListener implements DialogInterface.OnClickListener {

    public final int mode;
    public final v holder;

    public LocationSettingsClickListener(v holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (mode) {
            case 0:
                Intent intent;
                intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
                ((Context) holder.e_2).startActivity(intent);
                break;
            default:
                // Cancelling runs the dialog's cancel listener, if one is set, and then dismisses
                // it.
                dialogInterface.cancel();
                break;
        }
    }
}
