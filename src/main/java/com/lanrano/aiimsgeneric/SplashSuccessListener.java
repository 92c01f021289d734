/*
 * Handles the successful result of a Play app-update info task for SplashScreen, where updateType,
 * fixed at construction, picks the branch. Type 1 goes on to splashScreen.fetchRemoteConfig unless
 * an immediate update is both available and allowed. Type 0 and every other value start the
 * immediate update flow through splashScreen.appUpdateManager. Each branch casts the result to
 * AppUpdateInfo, and the update flow uses SplashScreen.versionCode as its request code.
 */
package com.lanrano.aiimsgeneric;

import android.content.IntentSender;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;

public final class SplashSuccessListener implements OnSuccessListener {
        public final int updateType;
        public final SplashScreen splashScreen;
        /**
         * appUpdateManager is read from splashScreen when the success arrives, not here, so it has
         * to be set by that time.
         */
        public SplashSuccessListener(SplashScreen splashScreen, final int type) {
            this.updateType = type;
            this.splashScreen = splashScreen;
        }
        @Override
        public final void onSuccess(Object result) {
            switch (updateType) {
                case 0:
                    this.getting(result);
                    return;
                case 1:
                    this.remote(result);
                    return;
                default:
                    this.forced(result);
            }
        }

        private void remote(Object object) {
            // The cast assumes the result is an AppUpdateInfo; any other type throws ClassCastException.
            com.google.android.play.core.appupdate.AppUpdateInfo appUpdateInfo = (com.google.android.play.core.appupdate.AppUpdateInfo) object;

            // Continue normally unless an update is available (2) and can be started
            if (appUpdateInfo.updateAvailability() != 2 || !appUpdateInfo.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE))) {
                splashScreen.fetchRemoteConfig();
            }
        }
        private void getting(Object object) {
            com.google.android.play.core.appupdate.AppUpdateInfo appUpdateInfo = (com.google.android.play.core.appupdate.AppUpdateInfo) object;
            try {
                // Throws NullPointerException when appUpdateManager is null, before the update flow is
                // reached.
                splashScreen.appUpdateManager.getClass();
                // The activity's result callback receives this value as the request code of the
                // update flow.
                int RC = SplashScreen.versionCode;

                splashScreen.appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, splashScreen, RC);

            }
            catch (IntentSender.SendIntentException sendIntentException) {
                // The exception is caught and not rethrown, so a failed launch returns normally
                // with no update started.
                sendIntentException.fillInStackTrace();

            }

        }
        /**
         * Runs the same steps as getting and is reached for any updateType other than 0 and 1.
         */
        private void forced(Object object) {
            com.google.android.play.core.appupdate.AppUpdateInfo appUpdateInfo = (com.google.android.play.core.appupdate.AppUpdateInfo) object;
            try {
                splashScreen.appUpdateManager.getClass();
                int RC = SplashScreen.versionCode;
                splashScreen.appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, splashScreen, RC);
            }
            catch (IntentSender.SendIntentException sendIntentException) {
                sendIntentException.fillInStackTrace();
            }
        }

    }
