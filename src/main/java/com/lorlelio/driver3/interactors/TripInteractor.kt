/*
 * Declares operations on a single trip: fetching and updating it, quick take, self assignment, and
 * the chain calls keyed by uuid.
 */
package com.lorlelio.driver3.interactors

import com.lorlelio.driver3.core.api.dto.Response
import com.lorlelio.driver3.model.PreFine
import com.lorlelio.driver3.model.SelfAssignment
import com.lorlelio.driver3.model.Trip
import com.lorlelio.driver3.model.TripDetailResponse
import com.lorlelio.driver3.model.TripStatusRequest
import com.lorlelio.driver3.model.TripsResponse

import io.reactivex.Observable

import retrofit2.Call

interface TripInteractor {
    fun getTrip(tripId: Long, relations: Array<String>): Call<TripDetailResponse>

    /**
     * Unlike the detail screen's `postTrip`, this takes no uuid.
     */
    fun updateTrip(tripId: Long, request: TripStatusRequest, relations: Array<String>) : Call<TripDetailResponse>

    fun getPromptSubmission(tripId: Long): Observable<Response<Trip>>

    fun putTakeFastTrip(id: Long, carId: Int): Observable<Response<Boolean>>

    fun getSelfAssignment(utcTime: String, location: String, timeZone: String): Observable<Response<SelfAssignment>>

    /**
     * The trip ids are Ints here, while the other methods use Long ids.
     */
    fun confirmSelfAssignment(tripIds: List<Int>, carId: Int, uuid: String): Observable<Response<Boolean>>

    fun getCloseChain(uuid: String): Observable<TripsResponse>

    fun getPreFineChain(uuid: String): Observable<Response<PreFine>>
}
