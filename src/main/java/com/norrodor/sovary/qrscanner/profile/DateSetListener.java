package com.norrodor.sovary.qrscanner.profile;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.EditText;

import com.norrodor.sovary.qrscanner.registrationmobileno.CreateProfile;
import com.norrodor.sovary.qrscanner.registrationmobileno.DobPickerClickListener;

/**
 * Receives the date of birth picked in a date dialog and writes it into the form as day/month/year
 * (month counted from 1). Mode 1: the ABHA profile form (DobPickerClickListener), which also keeps
 * the day, month and year for the request. Mode 2: the older health-ID form, whose date field is
 * R.id.abdmdob.
 */
public final class DateSetListener implements DatePickerDialog.OnDateSetListener {
    public final int mode;
    public final Object owner;

    public DateSetListener(int mode, Object owner) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        String day = String.valueOf(dayOfMonth);
        String monthOfYear = String.valueOf(month + 1);
        String text = day + "/" + monthOfYear + "/" + year;
        if (this.mode == 1) {
            CreateProfile profile = ((DobPickerClickListener) this.owner).profile;
            profile.pendingState = day;
            profile.pendingDistrict = monthOfYear;
            profile.pendingGender = String.valueOf(year);
            profile.dob = text;
            profile.dobFeild.setText(text);
            profile.dobFeild.setError(null);
        } else {
            EditText field = ((Activity) this.owner).findViewById(com.lanrano.aiimsjammu.R.id.abdmdob);
            field.setText(text);
        }
    }
}
