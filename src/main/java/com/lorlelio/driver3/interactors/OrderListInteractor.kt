/*
 * Declares the trip list operations: remote paging and filtering, the local trip store, and the
 * last update date kept between syncs.
 */
package com.lorlelio.driver3.interactors

import com.lorlelio.driver3.model.Trip
import com.lorlelio.driver3.model.TripsResponse

import io.reactivex.Flowable

import retrofit2.Call

interface OrderListInteractor {
    /**
     * Every filter except `relations` is nullable.
     */
    fun getTrips(limit: Int?, page: Int?,
                 statuses: IntArray?, type : Int?, updateAt: String?,
                 sort: String?, relations : Array<String>, ids: Array<Long>?): Call<TripsResponse>

    fun updateTrips(trips: Array<Trip>)

    fun getLastUpdateDate(): String?

    fun setLastDate(date: String)

    /**
     * Returns a stream of locally stored trips whose status is in `statuses`.
     */
    fun observeLocalTrips(statuses: IntArray): Flowable<List<Trip>>

    fun callTripTrigger()

    fun clearTripDB()

    fun getAllLocalTrips(): List<Trip>

    fun getLocalTripById(id: Long): Trip?

    fun getSameTrips(ids: Long): List<Trip>

    fun deleteTrip(idTrip: Long)

    fun deleteTripBD()

    fun observeTripById(id: Long): Flowable<List<Trip>>
}
