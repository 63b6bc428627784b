/*
 * Declares the trip data contract in three styles: Retrofit Call methods that the caller must
 * execute or enqueue itself, synchronous local reads and writes that return plain values, and
 * RxJava streams for watching local data and for further remote requests. Callers choose the
 * threading for the Call and synchronous methods, while the stream methods carry their own
 * scheduling in the implementation.
 */
package com.lorlelio.driver3.core.repositories

import com.lorlelio.driver3.core.api.dto.Response
import com.lorlelio.driver3.model.PreFine
import com.lorlelio.driver3.model.SelfAssignment
import com.lorlelio.driver3.model.Trip
import com.lorlelio.driver3.model.TripDetailResponse
import com.lorlelio.driver3.model.TripStatusRequest
import com.lorlelio.driver3.model.TripsResponse

import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import retrofit2.Call

/**
 * Trips Repository
 */
interface TripsRepository {
    /**
     * Hot subject shared by everyone holding this repository: a subscriber only receives values
     * emitted after it subscribes, with no replay of earlier ones.
     */
    val alarmCall: PublishSubject<Boolean>

    /**
     * Each filter defaults to null or empty, so callers pass only the ones they need by name; no
     * request is made until the returned Call is executed or enqueued.
     */
    fun getTrips(limit: Int? = null, page: Int? = null, statuses: IntArray? = null, type: Int? = null,
                 updateAt: String? = null, sort: String? = null, relations: Array<String> = emptyArray(), ids: Array<Long>? = null): Call<TripsResponse>

    fun getCurrentTrip(relations: Array<String>): Call<TripDetailResponse>

    fun getRemoteTripById(tripId: Long, relations: Array<String>): Call<TripDetailResponse>

    /**
     * Nullable result: callers must handle a trip that is not stored locally.
     */
    fun getLocalTripById(id: Long): Trip?

    fun postTrip(tripId: Long, tripStatusRequest: TripStatusRequest, relations: Array<String>, uuid: String?): Call<TripDetailResponse>

    fun clearTrips()

    fun getAllTrips(): List<Trip>

    fun deleteTripById(id:Long)

    fun getSameTrips(ids:Long): List<Trip>

    fun updateLocalTrips(trips : Array<Trip>)

    /**
     * Returns a stream rather than a single list, so one subscription can keep receiving lists for
     * the given statuses over time.
     */
    fun observeLocalTrips(statuses: IntArray): Flowable<List<Trip>>

    fun observeTripById(id: Long): Flowable<List<Trip>>

    fun insertLocalTrip(trip: Trip)

    fun getLocalTripsByStatus(status: IntArray): List<Trip>

    /**
     * Page and start-time bounds come from the caller; the other filters are fixed by the
     * implementation.
     */
    fun getArchiveTrips(page: Long, startTimeFrom: String, startTimeTo: String): Observable<TripsResponse>

    fun changeTripStatusByAlert(tripId: Long, tripStatusRequest: TripStatusRequest): Observable<TripDetailResponse>

    fun getPromptSubmission(tripId: Long): Observable<Response<Trip>>

    fun putTakeFastTrip(id: Long, carId: Int): Observable<Response<Boolean>>

    fun getSelfAssignment(utcTime: String, location: String, timeZone: String): Observable<Response<SelfAssignment>>

    fun confirmSelfAssignment(tripIds: List<Int>, carId: Int, uuid: String): Observable<Response<Boolean>>

    fun getCloseChain(uuid: String): Observable<TripsResponse>

    fun getPreFineChain(uuid: String): Observable<Response<PreFine>>

}
