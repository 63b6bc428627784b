/*
 * Declares the main-screen operations: sign-out and cache clearing, fetching and caching the
 * driver, the smart-lock error and snackbar flags, and starting the RTM login through getRtm.
 */
package com.lorlelio.driver3.interactors

import com.lorlelio.driver3.model.DriversResponse
import retrofit2.Call

interface MainInteractor {
    fun removeLoginInfo()

    fun isErrorAtSaveSmartLock(): Boolean


    fun getLogin(): String

    fun isSnackbarWasShown(): Boolean

    fun fetchDriver(): Call<DriversResponse>

    fun putDriverIdInCache(driverId: Int)

    fun clearTrips()

    fun clearCacheSharedPref()

    fun snackBarWasShown()

    fun setDriver(driversResponse: DriversResponse)

    fun getRtm()

    fun deleteAllLocation()

}
