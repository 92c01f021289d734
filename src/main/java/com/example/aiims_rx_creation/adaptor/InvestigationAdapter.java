/*
 * Shows investigation records as rows of three texts and gives each row a click router.
 * onCreateViewHolder inflates item_view_invest and wires its text views into an
 * InvestigationViewHolder, and onBindViewHolder fills them from the record at that position.
 */
package com.example.aiims_rx_creation.adaptor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.aiims_rx_creation.R;
import com.example.aiims_rx_creation.model.FourTextRecord;

import java.util.List;

/**
 * The context, items, dialog and crNo are public fields with no constructor, so they must be set
 * before the adapter is attached. items must hold FourTextRecord objects.
 */
public final class InvestigationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public List items;
    public androidx.appcompat.app.z dialog;
    public String crNo;

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        InvestigationViewHolder h = (InvestigationViewHolder) holder;

        // Only the first, second and third fields of the record are shown.
        FourTextRecord item = (FourTextRecord) items.get(position);

        h.patientName.setText(item.first);
        h.date.setText(item.second);
        h.status.setText(item.third);

        // A new listener is made on every bind, carrying code 18, this adapter and the current
        // item, so a recycled row never keeps an earlier item's click target.
        h.itemView.setOnClickListener(new com.lanrano.aiimsgeneric.Appointment.ClickRouter(18, this, item));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_invest, parent, false);
        InvestigationViewHolder holder = new InvestigationViewHolder(view);
        holder.patientName = view.findViewById(R.id.patientName);

        holder.date = view.findViewById(R.id.date);
        // The status view's id is spelled Status, with a capital letter, in the layout.
        holder.status = view.findViewById(R.id.Status);


        return holder;
    }

}
