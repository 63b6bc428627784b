/*
 * Delegates startup checks: the push flag is written to SignInSharedPref, while driver data and
 * the app version come from DriverRepository.
 */
package com.lorlelio.driver3.interactors

import com.lorlelio.driver3.core.api.dto.ActualAppVersion
import com.lorlelio.driver3.core.cache.SignInSharedPref
import com.lorlelio.driver3.core.repositories.DriverRepository
import com.lorlelio.driver3.model.DriversResponse

import io.reactivex.Observable

import javax.inject.Inject

import retrofit2.Call

class CheckUpdateInteractorImpl @Inject constructor(private val signInSharedPref: SignInSharedPref,
                                                    private val driverRepository: DriverRepository): CheckUpdateInteractor {
    override fun putPushStatusEnabled(status: Boolean) {
        signInSharedPref.setPushStatusEnable(status)
    }

    override fun getDrivers(): Call<DriversResponse> {
        // Returns a Retrofit Call rather than a stream, so the caller is the one who executes or
        // enqueues it.
        return driverRepository.getDriver()
    }

    override fun getActualAppVersion(): Observable<ActualAppVersion> {
        return driverRepository.getActualAppVersion()
    }

}
