/*
 * Declares the driver-side operations: app version, driver profile, push records, the real-time
 * messaging token, device push-token updates, trip chat, dispatcher lookup, pre-fines, a hardware
 * id and a stored boolean flag. Most calls return RxJava Observables. getDriver and pushMessage
 * return Retrofit Calls instead, which the caller must execute or enqueue itself.
 */
package com.lorlelio.driver3.core.repositories

import com.lorlelio.driver3.core.api.dto.ActualAppVersion
import com.lorlelio.driver3.core.api.dto.Response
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

import io.reactivex.Observable

import java.io.File

import retrofit2.Call

interface DriverRepository {

    fun getActualAppVersion(): Observable<ActualAppVersion>

    fun getDriver(): Call<DriversResponse>

    fun pushMessage(pushRecordRequest: PushRecord): Call<PushRecordResponse>

    fun getRtm(): Observable<Token>

    fun updateCurrentDevice(updateDeviceInfo: UpdatePushTokenRequest): Observable<UpdatePushTokenResponse>

    fun getHardwareId(): String

    fun getMessageChat(tripId: Int, utcTime: String, page: Int): Observable<PaginationMessageChat>

    /**
     * image defaults to null, so callers sending only text can omit it. In Kotlin, that default
     * applies to calls made through this interface whatever the implementation is.
     */
    fun setMessageChat(tripId: Int, text: String, image: File? = null): Observable<Response<MessageChat>>

    fun getDispatcherById(tripId: Long): Observable<Dispatcher>

    fun getPreFine(id: Long): Observable<Response<PreFine>>

    fun setErrorAtSaveSmartLock(value: Boolean)

    fun isErrorAtSaveSmartLock(): Boolean
}
