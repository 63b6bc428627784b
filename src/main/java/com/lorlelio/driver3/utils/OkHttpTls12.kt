package com.lorlelio.driver3.utils

import android.os.Build
import okhttp3.OkHttpClient

/**
 * Before Lollipop TLSv1.2 is supported but not enabled by default, so the client gets a socket
 * factory that enables it and the TLS 1.2 connection specs. Later versions keep the defaults.
 */
fun OkHttpClient.Builder.enableTls12OnPreLollipop(): OkHttpClient.Builder {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
        val mySSL = MySSL()
        mySSL.provideSSLSocketFactory()?.let {
            sslSocketFactory(it, mySSL.provideSystemDefaultTrustManager())
            connectionSpecs(mySSL.provideConnectionSpec())
        }
    }
    return this
}
