/*
 * Writes a date chosen in a DatePickerDialog into an EditText, in one of two formats chosen by
 * mode.
 */
package com.example.aiims_rx_creation.adaptor;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;

/** Handles date selection from DatePickerDialog and updates the EditText. */
public final class DateSetHandler implements DatePickerDialog.OnDateSetListener {
    public final EditText dateField;
    public final View.OnClickListener clickListener;

    /**
     * Mode 0 writes yyyy-MM-dd and nothing else; any other mode writes dd-MM-yyyy and also
     * notifies the adapter, which needs clickListener to be a DatePickerClickListener.
     */
    public final int mode;

    public DateSetHandler(View.OnClickListener listener, EditText dateField, int i) {
        this.mode = i;
        clickListener = listener;
        this.dateField = dateField;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        int i = this.mode;
        EditText editText = (EditText) this.dateField;
        switch (i) {
            case 0:
                // DatePicker months start at 0, hence the +1: month 0 and day 5 give "-01-05".
                editText.setText(String.format("%d-%02d-%02d", year, month + 1, day));
                return;
            default:
                String selectedDate = String.format("%02d-%02d-%d", day, month + 1, year);
                editText.setText(selectedDate);
                DatePickerClickListener dpcl = (DatePickerClickListener) clickListener;
                PrescriptionAdapter parent = dpcl.host;
                // The date is stored on the adapter before the helper is called, and the helper
                // receives it with the adapter's defaultType, selectedDuration, defaultCode and
                // selectedDate.
                parent.selectedValue = selectedDate;
                PrescriptionAdapter adapter = dpcl.host;
                dpcl.helper.onDateSelected(adapter.defaultType, selectedDate, adapter.selectedDuration, adapter.defaultCode, adapter.selectedDate);
        }
    }
}
