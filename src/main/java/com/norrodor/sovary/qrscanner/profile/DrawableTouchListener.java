package com.norrodor.sovary.qrscanner.profile;

import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

/**
 * Read-only field of a KYC-verified ABHA profile: a touch on its information icon (the right
 * drawable) shows why it can't be edited; the touch is consumed so the field never takes focus.
 */
public final class DrawableTouchListener implements View.OnTouchListener {
    public final EditAbhaProfileActivity activity;
    public final EditText field;
    public final String message;

    public DrawableTouchListener(EditAbhaProfileActivity activity, EditText field, String message) {
        this.activity = activity;
        this.field = field;
        this.message = message;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            Drawable icon = field.getCompoundDrawables()[2];
            if (icon != null && event.getRawX() >= field.getRight() - icon.getBounds().width()) {
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
            }
        }
        return true;
    }
}
