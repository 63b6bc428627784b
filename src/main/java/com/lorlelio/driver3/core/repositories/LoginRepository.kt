package com.lorlelio.driver3.core.repositories

import com.lorlelio.driver3.model.AuthResponse
import com.lorlelio.driver3.model.PassResponse

import io.reactivex.Observable

/**
 * Declares the login calls: authorizing with credentials and device details, and requesting a
 * password either by login alone or through a push flow that also sends hardware id, FCM token and
 * language.
 */
interface LoginRepository {

    fun auth(
            login: String,
            password: String,
            os: String,
            appVersion: String,
            hardwareId: String
    ): Observable<AuthResponse>

    fun getPushPassword(
            login: String, hardwareId: String, fcmToken: String, lang: String
    ): Observable<PassResponse>

    fun getPassword(
           login: String
    ): Observable<PassResponse>
}
