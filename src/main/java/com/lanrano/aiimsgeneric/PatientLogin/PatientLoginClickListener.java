/*
 * Switches the login screen from the options list to the patient login form, clears the input
 * field and sets the form title.
 */
package com.lanrano.aiimsgeneric.PatientLogin;

import android.view.View;

public final class PatientLoginClickListener implements View.OnClickListener {
    public final LoginMainScreenActivity activity;

    public PatientLoginClickListener(LoginMainScreenActivity a) {
        this.activity = a;

    }

    @Override
    public void onClick(View v) {
        // 8 is View.GONE and 0 is View.VISIBLE.
        this.activity.loginOptionsLayout.setVisibility(8);
        this.activity.patientLoginLayout.setVisibility(0);
        this.activity.loginFormLayout.setVisibility(0);
        this.activity.inputField.setText("");
        this.activity.loginTitle.setText("Login as Patient");
    }
}
