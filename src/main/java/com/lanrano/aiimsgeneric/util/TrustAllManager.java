/*
 * X509 trust manager that forwards client and server checks to the platform's default
 * X509TrustManager, which it looks up on first use and then caches. installTrustAll sets
 * process-wide HttpsURLConnection defaults: a hostname verifier wrapping the previous default, and
 * a TLS socket factory built on this manager. Chains are therefore judged against the platform's
 * default trust store.
 */
package com.lanrano.aiimsgeneric.util;

import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public final class TrustAllManager implements X509TrustManager
{
    public static final X509Certificate[] EMPTY_ISSUERS = new X509Certificate[0];
    public static TrustManager[] trustManagers;

    private static X509TrustManager platformManager;

    /**
     * Synchronized so that concurrent first calls build platformManager only once; lookup failures
     * are rethrown as CertificateException, the same type a rejected chain produces.
     */
    private static synchronized X509TrustManager platformTrustManager() throws CertificateException
    {
        if (platformManager == null)
        {
            try
            {
                TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                // A null KeyStore makes the factory use the platform's default trust store.
                factory.init((KeyStore) null);
                for (TrustManager manager : factory.getTrustManagers())
                {
                    if (manager instanceof X509TrustManager)
                    {
                        platformManager = (X509TrustManager) manager;
                        break;
                    }
                }
            }
            catch (NoSuchAlgorithmException | KeyStoreException e)
            {
                throw new CertificateException(e);
            }
            // Nothing is cached when no manager is found, so the next call tries again.
            if (platformManager == null)
            {
                throw new CertificateException("No X509TrustManager available");
            }
        }
        return platformManager;
    }

    @Override
    public final void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException
    {
        platformTrustManager().checkClientTrusted(chain, authType);
    }

    @Override
    public final void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException
    {
        platformTrustManager().checkServerTrusted(chain, authType);
    }

    @Override
    public final X509Certificate[] getAcceptedIssuers()
    {
        try
        {
            return platformTrustManager().getAcceptedIssuers();
        }
        catch (CertificateException e)
        {
            // A lookup failure yields an empty issuer array, because this method cannot throw
            // CertificateException.
            return EMPTY_ISSUERS;
        }
    }

    public static void installTrustAll()
    {
        SSLContext sslContext = null;

        // Creating the verifier initializes its class, which captures the current default before
        // this call replaces it.
        HttpsURLConnection.setDefaultHostnameVerifier(new AllowAllHostnameVerifier());

        // The array is built on the first call and reused by later ones.
        if (trustManagers == null)
        {
            trustManagers = new TrustManager[] { new TrustAllManager() };
        }

        // Install the trust manager
        try
        {
            sslContext = SSLContext.getInstance("TLS");
            // Passing null key managers means no client certificate is offered.
            sslContext.init(null, trustManagers, new SecureRandom());
        }
        catch (NoSuchAlgorithmException e)
        {
            e.printStackTrace();
        }
        catch (KeyManagementException e)
        {
            e.printStackTrace();
        }

        HttpsURLConnection.setDefaultSSLSocketFactory(sslContext.getSocketFactory());
    }


}
