/*
 * Broadcast receiver whose behaviour is fixed by kind at construction: kind 0 forwards the
 * audio-becoming-noisy action to a BecomingNoisyListener, kind 1 reacts to intent data naming
 * com.google.android.gms, and every other kind acts on any delivery, as set up by
 * registerConnectivityReceiver. The untyped target is cast differently per kind, so the object
 * passed in must match the kind or onReceive throws ClassCastException. appContext holds the
 * context used to unregister this receiver.
 */
package com.brentvatne.receiver;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Handler;

import com.google.android.gms.common.api.internal.a1;
import com.google.android.gms.common.api.internal.e0;
import com.google.android.gms.common.api.internal.f0;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.v;

public final class DispatchReceiver extends BroadcastReceiver {
    public final int kind;
    public Object target;
    public Context appContext;

    public DispatchReceiver(Object target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    /**
     * Registers only when the target is non-null, takes the context from the target's fields and
     * keeps it in appContext, so the default branch of onReceive can later unregister with the
     * same context.
     */
    public final void registerConnectivityReceiver() {
        IntentFilter filter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        Object target = this.target;
        if (((v) target) != null) {
            appContext = ((v) target).c.b_2;
            appContext.registerReceiver(this, filter);
        }
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (kind) {
            case 0:
                if ("android.media.AUDIO_BECOMING_NOISY".equals(intent.getAction())) {
                    ((BecomingNoisyListener) target).onBecomingNoisy();
                    return;
                }
                return;
            case 1:
                Uri data = intent.getData();
                // A null data URI yields null here, which never equals the string, so such intents
                // are ignored.
                if ("com.google.android.gms".equals(data != null ? data.getSchemeSpecificPart() : null)) {
                    e0 holder = (e0) target;
                    a1 parent = ( a1) holder.b;
                    f0 resolveFragment = ( f0) parent.c;
                    resolveFragment.b.set(null);
                    Handler uiHandler = resolveFragment.f_2.n_2;
                    uiHandler.sendMessage(uiHandler.obtainMessage(3));
                    Dialog dialog = (Dialog) holder.a;
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    // Clearing appContext after unregistering makes a second matching broadcast
                    // find null and skip unregistering again, which would throw
                    // IllegalArgumentException.
                    synchronized (this) {
                        Context appContext = this.appContext;
                        if (appContext != null) {
                            appContext.unregisterReceiver(this);
                        }
                        this.appContext = null;
                    }
                    return;
                }
                return;
            default:
                v firebaseMessaging = (v) target;
                if (firebaseMessaging != null && firebaseMessaging.a()) {
                    v firebaseMessaging2 = (v) target;
                    firebaseMessaging2.c.getClass();
                    FirebaseMessaging.c(firebaseMessaging2, 0L);
                    Context appContext = this.appContext;
                    if (appContext != null) {
                        appContext.unregisterReceiver(this);
                    }
                    // Clearing target makes the null check above skip the work on any later
                    // delivery.
                    target = null;
                }
        }
    }

    public DispatchReceiver(Context context) {
        super();
        this.kind = 0;
        target = BecomingNoisyListener.DEFAULT_NOISY_HANDLER;
        appContext = context.getApplicationContext();
    }
}
