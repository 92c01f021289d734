/*
 * Marks the current answer as right by setting the activity's feedback field. It then removes the
 * like icon's padding and gives the dislike icon 20 pixels at its end edge.
 */
package com.example.imeddeskchatbot;

import android.view.View;

public final class RightAlignClickListener implements View.OnClickListener {
    public final ChatAdapter adapter;
    public final MessageViewHolder2 holder;
    public RightAlignClickListener(ChatAdapter adapter, MessageViewHolder2 holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        ((iMedDeskMainActivity) adapter.context).feedback = "right";
        holder.like.setPaddingRelative(0, 0, 0, 0);
        holder.dislike.setPaddingRelative(0, 0, 20, 0);
    }
}
