/*
 * Implements LoginRepository by packing each method's arguments into one request object for the
 * Api and passing the returned Observable through subscribeIo and then observeUI. Responses are
 * returned whole, with no mapping or error handling here.
 */
package com.lorlelio.driver3.core.repositories

import com.lorlelio.driver3.core.api.Api
import com.lorlelio.driver3.model.AuthRequest
import com.lorlelio.driver3.model.AuthResponse
import com.lorlelio.driver3.model.Device
import com.lorlelio.driver3.model.DeviceCharacters
import com.lorlelio.driver3.model.PassRequest
import com.lorlelio.driver3.model.PassResponse
import com.lorlelio.driver3.utils.observeUI
import com.lorlelio.driver3.utils.subscribeIo

import io.reactivex.Observable

import javax.inject.Inject

class LoginRepositoryImpl @Inject constructor(
    private val driverApi: Api
) : LoginRepository {

    override fun auth(
        login: String,
        password: String,
        os: String,
        appVersion: String,
        hardwareId: String
    ): Observable<AuthResponse> {
        // The five arguments go into AuthRequest positionally, in the order declared here.
        return driverApi
            .authorize(
                    AuthRequest(login, password, os, appVersion, hardwareId)
            )
            .subscribeIo()
            .observeUI()
    }

    override fun getPassword(
       login: String
    ): Observable<PassResponse> {
        return driverApi
            .password(
                PassRequest(login)
            )
            .subscribeIo()
            .observeUI()
    }

    override fun getPushPassword(
            login: String, hardwareId: String, fcmToken: String, lang: String
    ): Observable<PassResponse> {
        // The login sits at the top level of Device, while hardware id, FCM token and language are
        // nested in DeviceCharacters, in that order.
        return driverApi
            .pushPassword(
                Device(
                    login,
                    DeviceCharacters(hardwareId, fcmToken, lang)
                )
            )
            .subscribeIo()
            .observeUI()
    }
}
