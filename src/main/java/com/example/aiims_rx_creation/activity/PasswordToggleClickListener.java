/*
 * Switches the login password field between masked and plain text on each click, reading the field
 * through the LoginDrDesk it was built with. After switching, it moves the cursor to the end of
 * the text.
 */
package com.example.aiims_rx_creation.activity;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

/**
 * Eye icon of the login form: shows or hides the password, keeping the cursor at the end.
 */
public final class PasswordToggleClickListener implements View.OnClickListener {

    public final LoginDrDesk activity;

    public PasswordToggleClickListener(LoginDrDesk activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        LoginDrDesk login = this.activity;
        // Only a PasswordTransformationMethod counts as masked. Any other method, including none
        // (null), leads to the else branch, which masks the field.
        if (login.passwordField.getTransformationMethod() instanceof PasswordTransformationMethod) {
            login.passwordField.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            login.passwordField.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // The selection index equals the text length, so for "abc1" the cursor lands at 4, after
        // the last character, whichever way the toggle went.
        login.passwordField.setSelection(login.passwordField.getText().length());
    }
}
