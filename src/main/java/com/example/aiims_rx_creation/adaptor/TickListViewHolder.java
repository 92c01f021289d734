package com.example.aiims_rx_creation.adaptor;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder for DrugListAdapter's tick rows; the title, tick button and row layout are set by the
 * adapter right after construction.
 */
public final class TickListViewHolder extends RecyclerView.ViewHolder {

    public LinearLayout rowLayout;
    public TextView titleView;
    public ImageButton tickButton;

    public TickListViewHolder(View itemView) {
        super(itemView);
    }
}
