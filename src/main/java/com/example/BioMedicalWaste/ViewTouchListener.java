package com.example.BioMedicalWaste;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * The mode picks how the target is cast, so target must match the mode it was built with.
 */
public final class ViewTouchListener implements View.OnTouchListener {
    public final int mode;
    public final Object target;

    public ViewTouchListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (mode) {
            case 0: {

                ((BmwDashboardActivity) target).locationDropdown.dismiss();
                // Returning true consumes the touch after closing the dropdown.
                return true;
            }
            case 2: {
                com.google.android.material.textfield.k textFieldHelper = (com.google.android.material.textfield.k) target;
                // Only action 1 (ACTION_UP) is handled; other actions pass through untouched.
                if (event.getAction() != 1) {
                    return false;
                }
                // A gap below zero means the clock went backwards; that and any gap over 300 ms
                // reset the flag before u() runs.
                long currentTimeMillis = System.currentTimeMillis() - textFieldHelper.o;
                if (currentTimeMillis < 0 || currentTimeMillis > 300) {
                    textFieldHelper.m = false;
                }
                textFieldHelper.u();
                textFieldHelper.m = true;
                textFieldHelper.o = System.currentTimeMillis();
                return false;
            }
            default: {
                return ((GestureDetector) ((com.example.imeddeskchatbot.Util.GestureTouchListener) target).gestureDetector).onTouchEvent(event);
            }
        }
    }

}
