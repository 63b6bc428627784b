/*
 * Declares the login-screen operations: authorization, password reminders and push passwords,
 * storing and syncing the push token, and a stored pair of time and blocking interval.
 */
package com.lorlelio.driver3.interactors

import com.lorlelio.driver3.model.AuthResponse
import com.lorlelio.driver3.model.PassResponse
import io.reactivex.Observable
import kotlin.Pair

interface LoginInteractor {

    fun getLogin(): String

    /**
     * The time and blocking interval are always read and written together as one pair.
     */
    fun getTimeAndBlockingInterval(): Pair<Long, Long>
    fun setTimeAndBlockingInterval(pair: Pair<Long, Long>)

    fun remindPassword(login: String): Observable<PassResponse>

    fun authorize(
            login: String,
            password: String,
            os: String,
            appVersion: String
    ): Observable<AuthResponse>

    fun getPushToken(): String
    fun setPushToken(pushToken: String)

    fun updatePushToken()

    fun checkPushToken()

    fun getPushPassword(login: String): Observable<PassResponse>

    fun setErrorForSaveSmartLock()

}
