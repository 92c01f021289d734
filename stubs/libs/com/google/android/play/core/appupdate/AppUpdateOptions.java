/*
 * Stand-in for Google Play's in-app update library (com.google.android.play:app-update): the app
 * store is a service this host does not have, so every update check answers "no update".
 */
package com.google.android.play.core.appupdate;

public class AppUpdateOptions {
    public final int appUpdateType;

    private AppUpdateOptions(int appUpdateType) {
        this.appUpdateType = appUpdateType;
    }

    public static AppUpdateOptions defaultOptions(int appUpdateType) {
        return new AppUpdateOptions(appUpdateType);
    }
}
