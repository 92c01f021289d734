/*
 * Shows drugs as tick rows labelled with the drug name and, when ApiConfig.showQuantity is set,
 * the quantity listed for that drug id. Its fields are public and have no constructor, so context,
 * drugs, selectedNames, quantities and callback must be assigned before the list is shown. A row
 * is green with a check icon when its id is in selectedNames; otherwise it is blue or yellow by
 * even or odd position, with an empty circle. Each bind gives the tick button a new
 * ActionClickListener carrying this adapter, the name, the id and the holder.
 */
package com.example.aiims_rx_creation.adaptor;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Iterator;
import java.util.List;

import com.lanrano.aiimsgeneric.Appointment.ActionClickListener;
import com.example.aiims_rx_creation.LayoutIds;
import com.example.aiims_rx_creation.Nurse.DrugListState;
import com.example.aiims_rx_creation.ViewIds;
import com.example.aiims_rx_creation.model.TextPair;
import com.example.aiims_rx_creation.model.TripleText;
import com.example.aiims_rx_creation.util.ApiConfig;
import com.example.aiims_rx_creation.ColorRes;
import com.example.aiims_rx_creation.DrawableRes;

public final class DrugListAdapter extends RecyclerView.Adapter {

    public Context context;
    public List drugs;
    public DrugListState callback;
    /**
     * Compared against drug ids (pair.first), not display names, in onBindViewHolder.
     */
    public List selectedNames;
    public List quantities;

    @Override
    public int getItemCount() {
        return drugs.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TickListViewHolder viewHolder = (TickListViewHolder) holder;
        TextPair pair = (TextPair) drugs.get(position);
        String drugName = pair.second;
        String drugId = pair.first;

        if (ApiConfig.showQuantity) {
            // Look up the quantity for this drug, "0" when none is listed
            Iterator iterator = quantities.iterator();
            String quantity;
            while (true) {
                if (!iterator.hasNext()) {
                    quantity = "0";
                    break;
                }
                TripleText triple = (TripleText) iterator.next();
                if (triple.second.equals(drugId)) {
                    quantity = triple.third.trim();
                    break;
                }
            }
            viewHolder.titleView.setText(drugName + " (Qty: " + quantity + ")");
        } else {
            viewHolder.titleView.setText(drugName);
        }

        // Both branches set the background and the icon because holders are recycled; skipping
        // either would leave an earlier row's colour or tick on this one.
        boolean isSelected = selectedNames.contains(drugId);
        if (isSelected) {
            viewHolder.rowLayout.setBackgroundColor(context.getResources().getColor(ColorRes.green));
            viewHolder.tickButton.setImageResource(DrawableRes.baseline_check_circle_outline_24);
        } else {
            if (position % 2 == 0) {
                viewHolder.rowLayout.setBackgroundColor(context.getResources().getColor(ColorRes.blue));
            } else {
                viewHolder.rowLayout.setBackgroundColor(context.getResources().getColor(ColorRes.yellow));
            }
            viewHolder.tickButton.setImageResource(DrawableRes.outline_circle_24);
        }
        viewHolder.titleView.setTextColor(Color.WHITE);

        ActionClickListener clickListener = new ActionClickListener(this, drugName, drugId, viewHolder, 5);
        viewHolder.tickButton.setOnClickListener(clickListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder's views are found once here, so each bind only sets values on them.
        View view = LayoutInflater.from(context).inflate(LayoutIds.inner_rv_layout, parent, false);
        TickListViewHolder holder = new TickListViewHolder(view);
        holder.titleView = (TextView) view.findViewById(ViewIds.innerTextView);
        holder.tickButton = (ImageButton) view.findViewById(ViewIds.tickImageView);
        holder.rowLayout = (LinearLayout) view.findViewById(ViewIds.innerRvLayout);
        return holder;
    }
}
