/*
 * Hides the soft keyboard when a CreateProfile field is touched. It uses the window token of the
 * view picked by fieldIndex: 0 is dobFeild, 1 is spinnergender, 2 is spinnerDistrict, and any
 * other value is spinnerstate.
 */
package com.norrodor.sovary.qrscanner.registrationmobileno;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class HideKeyboardOnTouchListener implements View.OnTouchListener {
    public final int fieldIndex;
    public final CreateProfile profile;
    public HideKeyboardOnTouchListener(CreateProfile mCreateProfile, int mIndex) {
        this.fieldIndex = mIndex;
        this.profile = mCreateProfile;
    }
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (fieldIndex) {
            case 0:
                // Each case fetches InputMethodManager from the application context and passes
                // flags 0, which request no special hiding behaviour.
                InputMethodManager imm = (InputMethodManager)
                        profile.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(profile.dobFeild.getWindowToken(), 0);
                break;

            case 1:
                InputMethodManager imm2 = (InputMethodManager)
                        profile.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm2.hideSoftInputFromWindow(profile.spinnergender.getWindowToken(), 0);
                break;

            case 2:
                InputMethodManager imm3 = (InputMethodManager)
                        profile.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm3.hideSoftInputFromWindow(profile.spinnerDistrict.getWindowToken(), 0);
                break;

            default:
                InputMethodManager imm4 = (InputMethodManager)
                        profile.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm4.hideSoftInputFromWindow(profile.spinnerstate.getWindowToken(), 0);
                break;
        }
        // Returning false leaves the touch unconsumed, so the touched field still handles it as
        // usual; for example, a spinner still opens its drop-down.
        return false;
    }
}
