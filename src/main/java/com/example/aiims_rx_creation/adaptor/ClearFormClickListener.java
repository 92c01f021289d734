/*
 * Empties the four text inputs of a shared DetailFormHolder on click, the same inputs
 * AddDiagnosisClickListener clears after each add attempt.
 */
package com.example.aiims_rx_creation.adaptor;

import android.view.View;

public final class ClearFormClickListener implements View.OnClickListener {

    public final DetailFormHolder form;

    public ClearFormClickListener(DetailFormHolder form) {
        this.form = form;
    }

    @Override
    public void onClick(View v) {
        DetailFormHolder holder = this.form;
        holder.complaintInput.setText("");
        holder.diagnosisInput.setText("");
        holder.remarksInput.setText("");
        holder.medicineInput.setText("");
    }
}
