/*
 * Reads an option message aloud through the adapter's playback helper when its row is tapped, but
 * only for items whose prefix is "3". The spoken text and the final flag depend on where the row
 * sits relative to the end of the adapter list.
 */
package com.example.imeddeskchatbot;

import android.view.View;

public final class OptionClickListener implements View.OnClickListener {
    public final ChatAdapter adapter;
    public final MessageViewHolder2 holder;
    public final String text;

    public OptionClickListener(ChatAdapter adapter, MessageViewHolder2 holder, String text) {
        this.adapter = adapter;
        this.holder = holder;
        this.text = text;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        // Rows with any other prefix ignore the tap.
        if (((ChatOption) adapter.items.get(holder.getAdapterPosition())).prefix.equalsIgnoreCase("3")) {
            // Matches the row two from the end or the row just before it; with 10 items, these are
            // positions 8 and 7.
            if (holder.getAdapterPosition() == adapter.items.size() - 2 || holder.getAdapterPosition() + 1 == adapter.items.size() - 2) {
                // At position size-2 (8 of 10) the text plays with the final flag false; at
                // position 7 it plays with true.
                if (holder.getAdapterPosition() == adapter.items.size() - 2) {
                    ChatAdapter.startPlayback(adapter, holder, text, Integer.valueOf(holder.getAdapterPosition()), Boolean.FALSE);
                    return;
                }
                Integer valueOf = Integer.valueOf(holder.getAdapterPosition());
                ChatAdapter.startPlayback(adapter, holder, text, valueOf, Boolean.TRUE);
                return;
            }
            // Earlier rows append a spoken request to press each option's play button, in English
            // or Hindi according to the adapter's english flag.
            if (adapter.english) {
                ChatAdapter.startPlayback(adapter, holder, text.trim() + ". Kindly press the respective play button for listening to other options", Integer.valueOf(holder.getAdapterPosition()), Boolean.FALSE);
                return;
            }
            ChatAdapter.startPlayback(adapter, holder, text.trim() + ". अन्य विकल्पों को सुनने के लिए कृपया संबंधित प्ले बटन दबाएं", Integer.valueOf(holder.getAdapterPosition()), Boolean.FALSE);
        }
    }
}
