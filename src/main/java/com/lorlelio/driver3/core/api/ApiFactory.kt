/*
 * Builds Retrofit service instances, each pairing an OkHttp client with RxJava2 call adaptation
 * and Gson conversion. The driver API takes its Gson, OkHttp client and base URL, read from a
 * string resource, from the caller. The other services build their own clients: Interceptor5xx is
 * added first, then a logging interceptor built with logging turned off. Nothing is cached, so
 * every public call builds a fresh Retrofit and, except for the driver API, a fresh client.
 * Callers should keep the result rather than call again.
 */
package com.lorlelio.driver3.core.api

import android.content.Context
import com.google.gson.Gson
import com.ihsanbal.logging.Level
import com.ihsanbal.logging.LoggingInterceptor
import com.lorlelio.driver3.R
import com.lorlelio.driver3.core.api.interceptors.Interceptor5xx
import com.lorlelio.driver3.utils.enableTls12OnPreLollipop
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class ApiFactory {

    companion object {

        /**
         * Only this builder uses a caller-supplied Gson. The base URL is resolved from
         * R.string.server_url at call time, which is why a Context is needed.
         */
        private fun getDriverRetrofitInstance(
                gson: Gson,
                client: OkHttpClient,
                context: Context
        ): Retrofit {
            return Retrofit.Builder()
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .client(client)
                    .baseUrl(context.getString(R.string.server_url))
                    .build()
        }

        /**
         * No timeouts are set on this client, so OkHttp's defaults apply. The converter uses a
         * default Gson rather than the caller's configured one.
         */
        private fun getGoogleRetrofitInstance(): Retrofit {
            return Retrofit.Builder()
                    .baseUrl("https://maps.googleapis.com")
                    .client(
                            OkHttpClient.Builder().addInterceptor(Interceptor5xx())
                                    .addInterceptor(
                                            LoggingInterceptor.Builder()
                                                    .loggable(false)
                                                    .setLevel(Level.BASIC)
                                                    .log(4)
                                                    .request("REQUEST")
                                                    .response("RESPONSE")
                                                    .build())
                                    .build()
                    )
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
        }

        /**
         * Only the phone service uses this client. The 3-second connect, read and write timeouts
         * make a slow lookup fail quickly instead of holding the Single open.
         */
        private fun provideBookOkHttpClient(): OkHttpClient {
            return OkHttpClient.Builder()
                    .addInterceptor(Interceptor5xx())
                    .addInterceptor(
                            LoggingInterceptor.Builder()
                                    .loggable(false)
                                    .setLevel(Level.BASIC)
                                    .log(4)
                                    .request("REQUEST")
                                    .response("RESPONSE")
                                    .build()
                    )
                    .connectTimeout(3, TimeUnit.SECONDS)
                    .readTimeout(3, TimeUnit.SECONDS)
                    .writeTimeout(3, TimeUnit.SECONDS)
                    .enableTls12OnPreLollipop()
                    .build()
        }

        private fun getPhoneRetrofitInstance(): Retrofit {
            return Retrofit.Builder()
                    .baseUrl("https://restcountries.eu/rest/v2/callingcode/")
                    .client(provideBookOkHttpClient())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
        }

        /**
         * Retrofit's create returns a proxy that implements Api, and the instance can be reused
         * for any number of calls.
         */
        fun getDriverApi(gson: Gson, client: OkHttpClient, context: Context): Api =
                getDriverRetrofitInstance(gson, client, context).create(Api::class.java)

        fun getGoogleApi(): GoogleMapsApi =
                getGoogleRetrofitInstance().create(GoogleMapsApi::class.java)

        fun getPhoneApi(): PhoneApi = getPhoneRetrofitInstance().create(PhoneApi::class.java)

        /**
         * This uses the same server URL as getDriverApi but builds its own client, so no
         * interceptor or setting on the caller-supplied client applies to refresh calls.
         */
        fun getRefreshApi(context: Context): RefreshApi {
            return Retrofit.Builder()
                    .baseUrl(context.getString(R.string.server_url))
                    .client(
                            OkHttpClient.Builder().addInterceptor(
                                    Interceptor5xx()
                            ).addInterceptor(
                                    LoggingInterceptor.Builder()
                                            .loggable(false)
                                            .setLevel(Level.BASIC)
                                            .build()
                            ).build()
                    )
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(RefreshApi::class.java)
        }
        /**
         * The base URL comes from R.string.locationLorlelio. The 30-second timeouts are ten times
         * those of the phone client, which gives larger location uploads more time.
         */
        fun getLocationIwayApi(context: Context) : LocationIwayApi {
            return Retrofit.Builder()
                    .baseUrl(context.getString(R.string.locationLorlelio))
                    .client(OkHttpClient.Builder()
                            .addInterceptor(Interceptor5xx())
                            .addInterceptor(LoggingInterceptor.Builder()
                                    .loggable(false)
                                    .setLevel(Level.BASIC)
                                    .build())
                            .connectTimeout(30, TimeUnit.SECONDS)
                            .readTimeout(30, TimeUnit.SECONDS)
                            .writeTimeout(30, TimeUnit.SECONDS)
                            .build())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(LocationIwayApi::class.java)
        }
    }
}
