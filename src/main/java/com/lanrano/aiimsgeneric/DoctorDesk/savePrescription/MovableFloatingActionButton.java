/*
 * Lets the user drag a floating action button inside its parent while still treating a short tap
 * as a click. The button registers itself as its own touch listener, so onTouch receives its
 * gestures. ACTION_DOWN records the raw screen position and the offset to the view's corner.
 * ACTION_MOVE repositions the view, clamped to the parent minus the layout margins. ACTION_UP
 * calls performClick only when the finger moved less than 10 pixels on both axes. The public
 * fields carry that state from the down event to the later events.
 */
package com.lanrano.aiimsgeneric.DoctorDesk.savePrescription;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class MovableFloatingActionButton extends FloatingActionButton implements View.OnTouchListener {

    public float downRawX, downRawY;
    public float offsetX, offsetY;

    public MovableFloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnTouchListener(this);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int action = motionEvent.getAction();

        // The cast requires the parent to give this view MarginLayoutParams; any other params type
        // throws ClassCastException on every touch.
        ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) view.getLayoutParams();

        if (action == MotionEvent.ACTION_DOWN) {
            downRawX = motionEvent.getRawX();
            downRawY = motionEvent.getRawY();
            // Storing the offset keeps the grab point under the finger: a view at x=200 touched at
            // raw x=250 gives offsetX=-50, and a move to raw x=300 places the view at 250.
            offsetX = view.getX() - downRawX;
            offsetY = view.getY() - downRawY;
            return true;

        } else if (action == MotionEvent.ACTION_MOVE) {
            int viewWidth = view.getWidth();
            int viewHeight = view.getHeight();
            View viewParent = (View) view.getParent();
            int parentWidth = viewParent.getWidth();
            int parentHeight = viewParent.getHeight();
            float newX = motionEvent.getRawX() + offsetX;
            newX = Math.max(margins.leftMargin, newX); // Don't allow the FAB past the left hand side of the parent
            // For a 1080-pixel-wide parent, a 168-pixel button and a 16-pixel right margin, x is
            // capped at 896.
            newX = Math.min(parentWidth - viewWidth - margins.rightMargin, newX); // Don't allow the FAB past the right hand side of the parent
            float newY = motionEvent.getRawY() + offsetY;
            newY = Math.max(margins.topMargin, newY); // Don't allow the FAB past the top of the parent
            newY = Math.min(parentHeight - viewHeight - margins.bottomMargin, newY); // Don't allow the FAB past the bottom of the parent
            // A zero duration moves the view at once, so it tracks the finger without lag.
            view.animate()
                    .x(newX)
                    .y(newY)
                    .setDuration(0)
                    .start();

            return true;

        } else if (action == MotionEvent.ACTION_UP) {
            float upRawX = motionEvent.getRawX();
            float upRawY = motionEvent.getRawY();
            float upDX = upRawX - downRawX;
            float upDY = upRawY - downRawY;
            // A press that drifts by 8 pixels horizontally and 5 vertically still counts as a tap;
            // a move of 10 pixels or more on either axis counts as a drag and no click fires.
            if (Math.abs(upDX) < 10 && Math.abs(upDY) < 10) {
                return performClick();
            }
            return true;
        }
        // Any other action, such as ACTION_CANCEL, goes to the standard FloatingActionButton touch
        // handling.
        return super.onTouchEvent(motionEvent);
    }
}
