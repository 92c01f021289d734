/*
 * Opens a date picker over CreateProfile, starting on the year, month and day of a Calendar taken
 * when the listener was built, and hands the chosen date to a DateSetListener created with 1 and
 * this listener.
 */
package com.norrodor.sovary.qrscanner.registrationmobileno;

import android.app.DatePickerDialog;
import android.view.View;

import com.norrodor.sovary.qrscanner.profile.DateSetListener;

import java.util.Calendar;

public final class DobPickerClickListener implements View.OnClickListener {
    public final CreateProfile profile;
    /**
     * Captured once in the constructor rather than on each click, so the picker always opens on
     * the date the listener was created.
     */
    public final Calendar calendar;
    public DobPickerClickListener(CreateProfile mCreateProfile) {
        this.profile = mCreateProfile;
        this.calendar = Calendar.getInstance();
    }

    public void onClick(View view) {
        DateSetListener listener = new DateSetListener(1, this);
        DatePickerDialog dialog = new DatePickerDialog(this.profile, listener, this.calendar.get(Calendar.YEAR), this.calendar.get(Calendar.MONTH), this.calendar.get(Calendar.DAY_OF_MONTH));
        // Stored in profile.mDatePicker, replacing any earlier dialog there, and shown through
        // that field.
        profile.mDatePicker = dialog;
        profile.mDatePicker.show();
    }
}
