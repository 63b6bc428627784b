/*
 * Declares the trip-detail operations. Remote trip reads and status posts are Retrofit calls,
 * while dispatcher, payment, pre-fine and alert-driven status changes are Observables, alongside
 * local trip storage by id.
 */
package com.lorlelio.driver3.interactors

import com.lorlelio.driver3.core.api.dto.Payment
import com.lorlelio.driver3.core.api.dto.Response
import com.lorlelio.driver3.model.Dispatcher
import com.lorlelio.driver3.model.PreFine
import com.lorlelio.driver3.model.Trip
import com.lorlelio.driver3.model.TripDetailResponse
import com.lorlelio.driver3.model.TripStatusRequest
import io.reactivex.Observable
import retrofit2.Call

interface OrderDetailInteractor {
    fun getTripById(tripId: Long, relations: Array<String>): Call<TripDetailResponse>
    /**
     * uuid is nullable, so a status post may be sent without one.
     */
    fun postTrip(trip_id: Long, tripStatusRequest: TripStatusRequest, relations: Array<String>, uuid: String?): Call<TripDetailResponse>
    fun getCurrentTrip(relations: Array<String>): Call<TripDetailResponse>

    fun getDispatcherById(tripId: Long): Observable<Dispatcher>
    fun fetchPaymentByTripId(tripId: Long): Observable<List<Payment>>
    fun changeTripStatusByAlert(tripId: Long, tripStatusRequest: TripStatusRequest): Observable<TripDetailResponse>
    /**
     * The result is nullable, so callers must handle a trip that is not stored locally.
     */
    fun getLocalTripById(tripId: Long): Trip?

    fun insertLocalTrip(trip: Trip)

    fun deleteLocalTripById(tripId: Long)

    fun getPreFine(id: Long): Observable<Response<PreFine>>
}
