/*
 * Row holder for a text label on a card; the constructor binds nothing, so textView and cardView
 * stay null until whoever creates the holder assigns them.
 */
package com.example.aiims_rx_creation.adaptor;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class CardViewHolder extends RecyclerView.ViewHolder {
     public MaterialTextView textView;
     public MaterialCardView cardView;

    public CardViewHolder(View itemView) {
        super(itemView);
    }
}
