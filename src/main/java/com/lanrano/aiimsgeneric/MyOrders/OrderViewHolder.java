/*
 * RecyclerView row holder for an order; the constructor only passes the row view up, so the four
 * TextView fields stay null until something assigns them.
 */
package com.lanrano.aiimsgeneric.MyOrders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class OrderViewHolder extends RecyclerView.ViewHolder {
    public TextView titleView;
    public TextView detailView;
    public TextView dateView;
    public TextView statusView;

    public OrderViewHolder(View view) {
        super(view);
    }
}
