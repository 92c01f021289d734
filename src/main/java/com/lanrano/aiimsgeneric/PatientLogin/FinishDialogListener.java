/*
 * Responds to a dialog button for SelectCrActivity using a code fixed at construction. Code 0 does
 * nothing beyond the dialog's own dismissal, and any other code finishes the activity.
 */
package com.lanrano.aiimsgeneric.PatientLogin;

import android.content.DialogInterface;

public final class FinishDialogListener implements DialogInterface.OnClickListener {
    public final int which;
    public final SelectCrActivity activity;

    public FinishDialogListener(SelectCrActivity selectCrActivity, int i) {
        this.which = i;
        this.activity = selectCrActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The index passed to onClick is ignored; only the stored code decides whether the
        // activity closes.
        switch (this.which) {
            case 0:
                break;
            default:
                this.activity.finish();
                break;
        }
    }
}
