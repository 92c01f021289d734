/*
 * Watches Play in-app update install states for a SplashScreen and, once status 11 arrives,
 * detaches the screen's registered listener and asks the screen's update manager to finish the
 * update; other statuses are ignored.
 */
package com.lanrano.aiimsgeneric;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;

public final class PlayUpdateListener implements InstallStateUpdatedListener {
    public final SplashScreen splashScreen;

    public PlayUpdateListener(final SplashScreen splashScreen) {
        this.splashScreen = splashScreen;
    }

    @Override
    public final void onStateUpdate(final InstallState state) {
        // Status 11: the update is downloaded, so stop listening and complete it.
        if (state.installStatus() == 11) {
            final SplashScreen screen = this.splashScreen;
            com.google.android.play.core.appupdate.AppUpdateManager manager = screen.appUpdateManager;
            // The listener is read from the screen rather than taken as this, so the unregister
            // call only matches if that field holds the registered instance.
            final PlayUpdateListener listener = screen.updateListener;
            // The listener is removed before completion is requested.
            manager.unregisterListener(listener);
            manager = this.splashScreen.appUpdateManager;
            manager.completeUpdate();
        }
    }
}
