/*
 * Stand-in for Firebase Cloud Messaging's FirebaseMessaging (com.google.firebase:firebase-messaging),
 * which no registry here serves. No push service is reached: getToken() hands out a token only where
 * a test has set one with setTokenForTesting, and fails otherwise; deleteToken() clears it.
 */
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();
    private static volatile String token;

    private FirebaseMessaging() {
    }

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    /** The token a test has set, or a failed task when none is set. */
    public Task<String> getToken() {
        String current = token;
        return current != null ? Tasks.forResult(current)
                : Tasks.forException(new IOException("SERVICE_NOT_AVAILABLE"));
    }

    public Task<Void> deleteToken() {
        token = null;
        return Tasks.forResult(null);
    }

    /** For tests only: the token that getToken() hands out from now on (null: none). */
    public static void setTokenForTesting(String value) {
        token = value;
    }
}
