package com.norrodor.sovary.qrscanner.registration;

import android.content.DialogInterface;
import android.widget.NumberPicker;

import com.lanrano.aiimsgeneric.Teleconsultency.ScreeningActivity;

/**
 * "Done" of the screening form's weight picker (code 3): writes the picked weight into the
 * weight field.
 */
public final class DialogClickHandler implements DialogInterface.OnClickListener {
    public final int mode;
    public final ScreeningActivity activity;
    public final NumberPicker picker;

    public DialogClickHandler(int mode, ScreeningActivity activity, NumberPicker picker) {
        this.mode = mode;
        this.activity = activity;
        this.picker = picker;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.weightView.setText(String.valueOf(picker.getValue()));
        dialog.dismiss();
    }
}
