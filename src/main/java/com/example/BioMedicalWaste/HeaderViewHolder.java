/*
 * Holds one dropdown header row; LocationAdapter sets headerText after construction.
 */
package com.example.BioMedicalWaste;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class HeaderViewHolder extends RecyclerView.ViewHolder {
    public TextView headerText;


    public HeaderViewHolder(View itemView) {
        super(itemView);
    }

}
