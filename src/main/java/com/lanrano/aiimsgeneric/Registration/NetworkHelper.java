package com.lanrano.aiimsgeneric.Registration;

import android.os.Handler;
import android.os.Looper;

import com.lanrano.aiimsgeneric.App;
import com.lanrano.aiimsgeneric.util.AuthService;
import com.lanrano.aiimsgeneric.util.TokenCallback;

/**
 * Runs queued registration steps one after another on the main thread; a step that needs the
 * bearer token (the patient lookup after a registration) gets it from AuthService first.
 */
public final class NetworkHelper {
    public final Handler handler = new Handler(Looper.getMainLooper());

    public final void enqueue(Runnable task) {
        handler.post(task);
    }

    public final void enqueue(TokenCallback step) {
        handler.post(() -> new AuthService(App.instance).getToken(step));
    }
}
