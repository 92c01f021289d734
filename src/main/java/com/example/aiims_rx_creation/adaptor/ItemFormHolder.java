/*
 * Holds the views of an item entry row: a title, an add button, quantity, remarks and instruction
 * fields, and name and code inputs. The constructor assigns none of them.
 */
package com.example.aiims_rx_creation.adaptor;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemFormHolder extends RecyclerView.ViewHolder {
    public TextView titleText;

    public Button addButton;

    public EditText
            quantityInput,
            remarksInput,
            instructionInput;

    public AutoCompleteTextView nameInput, codeInput;


    public ItemFormHolder(View itemView) {
        super(itemView);
    }
}
