package com.lanrano.aiimsgeneric;

import android.util.Log;

import com.google.android.gms.common.api.s;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.appupdate.internal.q;
import com.google.android.play.core.appupdate.j;
import com.google.android.play.core.install.zza;

/**
 * Install-state listener held by SplashScreen. It acts only on status 11, first unregistering and
 * then requesting completion of the update.
 */
public final class PlayUpdateListener implements com.google.android.play.core.install.a_2 {
    public final SplashScreen splashScreen;

    public PlayUpdateListener(final SplashScreen splashScreen) {
        this.splashScreen = splashScreen;
    }

    public final void a(final zza state) {
        // Status 11: the update is downloaded, so stop listening and complete it.
        if (state.a == 11) {
            final SplashScreen screen = this.splashScreen;
            com.google.android.play.core.appupdate.d manager = screen.appUpdateManager;
            final PlayUpdateListener listener = screen.updateListener;
            // The manager lock is taken first, then the registry lock, and both are held while the
            // listener is removed. SplashScreen's updateListener must be non-null, or the call
            // throws before anything is removed.
            synchronized (manager) {
                final com.google.android.play.core.appupdate.c registry = manager.b_2;
                synchronized (registry) {
                    registry.a.g("unregisterListener");
                    if (listener == null) {
                        throw new NullPointerException("Unregistered Play Core listener should not be null.");
                    }
                    registry.d.remove(listener);
                    registry.a();
                }
            }
            manager = this.splashScreen.appUpdateManager;
            final String packageName = manager.c.getPackageName();
            final j service = manager.a;
            final q connection = service.a;
            // With no service connection, completion fails with code -9. The failed task is not
            // kept, so nothing here reacts to it.
            if (connection == null) {
                final Object[] args = { -9 };
                final boolean loggable = Log.isLoggable("PlayCore", 6);
                final androidx.camera.camera2.internal.compat.workaround.b logger = j.e;
                if (loggable) {
                    androidx.camera.camera2.internal.compat.workaround.b.h(logger.a_3, "onError(%d)", args);
                } else {
                    logger.getClass();
                }
                Tasks.forException(new s(-9));
            }
            else {
                j.e.g("completeUpdate(%s)", new Object[] { packageName });
                final TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
                connection.a().post(new com.google.android.play.core.appupdate.f(connection, taskCompletionSource, taskCompletionSource, new com.google.android.play.core.appupdate.f(service, taskCompletionSource, taskCompletionSource, packageName, 1), 2));
                // The returned task is discarded, so the outcome of completion is not observed
                // here.
                taskCompletionSource.getTask();
            }
        }
    }
}
