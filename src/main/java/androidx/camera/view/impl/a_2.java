/*
 * Gesture listener whose callbacks branch on the mode held in a. Only onSingleTapUp departs from
 * the SimpleOnGestureListener defaults, returning true in modes 1 and 2 so the detector treats the
 * tap as consumed. Every other callback, and every other mode, passes the event on to the
 * superclass.
 */
package androidx.camera.view.impl;

import android.view.GestureDetector;
import android.view.MotionEvent;



public final class a_2 extends GestureDetector.SimpleOnGestureListener {
    // Selects which kind of target b is and how its gestures are handled.
    public int a;
    public final Object b;

    /**
     * Stores the mode and the target as given, with no range check, so an unknown mode simply
     * reaches the default branches.
     */
    public a_2(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener
    public final boolean onDoubleTap(MotionEvent e) {
        // Every branch, modes 1 to 3 included, returns the superclass result, so the mode has no
        // effect on double taps.
        switch (this.a) {
            case 1:
            case 2:
            default:
                return super.onDoubleTap(e);
            case 3:
                return super.onDoubleTap(e);
        }
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener
    public final void onLongPress(MotionEvent e) {
        switch (this.a) {
            case 5:
            default:
                super.onLongPress(e);
                return;
        }
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener
    public final boolean onSingleTapUp(MotionEvent e) {
        // Modes 1 and 2 return true to report the tap as handled; mode 3 and any other value
        // return the superclass result.
        switch (this.a) {
            case 1:
                return true;
            case 2:
                return true;
            case 3:
                return super.onSingleTapUp(e);
            default:
                return super.onSingleTapUp(e);
        }
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // Ignores the mode and always forwards the scroll to the superclass.
        return super.onScroll(e1, e2, distanceX, distanceY);
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener
    public final boolean onSingleTapConfirmed(MotionEvent e) {
        switch (this.a) {
            case 4:
            default:
                return super.onSingleTapConfirmed(e);
            case 5:
                return super.onSingleTapConfirmed(e);
        }
    }
}
