/*
 * Declares startup checks: storing the push-enabled flag, fetching drivers as a Retrofit Call, and
 * reading the current app version.
 */
package com.lorlelio.driver3.interactors

import com.lorlelio.driver3.core.api.dto.ActualAppVersion
import com.lorlelio.driver3.model.DriversResponse

import io.reactivex.Observable

import retrofit2.Call

interface CheckUpdateInteractor {

    fun putPushStatusEnabled(status:Boolean)

    fun getDrivers(): Call<DriversResponse>

    fun getActualAppVersion(): Observable<ActualAppVersion>


}
