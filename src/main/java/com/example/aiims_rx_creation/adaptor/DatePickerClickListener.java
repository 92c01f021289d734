/*
 * On each click, reads today's date and builds a new DatePickerDialog whose result goes to a
 * DateSetHandler made with this listener, the row's remarksInput and the code 1.
 */
package com.example.aiims_rx_creation.adaptor;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.EditText;

import com.example.aiims_rx_creation.util.AppConfig;

import java.util.Calendar;

/*
 * Click listener on a prescription row field: opens a DatePickerDialog
 * starting at today that does not allow past dates.
 */
public final class DatePickerClickListener implements View.OnClickListener {
    public final PrescriptionAdapter host;
    public final ItemFormHolder holder;
    public final AppConfig helper;

    public DatePickerClickListener(PrescriptionAdapter host, ItemFormHolder holder, AppConfig helper) {
        this.host = host;
        this.holder = holder;
        this.helper = helper;
    }

    @Override
    public void onClick(View view) {
        EditText remarksInput = holder.remarksInput;
        int year, month, day;
        // Read on every click, so the dialog always opens on the current day; MONTH is zero-based,
        // the same numbering DatePickerDialog expects.
        final Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH);
        day = c.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(host.context,
                new DateSetHandler(this, remarksInput, 1),
                year, month, day);
        // Going back one second keeps the minimum at or before the moment c was read, so the
        // opening day stays selectable while earlier days are blocked.
        datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
        datePickerDialog.show();
    }
}
