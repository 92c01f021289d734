package com.norrodor.sovary.qrscanner.login;

import android.app.Activity;
import android.widget.CompoundButton;

import com.norrodor.sovary.qrscanner.registrationmobileno.CreateAbhaWithMobileNoLogin;
import com.norrodor.sovary.qrscanner.registrationwithabhanumber.CreateAbhaAddressWithAbhaNumberActivity;

/**
 * Consent checkbox of the ABHA creation screens: the continue button is usable only while the box
 * is checked. Mode 4 is CreateAbhaWithMobileNoLogin, mode 5 CreateAbhaAddressWithAbhaNumberActivity.
 */
public final class ButtonToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final Activity activity;
    public final int mode;

    public ButtonToggleListener(Activity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (this.mode) {
            case 4:
                ((CreateAbhaWithMobileNoLogin) this.activity).loginButton.setEnabled(isChecked);
                return;
            default:
                ((CreateAbhaAddressWithAbhaNumberActivity) this.activity).loginButton.setEnabled(isChecked);
        }
    }
}
