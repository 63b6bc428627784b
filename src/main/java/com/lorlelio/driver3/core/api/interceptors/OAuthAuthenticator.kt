/*
 * Handles OkHttp auth challenges by refreshing the token pair through RefreshApi and retrying the
 * request with the new Bearer token. countRepeat is kept across calls on one instance and caps
 * failed refresh attempts at limitRefreshRequests. The injected Context must be the App, since
 * both methods cast it to reach mainVM, and any other Context makes the cast throw.
 */
package com.lorlelio.driver3.core.api.interceptors

import android.content.Context

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.lorlelio.driver3.App
import com.lorlelio.driver3.core.api.RefreshApi
import com.lorlelio.driver3.interactors.TokenInteractor

import javax.inject.Inject

import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class OAuthAuthenticator @Inject constructor(
    private val refreshApi: RefreshApi,
    private val tokenInteractor: TokenInteractor,
    private val context: Context
) : Authenticator {

    companion object {
        private const val UNAUTHORIZED_CODE = 401
    }

    private var countRepeat = 0
    private var limitRefreshRequests = 3L

    init {
        try {
            // Remote config may change the cap, but only values from 1 to 100 are taken. For
            // example, 0 or 150 keep 3, and 10 gives 10. Any exception while reading also keeps 3.
            limitRefreshRequests =
                FirebaseRemoteConfig.getInstance().getLong("driver_count_of_auth_refresh_attempts").let {
                    if (it in 1L..100L) it else limitRefreshRequests
                }
        } catch (e: Exception) {
        }
    }

    override fun authenticate(route: Route?, response: Response): Request? {
        // A response other than 401 here ends the session instead of retrying. Tokens are dropped,
        // the flag is raised, and returning null makes OkHttp give up the request.
        return if (response.code != UNAUTHORIZED_CODE) {
            tokenInteractor.logout()
            (context as App).mainVM.setAuthorizationFlag(true)
            null
        } else {
            // The stored token is read again after getNewToken. If no refresh token was stored, no
            // refresh runs and this is the old token. A null token returns null, which makes
            // OkHttp give up.
            getNewToken()
            val newToken = tokenInteractor.getToken()
            newToken?.let {
                response.request.newBuilder()
                    .header("Authorization", "Bearer $newToken")
                    .build()
            }
        }
    }

    private fun getNewToken() {
        val app = context as App
        if (tokenInteractor.getRefreshToken().isNotEmpty()) {
            if (countRepeat < limitRefreshRequests) {
                val response = refreshApi.refreshToken("Bearer ${tokenInteractor.getRefreshToken()}").execute()
                // The attempt is counted only after the call returns. With a cap of 3, three
                // non-401 failures in a row recurse until the count reaches 3. Then the flag is
                // raised and the count is reset.
                countRepeat++
                if (response.isSuccessful) {
                    countRepeat = 0
                    response.body()?.let {
                        it.result?.run {
                            tokenInteractor.setToken(token)
                            tokenInteractor.setRefreshToken(refresh_token)
                        } ?: kotlin.run {
                            tokenInteractor.logout()
                        }
                    } ?: kotlin.run {
                        tokenInteractor.logout()
                    }
                } else {
                    if (response.code() == UNAUTHORIZED_CODE) {
                        tokenInteractor.logout()
                        app.mainVM.setAuthorizationFlag(true)
                    } else {
                        getNewToken()
                    }
                }
            } else {
                app.mainVM.setAuthorizationFlag(true)
                countRepeat = 0
            }
        }
    }
}
