/*
 * Keeps a process-wide list of activities so screens can be closed in bulk. Activities add and
 * remove themselves, and both finish methods walk a copy of the list and skip any activity already
 * finishing.
 */
package com.norrodor.sovary.qrscanner.util;

import android.app.Activity;

import com.norrodor.sovary.qrscanner.login.LoginWithABHAAddress;

import java.util.ArrayList;
import java.util.Objects;

public abstract class ActivityStack {
    public static final ArrayList<Activity> allActivities = new ArrayList<>();

    public static void registerActivity(Activity activity) {
        // The contains test keeps each activity in the list only once. A null passes that test and
        // is then rejected by requireNonNull.
        if (!allActivities.contains(activity))
            allActivities.add(Objects.requireNonNull(activity));
    }

    public static void unregisterActivity(Activity activity) {
        allActivities.remove(Objects.requireNonNull(activity));
    }

    public static void finishAllExceptLogin() {
        // Iterating over a copy means removals made while activities finish cannot disturb the
        // loop.
        ArrayList<Activity> list = new ArrayList<>(allActivities);

        for (Activity act : list) {
            // The match is on the exact class, so subclasses of the login screen are still
            // finished.
            if (!act.getClass().equals(LoginWithABHAAddress.class)) {
                if (!act.isFinishing())
                    act.finish();
            }
        }
    }


    /** Closes every registered activity, the ABHA sign-in screen included. */
    public static void finishAll() {
        for (Activity act : new ArrayList<>(allActivities)) {
            if (!act.isFinishing())
                act.finish();
        }
    }
}
