/*
 * Reacts to button clicks in the location dialogs of eVisitRequestList, using the action code
 * given at construction rather than the clicked button. Code 0 opens the system location settings
 * and leaves the dialog open. Code 1 cancels the dialog and any other code dismisses it, and both
 * then finish the activity.
 */
package com.lanrano.aiimsgeneric.eVisit;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

/**
 * Handles the clicks of the location dialogs shown by eVisitRequestList
 */
public final class LocationDialogClickListener implements DialogInterface.OnClickListener {

    public final eVisitRequestList activity;
    public final int action;

    public LocationDialogClickListener(eVisitRequestList activity,int action)
    {
        this.action=action;
        this.activity= activity;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int i) {
        switch (action)
        {
            case 0: // Turn on Location Button code
                final Intent iGPS= new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                activity.startActivity(iGPS);
                break;

            case 1:
                dialog.cancel();
                activity.finish();
                break;

            default:
                dialog.dismiss();
                activity.finish();
        }
    }
} // end of LocationDialogClickListener class
