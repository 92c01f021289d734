/*
 * Holds the views of a test entry row: a title, date and remarks fields, add and clear buttons, a
 * loading indicator, two lists and three autocomplete inputs. The constructor assigns none of
 * them, so the code that creates it must set each field.
 */
package com.example.aiims_rx_creation.adaptor;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.razzaghimahdi78.dotsloading.circle.LoadingCircleFady;

public final class TestFormHolder extends RecyclerView.ViewHolder {
    public TextView titleText;

    public EditText dateInput;

    public EditText remarksInput;

    public Button addButton;

    public Button clearButton;

    public LoadingCircleFady loadingIndicator;

    public RecyclerView testList;

    public RecyclerView resultList;

    public AutoCompleteTextView testNameInput, sampleInput, labInput;


    public TestFormHolder(View itemView) {
        super(itemView);
    }
}
