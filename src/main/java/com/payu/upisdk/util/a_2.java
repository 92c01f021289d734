package com.payu.upisdk.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

import javax.net.ssl.SSLSocketFactory;

/**
 * The app's static helpers that the optimizer placed under this PayU-looking name (the UPI SDK is
 * not part of the app): the pinned SSL socket factory, which com.google.firebase.heartbeatinfo.e
 * builds, and the one loading dialog of the card-payment web view (G0 shows it, n closes it).
 */
public final class a_2 {
    private static ProgressDialog loading;

    private a_2() {
    }

    public static SSLSocketFactory Q(Context context) {
        return com.google.firebase.heartbeatinfo.e.r(context);
    }

    public static void G0(Activity activity) {
        if (loading != null && loading.isShowing()) {
            return;
        }
        loading = new ProgressDialog(activity);
        loading.setMessage("Loading...");
        loading.setCancelable(true);
        loading.show();
    }

    public static void n() {
        if (loading != null && loading.isShowing()) {
            loading.dismiss();
        }
        loading = null;
    }
}
