/*
 * Feeds a RecyclerView dropdown from a single mixed list, in which String entries are group
 * headers and Location2 entries are selectable rows. getItemViewType maps each entry to a view
 * type, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills in the text
 * and attaches row clicks. InputWatcher clears and refills this same list, then calls
 * notifyDataSetChanged.
 */
package com.example.BioMedicalWaste;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrano.aiimsgeneric.Appointment.ClickRouter;
import com.example.aiims_rx_creation.R;

import java.util.ArrayList;
import java.util.List;

// Adapter
public final class LocationAdapter extends RecyclerView.Adapter {
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    public final List items;
    public final ActivityResponseListener clickListener;


    public LocationAdapter(ArrayList items, ActivityResponseListener clickListener) {
        // The list is kept by reference, so changes callers make to it appear here once they call
        // a notify method.
        this.items = items;
        this.clickListener = clickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            View headerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.dropdown_item_header, parent, false);
            HeaderViewHolder headerViewHolder = new HeaderViewHolder(headerView);
            headerViewHolder.headerText = headerView.findViewById(R.id.location_type_text_view);
            return headerViewHolder;
        } else {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.dropdown_item2, parent, false);
            ItemViewHolder itemViewHolder = new ItemViewHolder(itemView);
            itemViewHolder.itemText = itemView.findViewById(R.id.location_name_text_view);
            return itemViewHolder;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = items.get(position);
        // These casts match the holder created for this position, because getItemViewType uses the
        // same instanceof String test.
        if (item instanceof String) {
            ((HeaderViewHolder) holder).headerText.setText((String) item);
        } else if (item instanceof Location2) {
            Location2 location = (Location2) item;
            ((ItemViewHolder) holder).itemText.setText(location.locationName);
            // A new ClickRouter, built with 11, this adapter and the location, is attached on
            // every bind and replaces the listener left from the view's previous position.
            holder.itemView.setOnClickListener(new ClickRouter(11, this, item));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position) instanceof String ? TYPE_HEADER : TYPE_ITEM;
    }

}
