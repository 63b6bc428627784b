/*
 * Handles locations by delegating to LocationRepository, with TokenInteractor holding the cached
 * location token. getLocationToken returns the cached token when there is one and otherwise
 * fetches a new one with the sign-in token and caches it. replaceLocationToken always fetches and
 * overwrites the cache in the background. The remaining methods pass straight through to the
 * repository.
 */
package com.lorlelio.driver3.interactors

import com.lorlelio.driver3.core.repositories.LocationRepository
import com.lorlelio.driver3.model.LocationData
import com.lorlelio.driver3.model.LocationsRequest
import com.lorlelio.driver3.model.LocationsRequestNetwork
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import javax.inject.Inject

class LocServiceInteractorImpl
@Inject constructor(
        private val tokenInteractor: TokenInteractor,
        private val repository: LocationRepository) : LocServiceInteractor {
    // The cache is checked when this method is called, not when the Single is subscribed, so a
    // token cached later is not seen by a Single already built. On the fetch path getToken() must
    // be non-null, or the !! throws.
    override fun getLocationToken(): Single<String> =
            tokenInteractor
                    .getTokenLocation()
                    ?.let { Single.just(it) }
                    ?: repository
                    .getTokenLocation(tokenInteractor.getToken()!!)
                    .map { tokenLocation ->
                        tokenInteractor.setTokenLocation(tokenLocation.token)
                        // The token is cached before it is emitted, so later calls return
                        // Single.just without a network request.
                        tokenLocation.token
                    }

    override fun replaceLocationToken() {
        val single = repository.getTokenLocation(tokenInteractor.getToken()!!)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

        single.subscribeBy(
                onSuccess = { tokenInteractor.setTokenLocation(it.token) },
                onError = { Timber.e(it) }
        ).addTo(CompositeDisposable())
    }

    override fun postLocation(locationsRequest: List<LocationsRequestNetwork>, token: String): Single<LocationData> =
            repository.postLocations(locationsRequest, token)

    // Makes the same repository call as postLocation and discards the LocationData.
    override fun postLocations(token: String, locationsRequest: List<LocationsRequestNetwork>): Completable =
            repository.postLocations(locationsRequest, token).ignoreElement()

    override fun updateLocationsSubmitStatus(locationsRequest: List<LocationsRequest>) =
            repository.updateLocationsSubmitStatus(locationsRequest)

    override fun insertLocations(locationsRequest: LocationsRequest) =
            repository.insertLocations(locationsRequest)

    override fun deleteLocation(locationsRequest: List<LocationsRequest>) =
            repository.deleteLocation(locationsRequest)

    override fun getLocationsByLimit(limit: Int) =
            repository.getLocationsByLimit(limit)
}
