/*
 * RecyclerView holder with a title and a container view; the constructor assigns neither, so both
 * stay null until a caller sets them.
 */
package com.lanrano.aiimsgeneric.Teleconsultency.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder extends RecyclerView.ViewHolder {

  public  TextView title;
    public  LinearLayout container;

    public ItemViewHolder(View itemView) {
        super(itemView);
    }
}
