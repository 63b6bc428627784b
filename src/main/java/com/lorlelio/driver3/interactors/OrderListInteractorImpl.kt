/*
 * Carries out the trip list operations, mostly by delegating to `TripsRepository`. It adds two
 * pieces of its own. The last update date is stored in `OrderSharedPref` under the current
 * driver's id, which comes from `SignInSharedPref`. The list refresh trigger is an emission on the
 * repository's `alarmCall`.
 */
package com.lorlelio.driver3.interactors

import com.lorlelio.driver3.core.cache.OrderSharedPref
import com.lorlelio.driver3.core.cache.SignInSharedPref
import com.lorlelio.driver3.core.repositories.TripsRepository
import com.lorlelio.driver3.model.Trip
import com.lorlelio.driver3.model.TripsResponse

import io.reactivex.Flowable

import javax.inject.Inject

import retrofit2.Call

class OrderListInteractorImpl @Inject constructor(private val tripsRepository: TripsRepository, private val orderSharedPref: OrderSharedPref, private val signInSharedPref: SignInSharedPref) : OrderListInteractor {

    /**
     * Read again on every call, so the id always matches whoever is signed in at that moment.
     */
    private fun getDriverId() = signInSharedPref.driverId

    override fun getTrips(limit: Int?, page: Int?,
                          statuses: IntArray?, type : Int?, updateAt: String?,
                          sort: String?, relations : Array<String>, ids: Array<Long>?): Call<TripsResponse> {
        return tripsRepository.getTrips(limit, page, statuses, type, updateAt, sort, relations, ids)
    }

    override fun deleteTripBD() {
        tripsRepository.clearTrips()
    }

    override fun deleteTrip(idTrip: Long) {
        tripsRepository.deleteTripById(idTrip)
    }

    override fun updateTrips(trips: Array<Trip>) {
        tripsRepository.updateLocalTrips(trips)
    }

    override fun getLastUpdateDate(): String? {
        // The date is looked up under the driver's id as a String, so each driver who signs in on
        // the device has a date of their own.
        val driverId = getDriverId().toString()
        return orderSharedPref.getLastUpdateDate(driverId)
    }

    override fun setLastDate(date: String) {
        // Written under the current driver's id, the same key that `getLastUpdateDate` reads.
        orderSharedPref.setLastUpdateDate(getDriverId(), date)
    }

    override fun observeLocalTrips(statuses: IntArray): Flowable<List<Trip>> {
        return tripsRepository.observeLocalTrips(statuses)
    }

    override fun getAllLocalTrips(): List<Trip> {
        return tripsRepository.getAllTrips()
    }

    override fun getLocalTripById(id: Long): Trip? {
        return tripsRepository.getLocalTripById(id)
    }

    override fun getSameTrips(ids: Long): List<Trip> {
        return tripsRepository.getSameTrips(ids)
    }

    override fun callTripTrigger() {
        // Emits `true` on the repository's `alarmCall`; no trip data goes with it, so subscribers
        // must reload what they need.
        tripsRepository.alarmCall.onNext(true)
    }

    /**
     * Does exactly what `deleteTripBD` does: both call `clearTrips`.
     */
    override fun clearTripDB() {
        tripsRepository.clearTrips()
    }

    override fun observeTripById(id: Long): Flowable<List<Trip>> {
        return tripsRepository.observeTripById(id)
    }

}
