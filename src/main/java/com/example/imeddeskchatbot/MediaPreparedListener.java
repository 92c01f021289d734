/*
 * Starts audio once the media player has prepared. It then records in the adapter which chat row
 * is playing and switches that row's play button to a pause icon.
 */
package com.example.imeddeskchatbot;

import android.media.MediaPlayer;

public final class MediaPreparedListener implements MediaPlayer.OnPreparedListener {
    public final androidx.appcompat.app.z host;

    public MediaPreparedListener(androidx.appcompat.app.z host) {
        this.host = host;
    }

    @Override // android.media.MediaPlayer.OnPreparedListener
    public final void onPrepared(MediaPlayer mediaPlayer) {
        // Playback starts before the adapter state changes, so the pause icon appears only after
        // start has been called.
        mediaPlayer.start();
        androidx.browser.customtabs.f playback = (androidx.browser.customtabs.f) this.host.b_2;
        ((ChatAdapter) playback.f).playingPosition = (Integer) playback.d;
        ((MessageViewHolder2) playback.c).playButton.setImageResource(Drawables.baseline_pause_24);
    }
}
