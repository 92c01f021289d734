/*
 * Finishes the ShowAbhaAddressActivity it was built with whenever its view is clicked, and does
 * nothing else.
 */
package com.norrodor.sovary.qrscanner.registrationmobileno;

import android.view.View;

public final class FinishOnClickListener implements View.OnClickListener {
    public final ShowAbhaAddressActivity activity;
    public FinishOnClickListener(ShowAbhaAddressActivity activity) {
        this.activity = activity;
    }
    public void onClick(View view) {
        activity.finish();
    }
}
