/*
 * Closes the ShowAbhaAddressActivity it was built with whenever the view it is set on is clicked.
 */
package com.norrodor.sovary.qrscanner.registrationwithabhanumber;

import android.view.View;

public final class FinishClickListener implements View.OnClickListener {
    public final ShowAbhaAddressActivity activity;

    public FinishClickListener(ShowAbhaAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Only closes this screen: no next screen is started and no extras are passed on.
        activity.finish();
    }
}
