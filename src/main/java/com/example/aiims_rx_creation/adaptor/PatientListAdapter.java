/*
 * Shows patient queue rows: each PatientRecord's queue number, name and crNo, plus a coloured
 * status, and routes a row tap through ClickRouter with that row's record.
 */
package com.example.aiims_rx_creation.adaptor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import com.example.aiims_rx_creation.ColorRes;
import com.example.aiims_rx_creation.LayoutIds;
import com.example.aiims_rx_creation.ViewIds;
import com.example.aiims_rx_creation.model.PatientRecord;

import java.util.ArrayList;

public final class PatientListAdapter extends RecyclerView.Adapter implements Filterable {

     /**
      * items drives both the count and binding; context must be set before binding because the
      * status colours are read from its resources.
      */
     public ArrayList items;
     public Context context;
     public ArrayList filteredItems;


    @Override
    public Filter getFilter() {
        return new androidx.cursoradapter.widget.d(this, 13);
    }
    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PatientViewHolder pvh = (PatientViewHolder) holder;
        PatientRecord pedlist = (PatientRecord) items.get(position);

        pvh.queueNo.setText(pedlist.queueNo);
        pvh.patientName.setText(pedlist.patientName);
        pvh.crNo.setText(pedlist.crNo);
        // The raw status is set first and then replaced: "1" shows a green Waiting, and any other
        // value, null included, shows a red Attended.
        pvh.status.setText(pedlist.status);

        if("1".equals(pedlist.status)){

            pvh.status.setTextColor(context.getResources().getColor(ColorRes.green));
            pvh.status.setText("Waiting");
        } else{
            pvh.status.setTextColor(context.getResources().getColor(ColorRes.red));
            pvh.status.setText("Attended");
        }

        // A new listener is made on every bind, so it carries this row's current record rather
        // than one from a recycled row.
        pvh.itemView.setOnClickListener(new com.lanrano.aiimsgeneric.Appointment.ClickRouter(16,this, pedlist));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(LayoutIds.item_patientslist, parent, false);
        PatientViewHolder patientViewHolder = new PatientViewHolder(itemView);

        // The views are looked up once here and reused on every bind of this holder.
        patientViewHolder.queueNo = itemView.findViewById(ViewIds.queueNo);
        patientViewHolder.patientName = itemView.findViewById(ViewIds.patientName);
        patientViewHolder.crNo = itemView.findViewById(ViewIds.CrNo);
       patientViewHolder.status = itemView.findViewById(ViewIds.Status);

        return patientViewHolder;
    }

}
