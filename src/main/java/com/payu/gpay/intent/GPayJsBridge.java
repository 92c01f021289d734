/*
 * Exposes methods to page JavaScript through JavascriptInterface and records an outcome, then
 * closes the hosting activity. onPayuSuccess and onPayuFailure store a status and a result string
 * and then start a countdown. onSuccess(String) and onFailure store a payload and close the
 * activity at once, cancelling any running countdown. The cancel and close steps are posted to the
 * UI thread and skipped when the activity is null, finishing or destroyed. These methods are
 * called on a background thread, not the UI thread.
 */
package com.payu.gpay.intent;

import android.app.Activity;
import android.os.CountDownTimer;
import android.webkit.JavascriptInterface;

import com.lanrano.aiimsgeneric.PatientLogin.CountDownDispatcher;
import com.facebook.common.executors.b;
import com.google.android.gms.measurement.internal.h2;
import com.payu.gpay.utils.GPayLock;

public final class GPayJsBridge {
    public Activity activity;
    public CountDownTimer timer;
    public String result;
    public Boolean success;

    public String payload;


    public final void closeActivity() {
        // The countdown is cancelled before the activity check, so it stops even when the close
        // step is skipped.
        CountDownTimer countDownTimer = this.timer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        Activity activity = this.activity;
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        // Posts the remaining work to the UI thread, because the JavaScript callbacks arrive off
        // it.
        activity.runOnUiThread(new b(this, 28));
    }

    @JavascriptInterface
    public void onCancel() {
        synchronized (GPayLock.class) {
        }
        // Passes an empty string so both cancel entry points share one path.
        onCancel("");
    }


    @JavascriptInterface
    public void onFailure(String str) {
        synchronized (GPayLock.class) {
        }
        // Stores the payload before closing, so it is set by the time the posted UI task runs.
        this.payload = str;
        closeActivity();
    }


    @JavascriptInterface
    public void onPayuFailure(String str) {
        synchronized (GPayLock.class) {
        }
        // Status and result are recorded only while an activity is attached, but the countdown
        // starts either way.
        if (this.activity != null) {
            this.success = Boolean.FALSE;

            this.result = str;
        }
        this.timer = new CountDownDispatcher(this, 100000L, 1).start();
    }

    @JavascriptInterface
    public void onPayuSuccess(String str) {
        synchronized (GPayLock.class) {
        }

        // Unlike the failure path, success is recorded even when no activity is attached.
        this.success = Boolean.TRUE;

        this.result = str;

        synchronized (GPayLock.class) {
        }
        this.timer = new CountDownDispatcher(this, 100000L, 1).start();
    }

    @JavascriptInterface
    public void onSuccess() {
        synchronized (GPayLock.class) {
        }
        onSuccess("");
    }

    @JavascriptInterface
    public void onCancel(String str) {
        synchronized (GPayLock.class) {
        }
        Activity activity = this.activity;
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        // Posts the cancel work, carrying the given string, to the UI thread.
        activity.runOnUiThread(new h2(18, this, str));
    }

    @JavascriptInterface
    public void onSuccess(String str) {
        synchronized (GPayLock.class) {
        }
        this.payload = str;
        closeActivity();
    }
}
