/*
 * Opens a height entry dialog for the screening form with separate feet and inch wheels, starting
 * at 5 feet 5 inches. Done passes both pickers to TimePickerDialogListener; Cancel hands the
 * activity to ClearTextDialogListener with code 1, where the weight dialog passes 0.
 */
package com.lanrano.aiimsgeneric.Teleconsultency;

import android.app.AlertDialog;
import android.view.View;
import android.widget.NumberPicker;

import com.lanrano.aiimsjammu.R;

public final class HeightDialogListener implements  View.OnClickListener {

    public final ScreeningActivity activity;

    public HeightDialogListener(ScreeningActivity activity) {


        this.activity = activity;
    }


    @Override
    public void onClick(View v) {

        ScreeningActivity thisActivity= this.activity;

        AlertDialog.Builder mBuilder = new AlertDialog.Builder(thisActivity);
        View mView = thisActivity.getLayoutInflater().inflate(R.layout.height_dialog, null);
        mBuilder.setView(mView);
        // feet
        NumberPicker numberPicker = (NumberPicker)mView.findViewById(R.id.dialog_number_picker);
        // The maximum is raised before setValue because NumberPicker clamps the value to its
        // current range; the feet range ends up as 1 to 9.
        numberPicker.setMaxValue(9);
        numberPicker.setValue(5);
        numberPicker.setMinValue(1);
        // Without wrapping, scrolling stops at the ends instead of jumping from 9 back to 1.
        numberPicker.setWrapSelectorWheel(false);
        numberPicker.setOnValueChangedListener(new NumberPickerChangeListener(1));
        // inches
        NumberPicker numberPicker2 = (NumberPicker)mView.findViewById(R.id.dialog_inches);
        // Inches run 0 to 11, so a full foot can never be entered as 12 inches.
        numberPicker2.setMaxValue(11);
        numberPicker2.setValue(5);
        numberPicker2.setMinValue(0);
        numberPicker2.setWrapSelectorWheel(false);
        numberPicker2.setOnValueChangedListener(new NumberPickerChangeListener(2));

        mBuilder.setPositiveButton("Done", new TimePickerDialogListener(thisActivity, numberPicker, numberPicker2));
        mBuilder.setNegativeButton("Cancel", new ClearTextDialogListener(thisActivity, 1));
        AlertDialog dialog = mBuilder.create();
        dialog.show();

    }
}
