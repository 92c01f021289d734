/*
 * Holds one selectable dropdown row; LocationAdapter sets itemText after construction.
 */
package com.example.BioMedicalWaste;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public TextView itemText;


    public ItemViewHolder(View itemView) {
        super(itemView);
    }

}
