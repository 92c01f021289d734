/*
 * Holds one patient row's four text views; PatientListAdapter.onCreateViewHolder assigns them
 * after construction.
 */
package com.example.aiims_rx_creation.adaptor;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class PatientViewHolder extends RecyclerView.ViewHolder {
    public TextView queueNo, patientName, crNo, status;

    public PatientViewHolder(View itemView) {
        super(itemView);
    }
}
