/*
 * Row holder for InvestigationAdapter; the three text views stay null until that adapter's
 * onCreateViewHolder looks them up and assigns them.
 */
package com.example.aiims_rx_creation.adaptor;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class InvestigationViewHolder extends RecyclerView.ViewHolder {
    public TextView patientName, date, status;

    public InvestigationViewHolder(@NonNull View itemView) {
        super(itemView);
    }

}
