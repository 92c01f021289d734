package com.example.imeddeskchatbot;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** One option row (selection_msg_layour) of a welcome or sample-question list in the chat. */
public final class MessageViewHolder extends RecyclerView.ViewHolder {
    public TextView titleView;

    public MessageViewHolder(View itemView) {
        super(itemView);
    }
}
