package com.lanrano.aiimsgeneric;

import com.android.volley.VolleyLog;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.lanrano.keystore.AndroidKeyStoreProvider;

import hospitalserver.HospitalServer;

import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * The tests' Application: it does what App does once the device check has passed (the check
 * refuses a host such as this one, where su is on the PATH), and installs the in-memory
 * AndroidKeyStore that Robolectric lacks. Before the first URL holder loads it starts the
 * stand-in hospital server on a free port of 127.0.0.1 and points the app's settings at it.
 */
public class TestApp extends App {

    public static HospitalServer server;

    public static synchronized HospitalServer server() {
        if (server == null) {
            try {
                server = HospitalServer.startOnFreePort();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            System.setProperty("aiims.base.url", server.baseUrl());
            System.setProperty("aiims.secret.username", server.apiUsername());
            System.setProperty("aiims.secret.password", server.apiPassword());
        }
        return server;
    }

    @Override
    public void onCreate() {
        server();
        AndroidKeyStoreProvider.install();
        FirebaseApp.initializeApp(this);
        FirebaseAnalytics.getInstance(this);
        VolleyLog.DEBUG = false;
        instance = this;
    }
}
