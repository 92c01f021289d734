/*
 * Replays a chat row's text through the adapter's playback helper when tapped, using the row's
 * adapter position at click time. It always passes false as the final flag, unlike the option
 * listener, which chooses the flag by position.
 */
package com.example.imeddeskchatbot;

import android.view.View;

public final class ReplayClickListener implements View.OnClickListener {
    public final ChatAdapter adapter;
    public final MessageViewHolder2 holder;
    public final String text;

    public ReplayClickListener(ChatAdapter adapter, MessageViewHolder2 holder, String text) {
        this.adapter = adapter;
        this.holder = holder;
        this.text = text;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        ChatAdapter.startPlayback(this.adapter, this.holder, this.text, Integer.valueOf(this.holder.getAdapterPosition()), Boolean.FALSE);
    }
}
