/*
 * Implements the main-screen operations over shared-preference caches and repositories, mostly as
 * one-line delegations. getRtm starts a chain: it fetches an RTM token from the driver repository,
 * stores it in SignInSharedPref, then logs in an Agora RTM client named after the cached driver
 * id, and on success tells ChatInteractor the login changed. A login failure caused by an expired
 * or invalid token restarts the chain with a fresh fetch. The driver id is read only when login
 * runs, so putDriverIdInCache needs to have run first for the client to get that id.
 */
package com.lorlelio.driver3.interactors

import android.content.Context
import com.lorlelio.driver3.core.cache.CacheSharedPref
import com.lorlelio.driver3.core.cache.OrderSharedPref
import com.lorlelio.driver3.core.cache.SignInSharedPref
import com.lorlelio.driver3.core.repositories.DriverRepository
import com.lorlelio.driver3.core.repositories.LocationRepository
import com.lorlelio.driver3.core.repositories.TripsRepository
import com.lorlelio.driver3.model.DriversResponse
import com.lorlelio.driver3.utils.rtmtutorial.ChatManager
import io.agora.rtm.ErrorInfo
import io.agora.rtm.ResultCallback
import io.agora.rtm.RtmConstants
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject
import retrofit2.Call
import timber.log.Timber

class MainInteractorImpl @Inject constructor(
    private val context: Context,
    private val signInSharedPref: SignInSharedPref,
    private val driverRepository: DriverRepository,
    private val tripsRepository: TripsRepository,
    private val orderSharedPref: OrderSharedPref,
    private val cacheSharedPref: CacheSharedPref,
    private val chatManager: ChatManager,
    private val chatInteractor: ChatInteractor,
    private val locationRepository: LocationRepository
) : MainInteractor {

    /**
     * Clears the trips, every sign-in value, and the pair of last time and blocking interval.
     */
    override fun removeLoginInfo() {
        tripsRepository.clearTrips()
        signInSharedPref.deleteAll()
        signInSharedPref.deleteLastTimeAndBlockingInterval()
    }

    /**
     * Read-and-reset: the flag is cleared as it is read, so only the first call after an error
     * returns true.
     */
    override fun isErrorAtSaveSmartLock(): Boolean {
        val errorAtSaveSmartLock = driverRepository.isErrorAtSaveSmartLock()
        driverRepository.setErrorAtSaveSmartLock(false)
        return errorAtSaveSmartLock
    }

    override fun getLogin(): String {
        return signInSharedPref.login
    }

    override fun isSnackbarWasShown(): Boolean {
        return signInSharedPref.isWasShowSnackbar
    }

    override fun fetchDriver(): Call<DriversResponse> {
        return driverRepository.getDriver()
    }

    override fun putDriverIdInCache(driverId: Int) {
        signInSharedPref.driverId = driverId
    }

    /**
     * Clears order preferences, stored trips and the general cache. clearCacheSharedPref does only
     * the last of these.
     */
    override fun clearTrips() {
        orderSharedPref.deleteAll()
        tripsRepository.clearTrips()
        cacheSharedPref.deleteAll()
    }

    override fun snackBarWasShown() {
        signInSharedPref.isWasShowSnackbar = true
    }

    override fun setDriver(driversResponse: DriversResponse) {
        signInSharedPref.setDriver(driversResponse)
    }

    override fun clearCacheSharedPref() {
        cacheSharedPref.deleteAll()
    }

    override fun getRtm() {
        getRtmToken()
    }

    override fun deleteAllLocation() {
        locationRepository.deleteAll()
    }

    private fun login() {
        // The client is created with the cached driver id as its user id. If createRtmClient
        // returns null, the login is skipped and no callback runs.
        val client = chatManager.createRtmClient(signInSharedPref.driverId.toString())

        client?.login(signInSharedPref.rtmToken, object : ResultCallback<Void> {

            override fun onSuccess(responseInfo: Void?) {
                chatInteractor.changeLogin()
            }

            override fun onFailure(errorInfo: ErrorInfo) {
                // an expired or invalid token is renewed by fetching a new one
                if (errorInfo.errorCode == RtmConstants.RtmErrorCode.TOKEN_EXPIRED || errorInfo.errorCode == RtmConstants.RtmErrorCode.INVALID_TOKEN) {
                    // Each expired-token or invalid-token failure triggers one new token fetch
                    // followed by another login attempt.
                    getRtm()
                }
            }
        })
    }


    private fun getRtmToken() {

        driverRepository.getRtm()
                .subscribe(Consumer {
                    // The token is stored before login runs, because login reads it back from
                    // SignInSharedPref rather than taking it as an argument.
                    signInSharedPref.rtmToken = it.token
                    login()
                }, Consumer {
                    // A failed token fetch is only logged, and no RTM login is attempted.
                    Timber.e(it)
                })
                .addTo(CompositeDisposable())
    }
}
