/*
 * Lists prescriptions, one row per FiveTextRecord, showing its first three texts as date,
 * department and unit. The prescriptions and other fields are public and assigned from outside
 * before display. Rows are inflated with the parent's context rather than the context field.
 * Tapping a row routes through ClickRouter with this adapter and the record.
 */
package com.example.aiims_rx_creation.adaptor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import com.lanrano.aiimsgeneric.Appointment.ClickRouter;
import com.example.aiims_rx_creation.LayoutIds;
import com.example.aiims_rx_creation.ViewIds;
import com.example.aiims_rx_creation.model.FiveTextRecord;

public final class PrescriptionListAdapter extends RecyclerView.Adapter {

    public androidx.appcompat.app.z dialog;
    public String header;
    public List prescriptions;
    public Context context;

    @Override
    public int getItemCount() {
        return prescriptions.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        PrescriptionViewHolder holder = (PrescriptionViewHolder) viewHolder;
        FiveTextRecord prescription = (FiveTextRecord) prescriptions.get(position);
        holder.dateView.setText(prescription.first);
        holder.deptNameView.setText(prescription.second);
        holder.unitNameView.setText(prescription.third);
        // The whole row is clickable, and a new router on each bind keeps the record in step with
        // the recycled holder.
        View.OnClickListener listener = new ClickRouter(19, this, prescription);
        holder.itemView.setOnClickListener(listener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context ctx = parent.getContext();
        View itemView = LayoutInflater.from(ctx).inflate(LayoutIds.item_viewrx, parent, false);
        PrescriptionViewHolder holder = new PrescriptionViewHolder(itemView);
        holder.dateView = (TextView) itemView.findViewById(ViewIds.date);
        holder.deptNameView = (TextView) itemView.findViewById(ViewIds.deptName);
        holder.unitNameView = (TextView) itemView.findViewById(ViewIds.unitName);
        return holder;
    }
}
