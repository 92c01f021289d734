package com.example.aiims_rx_creation.adaptor;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder for a card with a title, tick button and card view; the fields stay null until the
 * creating adapter fills them after construction.
 */
public final class CardTickViewHolder extends RecyclerView.ViewHolder {

    public TextView titleView;
    public ImageButton tickButton;
    public CardView cardView;

    public CardTickViewHolder(View itemView) {
        super(itemView);
    }
}
