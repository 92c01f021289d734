/*
 * Holds the views of one form row: a title, add and clear buttons, a loading indicator, two lists,
 * a remarks field and three autocomplete inputs. The constructor assigns none of them, so the code
 * that creates the holder must fill every field before use.
 */
package com.example.aiims_rx_creation.adaptor;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.razzaghimahdi78.dotsloading.circle.LoadingCircleFady;

public final class DetailFormHolder extends RecyclerView.ViewHolder {
    public TextView titleText;

    public Button addButton;

    public Button clearButton;

    public LoadingCircleFady loadingIndicator;

    public RecyclerView diagnosisList;

    public RecyclerView medicineList;

    public EditText remarksInput;

    public AutoCompleteTextView complaintInput;
    public AutoCompleteTextView diagnosisInput;
    public AutoCompleteTextView medicineInput;


    public DetailFormHolder(View itemView) {
        super(itemView);
    }
}
