/*
 * Holds a row's name label, container layout and cross button; the constructor stores only the row
 * view, so the three fields stay null until assigned.
 */
package com.example.aiims_rx_creation.adaptor;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class RxLayoutViewHolder extends RecyclerView.ViewHolder {
    public TextView nameText;
    public LinearLayout container;
    public ImageButton crossButton;

    public RxLayoutViewHolder(@NonNull View b) {
        super(b);
    }
}
