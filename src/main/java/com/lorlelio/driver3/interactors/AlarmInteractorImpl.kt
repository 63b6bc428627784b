/*
 * Implements AlarmInteractor by plain delegation: trip data comes from TripsRepository and the
 * driver id from SignInSharedPref, with no caching or threading of its own.
 */
package com.lorlelio.driver3.interactors

import com.lorlelio.driver3.core.cache.SignInSharedPref
import com.lorlelio.driver3.core.repositories.TripsRepository
import com.lorlelio.driver3.model.Trip

import io.reactivex.subjects.PublishSubject

import javax.inject.Inject

class AlarmInteractorImpl @Inject
constructor(private val signInSharedPref: SignInSharedPref,
            private val tripsRepository: TripsRepository) : AlarmInteractor {

    // Returns the repository's own subject rather than a new one, so every caller shares it and
    // sees only values emitted after it subscribes.
    override fun getTripTrigger(): PublishSubject<Boolean> {
        return tripsRepository.alarmCall

    }

    override fun getTripByStatus(status: IntArray): List<Trip> {
        return tripsRepository.getLocalTripsByStatus(status)
    }

    override fun getDriverId(): Int {
        return signInSharedPref.driverId
    }

}
