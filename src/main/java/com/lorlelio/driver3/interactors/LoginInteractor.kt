package com.lorlelio.driver3.interactors

import com.lorlelio.driver3.model.AuthResponse
import com.lorlelio.driver3.model.PassResponse
import io.reactivex.Observable
import kotlin.Pair

interface LoginInteractor {

    val login: String

    /**
     * Both values sit in one Pair, so they are always read and replaced together.
     */
    var timeAndBlockingInterval: Pair<Long, Long>

    fun remindPassword(login: String): Observable<PassResponse>

    fun authorize(
            login: String,
            password: String,
            os: String,
            appVersion: String
    ): Observable<AuthResponse>

    var pushToken: String

    fun updatePushToken()

    fun checkPushToken()

    fun getPushPassword(login: String): Observable<PassResponse>

    fun setErrorForSaveSmartLock()

}
