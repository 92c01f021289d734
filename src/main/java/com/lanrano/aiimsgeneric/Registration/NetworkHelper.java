package com.lanrano.aiimsgeneric.Registration;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs queued registration steps one after another on the main thread.
 */
public final class NetworkHelper {
    public final Handler handler = new Handler(Looper.getMainLooper());

    public final void enqueue(Runnable task) {
        handler.post(task);
    }
}
