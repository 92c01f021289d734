/*
 * Callback for the audio-becoming-noisy action, which DispatchReceiver's kind 0 forwards.
 */
package com.brentvatne.receiver;

import com.google.android.material.shape.e;

public interface BecomingNoisyListener {
    e DEFAULT_NOISY_HANDLER = new e(20);

    void onBecomingNoisy();
}
