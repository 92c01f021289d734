/*
 * Hostname verifier that hands each check to the default HttpsURLConnection verifier read when
 * this class loads. It accepts exactly the hostnames that earlier default accepted.
 */
package com.lanrano.aiimsgeneric.util;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public final class AllowAllHostnameVerifier implements HostnameVerifier {
        private static final HostnameVerifier PLATFORM_VERIFIER = HttpsURLConnection.getDefaultHostnameVerifier();

        @Override
        public boolean verify(String hostname, SSLSession session) {
        return PLATFORM_VERIFIER.verify(hostname, session);
        }
        }
