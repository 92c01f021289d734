/*
 * Lists past investigations, showing each record's first value as the test name and its second as
 * the date. Every row gets a click listener built from the adapter, the entry, the holder and a
 * fixed mode value.
 */
package com.example.aiims_rx_creation.adaptor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrano.aiimsgeneric.Appointment.DispatchClickListener;
import com.example.aiims_rx_creation.LayoutIds;
import com.example.aiims_rx_creation.model.AddressRecord;

import java.util.ArrayList;

public final class InvestigationAdapter2 extends RecyclerView.Adapter<InvestigationViewHolder2> {
    public PatientDetailsCallback callback;
    /**
     * Must be set before the list is shown, since getItemCount reads its size and fails on null.
     */
    public ArrayList<AddressRecord> items;
    public Context context;
    public String headerText;
    public androidx.appcompat.app.z host;

    public InvestigationViewHolder2 onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.item_lastinvestigations, parent, false);
        return new InvestigationViewHolder2(view);
    }

    public void onBindViewHolder(InvestigationViewHolder2 holder, int position) {
        AddressRecord entry = this.items.get(position);
        holder.testNameText.setText(entry.first);
        holder.dateText.setText(entry.second);
        // A new listener is set on each bind, so a recycled row never keeps the previous entry.
        holder.itemView.setOnClickListener(new DispatchClickListener(this, entry, holder, 9));
    }

    public int getItemCount() {
        return this.items.size();
    }


}
