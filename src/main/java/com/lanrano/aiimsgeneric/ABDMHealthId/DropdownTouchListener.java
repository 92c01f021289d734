package com.lanrano.aiimsgeneric.ABDMHealthId;

import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;

/**
 * Opens the choices of a dropdown field when it is touched; the touch goes on to the field.
 */
public final class DropdownTouchListener implements View.OnTouchListener {
    public final AutoCompleteTextView field;
    public final int kind;

    public DropdownTouchListener(AutoCompleteTextView field, int kind) {
        this.field = field;
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            field.showDropDown();
        }
        return false;
    }
}
