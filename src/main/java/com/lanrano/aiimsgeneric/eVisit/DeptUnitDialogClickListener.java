/*
 * Handles a button click in the dialogs of eVisitDeptUnitList, choosing the outcome from the
 * action code fixed at construction rather than from the clicked button. Codes 0, 1, 2 and 4 close
 * the dialog and call ActivityCollector.finishAllExceptHome. Code 3 opens the system location
 * settings. Any other code opens eVisitRequestList for the selected patient and finishes the
 * current activity.
 */
package com.lanrano.aiimsgeneric.eVisit;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import com.lanrano.aiimsgeneric.util.ActivityCollector;
import com.lanrano.aiimsgeneric.util.AppConstants;

public final class DeptUnitDialogClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final eVisitDeptUnitList activity;

    public DeptUnitDialogClickListener(eVisitDeptUnitList activity,int action)
    {
        this.action=action;
        this.activity=activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {

        // The which argument is ignored, so one listener reacts the same way to whichever button
        // it is attached to.
        switch (action)
        {
            case 0:
                dialog.dismiss();
                ActivityCollector.finishAllExceptHome();
                break;

            case 1:
                dialog.dismiss();
                ActivityCollector.finishAllExceptHome();
                break;

            case 2:
                dialog.cancel();
                ActivityCollector.finishAllExceptHome();
                break;

            case 3:

                // Case 3 does not dismiss the dialog, so it stays open behind the settings screen.
                final Intent iGPS= new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                activity.startActivity(iGPS);
                break;


            case 4:
                dialog.cancel();
                ActivityCollector.finishAllExceptHome();
                break;

            default:
            {
                dialog.dismiss();
                Intent zIntent=new Intent(activity,eVisitRequestList.class);
                zIntent.putExtra("hospcode", AppConstants.hospCode);
                zIntent.putExtra("mobileno", activity.selectedPatient.mobileNo);
                zIntent.putExtra("crno", activity.selectedPatient.forSpinner);
                activity.startActivity(zIntent);
                activity.finish();
            }
        }
    }
}
