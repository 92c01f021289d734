/*
 * Lists a patient's prescriptions, one FourTextPair per row, showing its second text as date and
 * time and its third as unit name; a tap goes through DispatchClickListener with the adapter, the
 * item and the holder.
 */
package com.example.aiims_rx_creation.adaptor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.example.aiims_rx_creation.LayoutIds;
import com.example.aiims_rx_creation.model.FourTextPair;

import java.util.ArrayList;

public final class RxListAdapter extends RecyclerView.Adapter {
    public String selectedDrug;
    public androidx.appcompat.app.z dialog;

     /**
      * PdfResponseListener2 casts this callback to PatientDetailsActivity to open a fetched
      * report.
      */
     public PatientDetailsCallback itemListener;
     /**
      * items and context are assigned from outside, and items must be set before the list is laid
      * out because getItemCount reads it.
      */
     public ArrayList items;

     public Context context;

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        RxViewHolder dvh = (RxViewHolder) holder;
        FourTextPair pedlist = (FourTextPair) items.get(position);

        dvh.dateTimeView.setText(pedlist.second);
        dvh.unitNameView.setText(pedlist.third);

        // A new listener on every bind holds the current item and holder, not those of a recycled
        // row.
        dvh.itemView.setOnClickListener(new com.lanrano.aiimsgeneric.Appointment.DispatchClickListener(this, pedlist, dvh, 10));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.item_rxlist, parent, false);
        RxViewHolder rxViewHolder = new RxViewHolder(itemView);

        return rxViewHolder;
    }
  }
