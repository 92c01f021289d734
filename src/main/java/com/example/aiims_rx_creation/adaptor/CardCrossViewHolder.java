package com.example.aiims_rx_creation.adaptor;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder for a card with a title, cross button and card view; the fields stay null until the
 * creating adapter fills them with findViewById.
 */
public final class CardCrossViewHolder extends RecyclerView.ViewHolder {

    public TextView titleView;
    public ImageButton crossButton;
    public CardView cardView;

    public CardCrossViewHolder(View itemView) {
        super(itemView);
    }
}
