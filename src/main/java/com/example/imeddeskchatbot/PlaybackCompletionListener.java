/*
 * Cleans up when a row's audio finishes: the player is stopped and released, the adapter's
 * playback state is cleared and the play icon restored. With auto-play on, the next row's item
 * view is clicked. The adapter, view holder, position and flag are read out of holder.b_2 by
 * casts.
 */
package com.example.imeddeskchatbot;

import android.media.MediaPlayer;

import androidx.recyclerview.widget.RecyclerView;

public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final androidx.appcompat.app.z holder;

    public void onCompletion(MediaPlayer mp) {
        mp.stop();
        mp.release();
        ((ChatAdapter) ((androidx.browser.customtabs.f) this.holder.b_2).f).playingPosition = -1;
        ((ChatAdapter) ((androidx.browser.customtabs.f) this.holder.b_2).f).mediaPlayer = null;
        ((MessageViewHolder2) ((androidx.browser.customtabs.f) this.holder.b_2).c).playButton.setImageResource(Drawables.baseline_play_arrow_24);
        if ((Boolean) ((androidx.browser.customtabs.f) this.holder.b_2).e) {
            // Auto-play continues with the next message, if there is one
            RecyclerView.ViewHolder next = ((ChatAdapter) ((androidx.browser.customtabs.f) this.holder.b_2).f).messageList.findViewHolderForAdapterPosition(((Integer) ((androidx.browser.customtabs.f) this.holder.b_2).d).intValue() + 1);
            // findViewHolderForAdapterPosition returns null when the next row is not laid out, for
            // example when it is off screen or past the last item, and the chain stops there.
            if (next != null) {
                next.itemView.performClick();
            }
        }


    }

    public PlaybackCompletionListener(androidx.appcompat.app.z holder) {
        this.holder = holder;
    }
}
