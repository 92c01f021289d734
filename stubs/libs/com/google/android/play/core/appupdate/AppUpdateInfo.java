/*
 * Stand-in for Google Play's in-app update library (com.google.android.play:app-update): the app
 * store is a service this host does not have, so every update check answers "no update".
 */
package com.google.android.play.core.appupdate;

/** An update check's answer: no update (UpdateAvailability.UPDATE_NOT_AVAILABLE, 1). */
public class AppUpdateInfo {

    public int updateAvailability() {
        return 1;
    }

    public boolean isUpdateTypeAllowed(AppUpdateOptions options) {
        return false;
    }
}
