/*
 * Handles a dialog button for LoginMainScreenActivity. Kind 0 leaves the activity running, while
 * any other kind closes it with finish().
 */
package com.lanrano.aiimsgeneric.PatientLogin;

import android.content.DialogInterface;

public final class FinishActivityClickListener implements DialogInterface.OnClickListener {
    public final LoginMainScreenActivity activity;
    public final int kind;

    public FinishActivityClickListener(LoginMainScreenActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
                break;
            default:
                this.activity.finish();
                break;
        }
    }
}
