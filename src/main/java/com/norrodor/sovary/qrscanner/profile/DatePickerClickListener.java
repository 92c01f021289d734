/*
 * Builds a DatePickerDialog on the date held in the editor's day, month and year strings. When a
 * date is picked, the dialog writes the date back to those strings and to the date field.
 */
package com.norrodor.sovary.qrscanner.profile;

import android.app.DatePickerDialog;
import android.view.View;

/**
 * Opens the date-of-birth picker of the ABHA profile editor on the date currently in the form.
 */
public final class DatePickerClickListener implements View.OnClickListener {
    public final EditAbhaProfileActivity activity;

    public DatePickerClickListener(EditAbhaProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        EditAbhaProfileActivity parent = this.activity;
        // A blank or non-numeric part falls back, so the picker opens on 1/1/2000 when nothing is
        // set; the stored month counts from 1, and the picker counts from 0, hence the minus one.
        int year = parse(parent.yearofbirth, 2000);
        int month = parse(parent.monthofbirth, 1) - 1;
        int day = parse(parent.dayofbirth, 1);
        parent.datePickerDialog = new DatePickerDialog(parent, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(android.widget.DatePicker view, int y, int m, int d) {
                // The picker reports the month from 0, so March (2) is stored as "3" and shown as,
                // say, 5/3/1990.
                parent.dayofbirth = String.valueOf(d);
                parent.monthofbirth = String.valueOf(m + 1);
                parent.yearofbirth = String.valueOf(y);
                parent.editTextDate.setText(parent.dayofbirth + "/" + parent.monthofbirth + "/" + parent.yearofbirth);
            }
        }, year, Math.max(month, 0), day);
        // Dates after the current moment can't be chosen.
        parent.datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        parent.datePickerDialog.show();
    }

    /**
     * Catching RuntimeException covers both a null value (NullPointerException from trim) and a
     * non-numeric one (NumberFormatException).
     */
    private static int parse(String value, int fallback) {
        try {
            return Integer.parseInt(value.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }
}
