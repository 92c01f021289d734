/*
 * Keeps the adapter's selected date or duration in step with a text field and, on each text
 * change, sends the whole entry to AppConfig.updateEntry. Mode 0 writes the date and any other
 * mode writes the duration. The other value is read back from the adapter, so two watchers sharing
 * one adapter always send the latest of both together with the adapter's type, value and code.
 */
package com.example.aiims_rx_creation.adaptor;

import android.text.Editable;
import android.text.TextWatcher;

import com.example.aiims_rx_creation.util.AppConfig;

public final class FieldTextWatcher implements TextWatcher {

    public final int mode;
    public final PrescriptionAdapter form;
    public final AppConfig summary;

    public FieldTextWatcher(PrescriptionAdapter form, AppConfig summary, int mode) {
        this.mode = mode;
        this.form = form;
        this.summary = summary;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        PrescriptionAdapter adapter = this.form;
        // Non-zero modes update the duration; e.g. typing "5" stores "5" as selectedDuration and
        // sends it with the current selectedDate.
        if (this.mode != 0) {
            String durationText = s.toString();
            adapter.selectedDuration = durationText;
            this.summary.updateEntry(adapter.defaultType, adapter.selectedValue,
                    durationText, adapter.defaultCode, adapter.selectedDate);
        } else {
            String dateText = s.toString();
            adapter.selectedDate = dateText;
            this.summary.updateEntry(adapter.defaultType, adapter.selectedValue,
                    adapter.selectedDuration, adapter.defaultCode, dateText);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
