package com.lanrano.aiimsgeneric;

import com.android.volley.VolleyLog;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.lanrano.keystore.AndroidKeyStoreProvider;

/**
 * The tests' Application: it does what App does once the device check has passed (the check
 * refuses a host such as this one, where su is on the PATH), and installs the in-memory
 * AndroidKeyStore that Robolectric lacks.
 */
public class TestApp extends App {

    @Override
    public void onCreate() {
        AndroidKeyStoreProvider.install();
        FirebaseApp.initializeApp(this);
        FirebaseAnalytics.getInstance(this);
        VolleyLog.DEBUG = false;
        instance = this;
    }
}
