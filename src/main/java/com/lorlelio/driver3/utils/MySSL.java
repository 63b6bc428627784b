/*
 * Supplies the TLS pieces for an OkHttp client: a socket factory built from a TLS 1.2 context and
 * wrapped in MyTLS12SocketFactory, a trust manager taken from MyTrustManager, and an ordered list
 * of connection specs. No state is kept, so each call builds new objects.
 */
package com.lorlelio.driver3.utils;

import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.CipherSuite;
import okhttp3.ConnectionSpec;
import okhttp3.TlsVersion;

public class MySSL {
    private SSLContext provideSSLContext() throws NoSuchAlgorithmException {
        // javaName gives the JSSE protocol name "TLSv1.2".
        return SSLContext.getInstance(TlsVersion.TLS_1_2.javaName());
    }

    public SSLSocketFactory provideSSLSocketFactory() {
        try {
            SSLContext sslContext = provideSSLContext();

            // Null key managers, trust managers and random source make the context use the
            // platform defaults for each.
            sslContext.init(
                    null,
                    null,
                    null
            );

            SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();
            return new MyTLS12SocketFactory(sslSocketFactory);
        } catch (Exception exc) {
            return null;
        }
    }

    public X509TrustManager provideSystemDefaultTrustManager() {
        MyTrustManager myTrustManager = new MyTrustManager();
        return myTrustManager.systemDefaultTrustManager();
    }

    /**
     * The first spec allows only TLS 1.2 with the listed cipher suites; COMPATIBLE_TLS follows it
     * so OkHttp can retry with a wider spec when the first handshake fails.
     */
    public List<ConnectionSpec> provideConnectionSpec() {
        ConnectionSpec cs = new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
                .cipherSuites(
                        CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_128_CBC_SHA,
                        CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_128_GCM_SHA256,
                        CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256,
                        CipherSuite.TLS_ECDHE_ECDSA_WITH_CHACHA20_POLY1305_SHA256,
                        CipherSuite.TLS_ECDHE_RSA_WITH_AES_256_CBC_SHA384,
                        CipherSuite.TLS_ECDHE_RSA_WITH_AES_256_GCM_SHA384,
                        CipherSuite.TLS_ECDHE_RSA_WITH_AES_256_CBC_SHA
                )
                .tlsVersions(TlsVersion.TLS_1_2)
                .build();

        List<ConnectionSpec> specs = new ArrayList<>();
        specs.add(cs);
        specs.add(ConnectionSpec.COMPATIBLE_TLS);

        return specs;
    }
}
