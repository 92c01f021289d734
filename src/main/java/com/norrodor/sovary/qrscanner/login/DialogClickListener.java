package com.norrodor.sovary.qrscanner.login;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.lanrano.aiimsgeneric.PatientLogin.AbhaOrRegisterClickListener;
import com.lanrano.aiimsgeneric.Registration.RegistrationActivity;

/**
 * Confirming button of the app's message dialogs.
 * 3: payment status "OK" closes the status screen. 4: tariff billing "Transaction Failed" "OK"
 * closes the dialog. 5: "exit application?" "Yes" closes the app. 6: "register a new patient?"
 * "Proceed" opens the registration screen. 7: "Go to Dashboard" leaves the prescription screen.
 * 8: "No Reports Available" "OK" closes the dialog.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final Object owner;
    public final int mode;

    public DialogClickListener(Object owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (this.mode) {
            case 3:
            case 7:
                dialog.dismiss();
                ((Activity) this.owner).finish();
                return;
            case 5:
                ((Activity) this.owner).finishAffinity();
                return;
            case 6: {
                Activity activity = ((AbhaOrRegisterClickListener) this.owner).fragment.getActivity();
                if (activity != null) {
                    activity.startActivity(new Intent(activity, RegistrationActivity.class));
                }
                return;
            }
            default:
                dialog.dismiss();
        }
    }
}
