package com.lanrano.aiimsgeneric.eVisit;

import android.content.DialogInterface;
import android.content.Intent;

import com.lanrano.aiimsgeneric.util.AppConstants;

/**
 * Click listener for the buttons of the dialogs shown by EVisitResponseListener
 */
public final class ViewRequestClickListener implements DialogInterface.OnClickListener {
    /**
     * Chosen by the caller: 0 after a successful request, 1 after a status "0" reply.
     */
    public final int action;
    public final EVisitResponseListener responseListener;

    /**
     * @param responseListener instance of the calling class (EVisitResponseListener)
     * @param action 0 opens the request list, any other value closes the activity
     */

    public ViewRequestClickListener(EVisitResponseListener responseListener,int action)
    {
        this.action=action;
        this.responseListener= responseListener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (action)
        {
            // Action 0 opens eVisitRequestList with the hospital code, mobile number and CR number
            // from the activity's locationHelper, then finishes the current activity so back does
            // not return here.
            case 0:
            {
                dialog.dismiss();
                Intent zIntent=new Intent(responseListener.activity,eVisitRequestList.class);
                zIntent.putExtra("hospcode", AppConstants.hospCode);
                zIntent.putExtra("mobileno", responseListener.activity.locationHelper.getMobileNo());
                zIntent.putExtra("crno", responseListener.activity.locationHelper.getCrNo());
                responseListener.activity.startActivity(zIntent);
                responseListener.activity.finish();
                break;
            }

            // Any other action only dismisses the dialog and closes the activity.
            default:
            {
                dialog.dismiss();
                responseListener.activity.finish();
            }
        }
    }
} // end of ViewRequestClickListener
