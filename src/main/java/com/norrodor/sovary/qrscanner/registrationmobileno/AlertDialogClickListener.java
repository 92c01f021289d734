/*
 * Handles a dialog button press for ResponseAbhaAddressCreationActivity. Both cases cancel the
 * dialog first. Then a buttonType of 0 calls the activity's submitAbhaAddress, and any other value
 * calls ActivityStack.finishAllExceptLogin.
 */
package com.norrodor.sovary.qrscanner.registrationmobileno;

import android.content.DialogInterface;

import com.norrodor.sovary.qrscanner.util.ActivityStack;

public final class AlertDialogClickListener implements DialogInterface.OnClickListener {
    public final int buttonType;
    public final ResponseAbhaAddressCreationActivity activity;
    public AlertDialogClickListener(ResponseAbhaAddressCreationActivity activity, int buttonType) {
        this.buttonType = buttonType;
        this.activity = activity;
    }
    public void onClick(DialogInterface dialog, int which) {
        switch (buttonType) {
            case 0:
                dialog.cancel();
                activity.submitAbhaAddress();
                break;
            default:
                dialog.cancel();
                ActivityStack.finishAllExceptLogin();
                break;
        }
    }
}
