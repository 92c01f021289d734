/*
 * Holds one text item view; textView stays null here and must be set by whoever creates the
 * holder.
 */
package com.example.imeddeskchatbot;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

public final class TextViewHolder extends RecyclerView.ViewHolder {

    public MaterialTextView textView;

    public TextViewHolder(View itemView) {
        super(itemView);
    }
}
