package com.example.imeddeskchatbot;

import android.view.View;

import com.lanrano.aiimsgeneric.MyOrders.MultiViewAdapter;

import java.util.List;

/**
 * A tapped chat option: the row is highlighted, the other rows of the list are cleared, and the
 * option goes to the adapter's OptionSelectionCallback (the chat adapter, then the screen).
 */
public final class ItemClickListener implements View.OnClickListener {
    public final MultiViewAdapter adapter;
    public final MessageViewHolder holder;

    public ItemClickListener(MultiViewAdapter adapter, MessageViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        int position = holder.getAdapterPosition();
        if (position < 0) {
            return;
        }
        for (Object row : (List) adapter.auxList) {
            ((View) row).setBackgroundResource(row == holder.itemView ? Drawables.selected_button : Drawables.unslected_button);
        }
        ChatOption option = (ChatOption) ((List) adapter.items).get(position);
        ((OptionSelectionCallback) adapter.listener).onOptionSelected(option, true);
    }
}
