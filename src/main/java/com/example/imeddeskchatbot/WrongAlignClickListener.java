/*
 * Marks the current answer as wrong on the activity's feedback field. It mirrors the right-answer
 * listener's padding: 20 pixels at the like icon's start edge and none on dislike.
 */
package com.example.imeddeskchatbot;

import android.view.View;

public final class WrongAlignClickListener implements View.OnClickListener {
    public final ChatAdapter adapter;
    public final MessageViewHolder2 holder;
    public WrongAlignClickListener(ChatAdapter adapter, MessageViewHolder2 holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        ((iMedDeskMainActivity) adapter.context).feedback = "wrong";
        holder.like.setPaddingRelative(20, 0, 0, 0);
        holder.dislike.setPaddingRelative(0, 0, 0, 0);
    }
}
