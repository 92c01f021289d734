/*
 * Touch handler that in mode 0 closes the dashboard's location popup and consumes the touch. Other
 * modes return false so the view handles the touch as usual. Mode 0 requires target to be a
 * BmwDashboardActivity.
 */
package com.example.BioMedicalWaste;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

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

                ((BmwDashboardActivity) target).locationPopup.dismiss();
                return true;
            }
            default:
                return false;
        }
    }

}
