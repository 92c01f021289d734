/*
 * On any click, calls ActivityStack.finishAllExceptLogin; it holds no state and reads nothing from
 * the clicked view.
 */
package com.norrodor.sovary.qrscanner.registrationmobileno;

import android.view.View;

import com.norrodor.sovary.qrscanner.util.ActivityStack;

public final class UtilClickListener implements View.OnClickListener {
    public void onClick(View view) {
        ActivityStack.finishAllExceptLogin();
    }
}
