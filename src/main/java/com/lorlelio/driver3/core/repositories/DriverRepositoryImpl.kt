/*
 * Wraps driver-facing Api calls for the rest of the app and adds a cached hardware id and an
 * in-memory smart-lock error flag. Observable calls go through subscribeIo and then observeUI.
 * Several of them unwrap the Response envelope with map, so callers get the payload directly.
 * Methods that return a Call hand it back unexecuted, so the caller decides how and when to run
 * it. getHardwareId is the only method here that can rewrite stored state, since it may write a
 * new value to SignInSharedPref.
 */
package com.lorlelio.driver3.core.repositories

import com.lorlelio.driver3.App
import com.lorlelio.driver3.core.api.Api
import com.lorlelio.driver3.core.api.dto.ActualAppVersion
import com.lorlelio.driver3.core.api.dto.Response
import com.lorlelio.driver3.core.cache.SignInSharedPref
import com.lorlelio.driver3.model.Dispatcher
import com.lorlelio.driver3.model.DriversResponse
import com.lorlelio.driver3.model.MessageChat
import com.lorlelio.driver3.model.PaginationMessageChat
import com.lorlelio.driver3.model.PreFine
import com.lorlelio.driver3.model.PushRecord
import com.lorlelio.driver3.model.PushRecordResponse
import com.lorlelio.driver3.model.Token
import com.lorlelio.driver3.model.UpdatePushTokenRequest
import com.lorlelio.driver3.model.UpdatePushTokenResponse
import com.lorlelio.driver3.utils.observeUI
import com.lorlelio.driver3.utils.subscribeIo

import io.reactivex.Observable

import java.io.File

import javax.inject.Inject

import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import retrofit2.Call

class DriverRepositoryImpl @Inject constructor(
        private val driverApi: Api,
        private val signInSharedPref: SignInSharedPref
) : DriverRepository {

    /**
     * Held only in this instance and never persisted; it starts false and changes only through
     * setErrorAtSaveSmartLock.
     */
    private var isErrorAtSaveSmartLock: Boolean = false

    override fun getHardwareId(): String {
        var hardwareId = signInSharedPref.hardwareId
        // A cached id that is empty or contains a dash is replaced by App.app.hardwareId and
        // stored. For example, a cached "ab-12" is overwritten, while "ab12" is returned as is.
        if (hardwareId.isEmpty() || hardwareId.contains("-")) {
            hardwareId = App.app.hardwareId
            signInSharedPref.hardwareId = hardwareId
        }
        return hardwareId
    }

    override fun getDispatcherById(
        tripId: Long
    ): Observable<Dispatcher> {
        return driverApi
            .getDispatcherById(tripId)
            .map { it.result ?: Dispatcher.empty }
            .subscribeIo()
            .observeUI()
    }

    override fun isErrorAtSaveSmartLock(): Boolean = isErrorAtSaveSmartLock

    override fun setErrorAtSaveSmartLock(enable: Boolean) {
        isErrorAtSaveSmartLock = enable
    }

    override fun getActualAppVersion(): Observable<ActualAppVersion> {
        return driverApi
            .getActualAppVersion(OS)
            .map { it.result!! }
            .subscribeIo()
            .observeUI()
    }

    override fun updateCurrentDevice(
            updateDeviceInfo: UpdatePushTokenRequest
    ): Observable<UpdatePushTokenResponse> {
        return driverApi.updateCurrentDevice(updateDeviceInfo)
            .subscribeIo()
            .observeUI()
    }

    override fun getDriver(): Call<DriversResponse> {
        // Returns an unexecuted Call; nothing is scheduled or subscribed here.
        return driverApi.getDrivers(Api.RELATIONS)

    }

    override fun pushMessage(
        pushRecordRequest: PushRecord
    ): Call<PushRecordResponse> {
        return driverApi.postPushRecord(pushRecordRequest)
    }

    override fun getPreFine(id: Long): Observable<Response<PreFine>> {
        return driverApi.getPreFine(id, id)
            .subscribeIo()
            .observeUI()
    }

    override fun getRtm(): Observable<Token> {
        return driverApi.getRtm()
            .map { it.result!! }
            .subscribeIo()
            .observeUI()
    }

    override fun setMessageChat(
        tripId: Int, text: String, image: File?
    ): Observable<Response<MessageChat>> {

        // The image is optional. When present, it is sent as a form part named "image" with the
        // file's name and no media type; when absent, a null part goes to the Api.
        val part = if (image != null) {
            val requestFile = image.asRequestBody()
            MultipartBody.Part.createFormData("image", image.name, requestFile)
        } else {
            null
        }
        val requestText = text.toRequestBody()

        // The trip id is sent as a plain text body, so trip 42 goes as "42".
        val requestId = tripId.toString().toRequestBody()

        return driverApi.setMessageChat(requestId, requestText, part)
            .subscribeIo()
            .observeUI()
    }

    override fun getMessageChat(
        tripId: Int, utcTime: String, page: Int
    ): Observable<PaginationMessageChat> {
        // Requests the given page with a fixed ordering value and unwraps the result with !!, so a
        // missing result fails the stream.
        return driverApi.getMessageChat(tripId, utcTime, page, "-created_at")
            .map { it.result!! }
            .subscribeIo()
            .observeUI()
    }

    companion object {
        private const val OS = "android"
    }
}
