/*
 * Resets the drug-entry form by clearing the same six text fields that AddDrugClickListener clears
 * after an add and hiding frequencyLayout, leaving the start date and dose slots untouched.
 */
package com.example.aiims_rx_creation.adaptor;

import android.view.View;

public final class ClearFormClickListener3 implements View.OnClickListener {
    public final DosageFormHolder form;

    public ClearFormClickListener3(DosageFormHolder form) {
        this.form = form;
    }

    @Override
    public void onClick(View view) {
        DosageFormHolder holder = form;
        holder.frequencyInput.setText("");
        holder.dosageInput.setText("");
        holder.medicineInput.setText("");
        holder.frequencyLayout.setVisibility(View.GONE);
        holder.durationInput.setText("");
        holder.remarksInput.setText("");
        holder.quantityInput.setText("");
    }
}
