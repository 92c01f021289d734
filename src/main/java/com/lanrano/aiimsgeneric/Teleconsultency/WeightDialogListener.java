/*
 * Opens a weight entry dialog for the screening form with a single wheel from 1 to 200 that starts
 * at 65. Done passes the picker to DialogClickHandler with code 3; Cancel passes the activity to
 * ClearTextDialogListener with code 0, where the height dialog uses 1.
 */
package com.lanrano.aiimsgeneric.Teleconsultency;

import android.app.AlertDialog;
import android.view.View;
import android.widget.NumberPicker;

import com.norrodor.sovary.qrscanner.registration.DialogClickHandler;
import com.lanrano.aiimsjammu.R;

public final class WeightDialogListener implements  View.OnClickListener {
    public final ScreeningActivity activity;

    public WeightDialogListener(ScreeningActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ScreeningActivity thisActivity= this.activity;

        AlertDialog.Builder mBuilder = new AlertDialog.Builder(thisActivity);
        View mView = thisActivity.getLayoutInflater().inflate(R.layout.weight_dialog, null);
        mBuilder.setView(mView);
        NumberPicker numberPicker = (NumberPicker)mView.findViewById(R.id.dialog_number_picker);
        // The maximum is set before the value because NumberPicker clamps setValue to its current
        // range, and the default maximum of 0 would turn 65 into 0.
        numberPicker.setMaxValue(200);
        numberPicker.setValue(65);
        numberPicker.setMinValue(1);
        numberPicker.setWrapSelectorWheel(false);
        numberPicker.setOnValueChangedListener(new NumberPickerChangeListener(0));
        mBuilder.setPositiveButton("Done", new DialogClickHandler(3,thisActivity, numberPicker));
        mBuilder.setNegativeButton("Cancel", new ClearTextDialogListener(thisActivity, 0));
        AlertDialog dialog = mBuilder.create();
        dialog.show();

    }
}
