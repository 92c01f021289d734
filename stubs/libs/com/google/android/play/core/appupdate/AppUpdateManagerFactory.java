/*
 * Stand-in for Google Play's in-app update library (com.google.android.play:app-update): the app
 * store is a service this host does not have, so every update check answers "no update".
 */
package com.google.android.play.core.appupdate;

import android.content.Context;

public final class AppUpdateManagerFactory {
    private AppUpdateManagerFactory() {
    }

    public static AppUpdateManager create(Context context) {
        return new AppUpdateManager();
    }
}
