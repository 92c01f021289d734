/*
 * Dialog button listener for the doctor drawer activity; the action code given at construction
 * fixes its behaviour.
 */
package com.lanrano.aiimsgeneric.DoctorLogin;

import android.content.DialogInterface;

public final class DoctorExitClickListener implements DialogInterface.OnClickListener {
    // 0 only dismisses the dialog, any other value closes the activity
    public final int action;
    public final DoctorDrawerHomeActivity activity;
    public DoctorExitClickListener(DoctorDrawerHomeActivity p4, int i){
        this.action = i;
        this.activity = p4;
    }
    @Override 
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        // The clicked button index n is ignored; only the action set at construction decides the
        // outcome.
        switch (this.action) {
            case 0:
                break;
            default:
                this.activity.finish();
                break;
        }
    }
}
