/*
 * Row holder that JsonListAdapter creates when its viewType is 1; the constructor only stores the
 * row view, and the adapter assigns the three view fields afterwards.
 */
package com.example.aiims_rx_creation.adaptor;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

public final class CodeViewHolder extends RecyclerView.ViewHolder {

    public TextView nameText;

    public ImageButton crossButton;

    public CardView cardView;

    public CodeViewHolder(@NonNull View b) {

        super(b);

    }
}
