/*
 * Provides a helper that builds a single straight-line android.graphics.Path and a helper that
 * builds a TLS socket factory from certificates bundled as raw resources. t passes that factory to
 * HttpsURLConnection as the process-wide default. The instance methods do not use or change any
 * state: the n, p, v and y methods return what they are given, s returns false, and w and x take a
 * flag and return nothing. Of the constructors, only the one- and two-argument ones route through
 * setup, the two-argument one by way of init.
 */
package com.google.firebase.heartbeatinfo;

import android.content.Context;
import android.graphics.Path;
import android.os.Build;
import android.text.InputFilter;
import android.text.method.KeyListener;
import android.text.method.TransformationMethod;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;


import com.lanrano.aiimsjammu.R;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;


public class e {
    public e(int type) {
        setup(type);
    }

    /**
     * The path starts with moveTo and then adds a single lineTo, without closing, so it is an open
     * path with two points; for example, q(0, 0, 10, 5) draws one segment from (0,0) to (10,5).
     */
    public static Path q(float startX, float startY, float endX, float endY) {
        Path path = new Path();
        path.moveTo(startX, startY);
        path.lineTo(endX, endY);
        return path;
    }

    // Builds a socket factory that trusts only the bundled certificates; returns null on failure
    public static SSLSocketFactory r(Context context) {
        try {
            // The same X.509 factory parses all five streams; each generateCertificate call reads
            // one certificate, so each resource is expected to hold exactly one.
            CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
            Certificate prodCertificate;
            Certificate fcmCertificate;
            Certificate uatCertificate;
            Certificate tokenAuthCertificate;
            Certificate deskCertificate;
            // Try-with-resources closes all five streams even if parsing throws; a resource that
            // fails to open or parse falls through to the outer catch.
            try (InputStream prodStream = new BufferedInputStream(context.getResources().openRawResource(R.raw.prodssl));
                 InputStream fcmStream = new BufferedInputStream(context.getResources().openRawResource(R.raw.fcm_cert));
                 InputStream uatStream = new BufferedInputStream(context.getResources().openRawResource(R.raw.uatssl));
                 InputStream deskStream = new BufferedInputStream(context.getResources().openRawResource(R.raw.imed_desk));
                 InputStream tokenAuthStream = new BufferedInputStream(context.getResources().openRawResource(R.raw.fcmtokenauth))) {
                prodCertificate = certificateFactory.generateCertificate(prodStream);
                fcmCertificate = certificateFactory.generateCertificate(fcmStream);
                uatCertificate = certificateFactory.generateCertificate(uatStream);
                tokenAuthCertificate = certificateFactory.generateCertificate(tokenAuthStream);
                deskCertificate = certificateFactory.generateCertificate(deskStream);
            }
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // Loading with null creates an empty in-memory keystore, so the trust anchors are only
            // the five entries added below and not the system CAs.
            keyStore.load(null, null);
            // Every alias must be distinct, because setCertificateEntry with an alias already in
            // use replaces that entry.
            keyStore.setCertificateEntry("prodssl", prodCertificate);
            keyStore.setCertificateEntry("fcm_cert", fcmCertificate);
            keyStore.setCertificateEntry("uatssl", uatCertificate);
            keyStore.setCertificateEntry("fcmtokenauth", tokenAuthCertificate);
            keyStore.setCertificateEntry("ca5", deskCertificate);
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init(keyStore);
            SSLContext sslContext;
            // API level 29 and above asks for a TLSv1.3 context, and lower levels ask for TLSv1.2.
            if (Build.VERSION.SDK_INT >= 29) {
                sslContext = SSLContext.getInstance("TLSv1.3");
            } else {
                sslContext = SSLContext.getInstance("TLSv1.2");
            }
            // A null key manager array means no client certificate is presented, and a null
            // SecureRandom lets the provider use its default source.
            sslContext.init(null, trustManagerFactory.getTrustManagers(), null);
            return sslContext.getSocketFactory();
        } catch (Exception e) {
            return null;
        }
    }

    public static void t(Context context) {
        try {
            SSLSocketFactory factory = r(context);
            // When r returns null, the default factory is left as it was, so HTTPS connections
            // keep the platform trust store.
            if (factory != null) {
                // This affects HttpsURLConnection instances created after this call, not
                // connections that already exist.
                HttpsURLConnection.setDefaultSSLSocketFactory(factory);
            }
        } catch (Exception e) {
        }
    }

    public e(int type, int flags) {
        init(type, flags);
    }

    private void setup(int type) {
    }

    /**
     * Returns the same array reference, so the caller's filters apply unchanged.
     */
    public InputFilter[] n(InputFilter[] filters) {
        return filters;
    }

    public KeyListener p(KeyListener listener) {
        return listener;
    }

    /**
     * Always reports false, whatever calls came before.
     */
    public boolean s() {
        return false;
    }

    public InputConnection v(InputConnection connection, EditorInfo info) {
        return connection;
    }

    public void w(boolean enabled) {
    }

    public void x(boolean enabled) {
    }

    public TransformationMethod y(TransformationMethod method) {
        return method;
    }

    // Known types are kept; any other type falls back to 1
    private void init(int type, int flags) {
        // As a worked case, type 8 matches and calls setup(8), while a type such as 3 or -1
        // matches no case and reaches the default.
        switch (type) {
            case 2:
                setup(2);
                break;
            case 8:
                setup(8);
                break;
            case 9:
                setup(9);
                break;
            case 10:
                setup(10);
                break;
            case 15:
                setup(15);
                break;
            case 17:
                setup(17);
                break;
            case 19:
                setup(19);
                break;
            case 22:
                setup(22);
                break;
            case 23:
                setup(23);
                break;
            case 24:
                setup(24);
                break;
            case 25:
                setup(25);
                break;
            case 26:
                setup(26);
                break;
            case 27:
                setup(27);
                break;
            case 28:
                setup(28);
                break;
            case 29:
                setup(29);
                break;
            default:
                setup(1);
                break;
        }
    }

    public e() {
    }

    /**
     * Neither this constructor nor the no-argument one calls setup or init.
     */
    public e(int type, int flags, int extra) {
    }

}
