/*
 * Holds the views of the medicine dosing form row. The constructor assigns no fields, so whoever
 * builds the holder must set them before any listener uses them.
 */
package com.example.aiims_rx_creation.adaptor;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class DosageFormHolder extends RecyclerView.ViewHolder {
    public TextView headerText;

    public Button addButton;

    public Button clearButton;

    public RecyclerView medicineList;

    public RecyclerView dosageList;

    /**
     * doseSlot1 to doseSlot4 are written by FrequencySelectListener, which fills them by the
     * chosen frequency and shows or hides frequencyLayout.
     */
    public EditText
            durationInput,
            strengthInput,
            instructionsInput,
            remarksInput,
            doseSlot1,
            doseSlot2,
            doseSlot3,
            doseSlot4;

    public AutoCompleteTextView medicineInput;
    public AutoCompleteTextView dosageInput;
    public AutoCompleteTextView frequencyInput;
    public EditText quantityInput;

    public LinearLayout frequencyLayout;


    public DosageFormHolder(View itemView) {
        super(itemView);
    }
}
