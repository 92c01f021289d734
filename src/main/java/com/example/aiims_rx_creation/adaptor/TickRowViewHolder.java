package com.example.aiims_rx_creation.adaptor;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder for MultiViewAdapter's shape 1 tick list; the adapter fills in its title, tick button
 * and row layout after construction.
 */
public final class TickRowViewHolder extends RecyclerView.ViewHolder {

    public LinearLayout rowLayout;
    public TextView titleView;
    public ImageButton tickButton;

    public TickRowViewHolder(View itemView) {
        super(itemView);
    }
}
