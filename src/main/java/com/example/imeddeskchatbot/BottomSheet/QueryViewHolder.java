/*
 * Wraps one query row and looks up its ViewIds.name TextView once, when the holder is created,
 * keeping it in nameView for later use.
 */
package com.example.imeddeskchatbot.BottomSheet;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.imeddeskchatbot.ViewIds;

public final class QueryViewHolder extends RecyclerView.ViewHolder {
    public final TextView nameView;

    public QueryViewHolder(View itemView) {
        super(itemView);
        nameView = itemView.findViewById(ViewIds.name);
    }
}
