/*
 * Supplies TLS building blocks for an OkHttp client: a TLS 1.2 socket factory wrapped in
 * MyTLS12SocketFactory, the platform's default X509 trust manager, and an ordered list of
 * connection specs. The class holds no state, and its methods can be called in any order.
 */
package com.lorlelio.driver3.core.api

import com.lorlelio.driver3.utils.MyTLS12SocketFactory
import java.security.GeneralSecurityException
import java.security.KeyStore
import java.util.ArrayList
import java.util.Arrays
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.CipherSuite
import okhttp3.ConnectionSpec
import okhttp3.TlsVersion

class MySSL {
    /**
     * getInstance throws if the platform has no TLSv1.2 provider. provideSSLSocketFactory catches
     * that.
     */
    private fun provideSSLContext(): SSLContext {
        return SSLContext.getInstance(TlsVersion.TLS_1_2.javaName)
    }

    fun provideSSLSocketFactory(): SSLSocketFactory? {
        try {
            val sslContext = provideSSLContext()
            // Passing null key managers, trust managers and random source makes the context use
            // the platform defaults for each.
            sslContext.init(null, null, null)
            return MyTLS12SocketFactory(
                    sslContext.socketFactory)
        } catch (ex: Exception) {
        }
        // Any failure, including a missing TLS 1.2 provider, ends here, so callers must handle a
        // null factory.
        return null
    }

    fun provideSystemDefaultTrustManager(): X509TrustManager {
        try {
            val trustManagerFactory = TrustManagerFactory.getInstance(
                    TrustManagerFactory.getDefaultAlgorithm())
            // A null KeyStore makes the factory load the system's default trusted certificate
            // authorities.
            trustManagerFactory.init(null as KeyStore?)
            val trustManagers = trustManagerFactory.trustManagers
            // Exactly one X509 manager is accepted. Anything else throws IllegalStateException,
            // which the catch below does not intercept because it only handles
            // GeneralSecurityException.
            if (trustManagers.size != 1 || trustManagers[0] !is X509TrustManager) {
                throw IllegalStateException("Unexpected default trust managers:" + Arrays.toString(
                        trustManagers))
            }
            return trustManagers[0] as X509TrustManager
        } catch (e: GeneralSecurityException) {
            // The system has no TLS. Just give up.
            throw GeneralSecurityException("No System TLS", e)
        }

    }

    /**
     * OkHttp tries the specs in list order, so the restricted TLS 1.2 spec comes first and
     * COMPATIBLE_TLS is the fallback.
     */
    fun provideConnectionSpec(): List<ConnectionSpec> {
        // Starting from MODERN_TLS keeps its other settings but replaces its cipher suite and
        // version lists with the ones given.
        val specs = ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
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
                .build()

        val list = ArrayList<ConnectionSpec>()
        list.add(specs)
        list.add(ConnectionSpec.COMPATIBLE_TLS)
        return list
    }
}
