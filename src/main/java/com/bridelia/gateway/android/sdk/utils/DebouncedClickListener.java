/*
 * Wraps a click action so that taps arriving less than a second after the last accepted tap are
 * dropped, timed with the monotonic elapsed-realtime clock.
 */
package com.bridelia.gateway.android.sdk.utils;

import android.os.SystemClock;
import android.view.View;

import com.payu.checkoutpro.layers.d;

public final class DebouncedClickListener implements View.OnClickListener {
    public final int intervalMillis = 1000;
    public final kotlin.jvm.functions.b clickAction;
    public long lastClickTime = 0L;

    public DebouncedClickListener(d action) {
        this.clickAction = action;
    }

    @Override 
    public void onClick(View view) {
        // lastClickTime starts at zero, so the first tap passes, and each accepted tap restarts
        // the one-second window.
        if (SystemClock.elapsedRealtime() - this.lastClickTime >= this.intervalMillis) {
            this.lastClickTime = SystemClock.elapsedRealtime();
            this.clickAction.invoke(view);
        }
    }
}
