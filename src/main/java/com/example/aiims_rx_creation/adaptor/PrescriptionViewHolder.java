/*
 * Row holder for date, department and unit texts; the fields stay null until
 * PrescriptionListAdapter.onCreateViewHolder assigns them.
 */
package com.example.aiims_rx_creation.adaptor;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class PrescriptionViewHolder extends RecyclerView.ViewHolder {

    public TextView deptNameView;
    public TextView dateView;
    public TextView unitNameView;

    public PrescriptionViewHolder(View itemView) {
        super(itemView);
    }
}
