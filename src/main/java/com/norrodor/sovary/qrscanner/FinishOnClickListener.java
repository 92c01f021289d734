/*
 * Closes the held ResponseScreenActivity by calling finish on any click; ResponseScreenActivity
 * attaches one to its action button.
 */
package com.norrodor.sovary.qrscanner;

import android.view.View;

public final class FinishOnClickListener implements View.OnClickListener {
    public final ResponseScreenActivity screen;

    public FinishOnClickListener(ResponseScreenActivity screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        screen.finish();
    }
}
