/*
 * Asks a TrustManagerFactory for the default algorithm, initialised with a null KeyStore so that
 * it loads the platform's installed CA certificates, and hands back its one X509TrustManager. A
 * missing algorithm or a key store failure is rethrown as IllegalStateException, so the caller
 * gets either a manager or an unchecked exception, never null.
 */
package com.lorlelio.driver3.utils;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.Arrays;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Gives the platform's default X509 trust manager (the system trust store).
 */
public class MyTrustManager {

    public X509TrustManager systemDefaultTrustManager() {
        try {
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(
                    TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init((KeyStore) null);
            TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
            // Exactly one X509 manager is required; zero, several or another type is refused
            // rather than picking one.
            if (trustManagers.length != 1 || !(trustManagers[0] instanceof X509TrustManager)) {
                throw new IllegalStateException("Unexpected default trust managers:"
                        + Arrays.toString(trustManagers));
            }
            return (X509TrustManager) trustManagers[0];
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("No System TLS", e);
        }
    }
}
