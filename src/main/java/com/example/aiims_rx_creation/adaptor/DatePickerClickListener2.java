/*
 * Opens a date picker for the start-date field of the drug form, opening on today's date, and has
 * DateSetHandler in mode 0 write the chosen date as yyyy-MM-dd.
 */
package com.example.aiims_rx_creation.adaptor;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;

import java.util.Calendar;

public final class DatePickerClickListener2 implements View.OnClickListener {
    public final PrescriptionAdapter owner;
    public final DosageFormHolder form;

    public DatePickerClickListener2(PrescriptionAdapter owner, DosageFormHolder form) {
        this.owner = owner;
        this.form = form;
    }

    @Override
    public void onClick(View view) {
        EditText dateField = form.strengthInput;
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        DateSetHandler listener = new DateSetHandler(this, dateField, 0);
        DatePickerDialog dialog = new DatePickerDialog(owner.context, listener, year, month, day);
        DatePicker datePicker = dialog.getDatePicker();
        
        // The minimum is one second before now, so today can still be picked while earlier days
        // are blocked.
        datePicker.setMinDate(System.currentTimeMillis() - 1000L);
        dialog.show();
    }
}
