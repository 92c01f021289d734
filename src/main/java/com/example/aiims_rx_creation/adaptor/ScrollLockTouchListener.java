package com.example.aiims_rx_creation.adaptor;

import android.view.MotionEvent;
import android.view.View;


/**
 * Mode 0 lets a nested scrolling child keep its gesture; other modes return fixed results.
 */
public final class ScrollLockTouchListener implements View.OnTouchListener {
    public final int mode;

    public ScrollLockTouchListener(int mode) {
        this.mode = mode;
    }

    public boolean onTouch(View view, MotionEvent event) {
        switch (this.mode) {
            default:
                // Returning true consumes the touch, so the view itself gets no further handling.
                return true;
            case 0:
                // Keep the parent from stealing the touch so the child can scroll
                view.getParent().requestDisallowInterceptTouchEvent(true);
                // Returns false so the view still handles and scrolls with the touch.
                return false;

        }
    }
}
