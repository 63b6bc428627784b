/*
 * Handles driver sign-in and push-token registration. authorize sends the login with the device
 * hardware id, and when the response carries a result it stores the login and tokens in
 * SignInSharedPref and clears the re-login flag before registering the push token through the
 * driver repository. The push token is read from SignInSharedPref; when that value is empty it is
 * fetched asynchronously from Firebase Messaging and cached there, and later calls reuse the
 * cached value. The remaining methods pass password requests to the login repository or read and
 * write the login and sign-in timing values in the same preferences.
 */
package com.lorlelio.driver3.interactors

import com.google.firebase.messaging.FirebaseMessaging
import com.lorlelio.driver3.core.cache.SignInSharedPref
import com.lorlelio.driver3.core.repositories.DriverRepository
import com.lorlelio.driver3.core.repositories.LoginRepository
import com.lorlelio.driver3.model.AuthResponse
import com.lorlelio.driver3.model.PassResponse
import com.lorlelio.driver3.model.UpdatePushTokenRequest
import com.lorlelio.driver3.utils.LocaleUtils
import io.reactivex.Observable
import javax.inject.Inject
import timber.log.Timber

class LoginInteractorImpl @Inject constructor(
        private val loginRepository: LoginRepository,
        private val driverRepository: DriverRepository,
        private val signInSharedPref: SignInSharedPref
) : LoginInteractor {

    override fun authorize(login: String, password: String, os: String, appVersion: String): Observable<AuthResponse> {
        // The side effect runs in doOnNext, so credentials are saved only once a subscriber
        // receives the response. A response whose result is null passes through unchanged, and
        // nothing is stored.
        return loginRepository.auth(login, password, os, appVersion, getHardwareId()).doOnNext {
            val result = it.result
            if (result != null) {
                val token = result.token
                val refreshToken = result.refresh_token

                // The credentials are saved first, and the push token is registered after that.
                rememberAuth(login, token, refreshToken)
                updatePushToken()
            }
        }
    }

     /**
      * With a cached token, the device update is sent at once. With no cached token, the update
      * waits for Firebase to return one, and if that task fails nothing is cached or sent.
      */
     override fun updatePushToken() {
        val hardwareId = getHardwareId()
        val pushToken = getPushToken()
        if (pushToken.isEmpty()) {
            FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                if (!task.isSuccessful) {
                    return@addOnCompleteListener
                }
                val token = task.result

                setPushToken(token!!)
                // The hardware id was read before the asynchronous wait, so the request uses the
                // value taken when updatePushToken was called.
                val updateDeviceInfo = UpdatePushTokenRequest("126", hardwareId, token)
                callPushToken(updateDeviceInfo)
            }
        } else {
            val updateDeviceInfo = UpdatePushTokenRequest("126", hardwareId, pushToken)
            callPushToken(updateDeviceInfo)
        }
    }

    private fun callPushToken(updateDeviceInfo: UpdatePushTokenRequest) {
        // The returned subscription is not kept. Success is ignored and errors are only logged to
        // Timber.
        driverRepository.updateCurrentDevice(updateDeviceInfo)
                .subscribe({ }, { Timber.e(it) })
    }

    private fun rememberAuth(login: String, token: String, refreshToken: String) {
        signInSharedPref.login = login
        signInSharedPref.setNeedReLogin(false)
        signInSharedPref.token = token
        signInSharedPref.refreshToken = refreshToken
    }

    private fun getHardwareId(): String {
        return driverRepository.getHardwareId()
    }

    override fun remindPassword(login: String): Observable<PassResponse> {
        return loginRepository.getPassword(login)
    }

    /**
     * The push token is sent as cached and may be empty, because this method never asks Firebase
     * for a token itself.
     */
    override fun getPushPassword(login: String): Observable<PassResponse> {
        val hardwareId = getHardwareId()
        val pushToken = getPushToken()
        val language = LocaleUtils.getLang()
        return loginRepository.getPushPassword(login, hardwareId, pushToken, language)
    }


    /**
     * Returns the pair as (lastTime, blockingInterval). setTimeAndBlockingInterval writes the same
     * order back.
     */
    override fun getTimeAndBlockingInterval(): Pair<Long, Long> {
        return Pair(signInSharedPref.lastTime, signInSharedPref.blockingInterval)
    }


    override fun setPushToken(pushToken: String) {
        signInSharedPref.pushToken = pushToken
    }

    override fun getPushToken(): String {
        return signInSharedPref.pushToken
    }

    /**
     * Fills the cache only when it is empty, and unlike updatePushToken it never sends the token
     * to the server.
     */
    override fun checkPushToken() {
        if (getPushToken().isEmpty()) {
            FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                if (!task.isSuccessful) {
                    return@addOnCompleteListener
                }
                val token = task.result
                setPushToken(token!!)
            }
        }
    }

    override fun setTimeAndBlockingInterval(pair: Pair<Long, Long>) {
        signInSharedPref.lastTime = pair.first
        signInSharedPref.blockingInterval = pair.second
    }

    override fun setErrorForSaveSmartLock() {
        driverRepository.setErrorAtSaveSmartLock(true)
    }

    override fun getLogin(): String {
        return signInSharedPref.login
    }
}
