/*
 * Builds the networking objects for the graph. The customised Gson and the OkHttpClient feed the
 * driver Api. The client attaches 30-second timeouts, the MySSL socket settings, TokenInterceptor,
 * Interceptor5xx and an OAuthAuthenticator. The authenticator uses a RefreshApi and the shared
 * TokenInteractor. Building the client also plants a Timber tree that forwards some logs to
 * Crashlytics. The Google and phone APIs come from ApiFactory without this client or Gson.
 */
package com.lorlelio.driver3.core.di.modules

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.lorlelio.driver3.core.api.Api
import com.lorlelio.driver3.core.api.ApiFactory
import com.lorlelio.driver3.core.api.GoogleMapsApi
import com.lorlelio.driver3.core.api.LocationIwayApi
import com.lorlelio.driver3.core.api.MySSL
import com.lorlelio.driver3.core.api.PhoneApi
import com.lorlelio.driver3.core.api.RefreshApi
import com.lorlelio.driver3.core.api.interceptors.Interceptor5xx
import com.lorlelio.driver3.core.api.interceptors.OAuthAuthenticator
import com.lorlelio.driver3.core.api.interceptors.TokenInterceptor
import com.lorlelio.driver3.interactors.TokenInteractor
import com.lorlelio.driver3.model.serializer.ClientArrayDeserializer
import com.lorlelio.driver3.model.serializer.DateAdapter
import com.lorlelio.driver3.model.serializer.OffsetDateTimeAdapter

import dagger.Module
import dagger.Provides

import java.util.Date
import java.util.concurrent.TimeUnit

import javax.inject.Singleton

import okhttp3.OkHttpClient

import org.threeten.bp.OffsetDateTime

import timber.log.Timber

@Module
class ApiModule {

    @Singleton
    @Provides
    fun provideGson(): Gson {
        // Registers adapters for Date, OffsetDateTime and the ClientArrayDeserializer type.
        // BaseSharedPrefs uses its own plain Gson and does not get these adapters.
        return GsonBuilder()
            .registerTypeAdapter(Date::class.java, DateAdapter())
            .registerTypeAdapter(OffsetDateTime::class.java, OffsetDateTimeAdapter())
            .registerTypeAdapter(ClientArrayDeserializer.TYPE, ClientArrayDeserializer())
            .create()
    }

    @Singleton
    @Provides
    fun provideRefresh(context: Context): RefreshApi {
        return ApiFactory.getRefreshApi(context)
    }

    @Singleton
    @Provides
    fun provideLocationIway(context: Context): LocationIwayApi {
        return ApiFactory.getLocationIwayApi(context)
    }

    @SuppressLint("TimberForest")
    @Singleton
    @Provides
    fun provideClient(
        context: Context,
        tokenInteractor: TokenInteractor,
        refreshApi: RefreshApi
    ): OkHttpClient {
        val builder = OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)

        val mySSL = MySSL()

        // The !! assertions make client creation throw NullPointerException if MySSL returns null
        // for the socket factory, trust manager or connection specs.
        builder.sslSocketFactory(
            mySSL.provideSSLSocketFactory()!!,
            mySSL.provideSystemDefaultTrustManager()!!
        )
            .connectionSpecs(mySSL.provideConnectionSpec()!!)

        // Forwards warning and error throwables to Crashlytics
        Timber.plant(object : Timber.Tree() {
            override fun log(
                priority: Int,
                tag: String?,
                message: String,
                t: Throwable?
            ) {
                // Only WARN and ERROR entries that carry a throwable with a message pass.
                // Crashlytics then gets t.message, not the message argument.
                if (t == null ||
                    t.message == null ||
                    priority !in arrayOf(
                        Log.WARN, Log.ERROR
                    )
                ) return
                FirebaseCrashlytics
                    .getInstance()
                    .log(
                        t.message
                            ?: return
                    )
            }
        })

        // Application interceptors see the request in the order they were added, so
        // TokenInterceptor runs before Interceptor5xx.
        builder.addInterceptor(TokenInterceptor(tokenInteractor))
        builder.addInterceptor(Interceptor5xx())
        // OkHttp asks the authenticator for a new request when a response comes back 401.
        // RefreshApi is obtained from ApiFactory separately from this client.
        builder.authenticator(OAuthAuthenticator(refreshApi, tokenInteractor, context))

        return builder.build()
    }

    @Singleton
    @Provides
    fun provideDriverApi(
        gson: Gson,
        client: OkHttpClient,
        context: Context
    ): Api {
        // Only the driver Api receives this module's Gson and client.
        return ApiFactory.getDriverApi(gson, client, context)
    }

    @Singleton
    @Provides
    fun provideGoogleApi(): GoogleMapsApi {
        // The Google and phone APIs receive neither the client nor the Gson from this module.
        return ApiFactory.getGoogleApi()
    }

    @Singleton
    @Provides
    fun providePhoneApi(): PhoneApi {
        return ApiFactory.getPhoneApi()
    }
}
