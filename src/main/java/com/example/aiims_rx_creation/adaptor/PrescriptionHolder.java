/*
 * Holds the views of the investigation entry row; AddTestClickListener and ClearFormClickListener2
 * read and clear its test name, code and remarks inputs. The constructor assigns no fields, so
 * they must be set before those listeners run.
 */
package com.example.aiims_rx_creation.adaptor;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class PrescriptionHolder extends RecyclerView.ViewHolder {
    public TextView titleText;

    public Button addButton;

    public Button clearButton;

    public RecyclerView testList;

    public RecyclerView diagnosisList;

    public EditText remarksInput;

    public AutoCompleteTextView testNameInput, codeInput;


    public PrescriptionHolder(View itemView) {
        super(itemView);
    }
}
