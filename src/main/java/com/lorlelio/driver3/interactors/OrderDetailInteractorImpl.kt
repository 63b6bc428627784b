/*
 * Exposes the operations of a trip's detail screen by handing each one to the trips, driver or
 * payment repository chosen in the constructor. Most methods return the repository's `Call` or
 * `Observable` unchanged, so the caller decides when and on which thread the work runs. Only two
 * methods reshape data: the payment lookup unwraps the response, and the alert status change
 * chains two requests in a fixed order.
 */
package com.lorlelio.driver3.interactors

import com.lorlelio.driver3.core.api.dto.Payment
import com.lorlelio.driver3.core.api.dto.Response
import com.lorlelio.driver3.core.repositories.DriverRepository
import com.lorlelio.driver3.core.repositories.PaymentRepository
import com.lorlelio.driver3.core.repositories.TripsRepository
import com.lorlelio.driver3.model.Dispatcher
import com.lorlelio.driver3.model.PreFine
import com.lorlelio.driver3.model.Trip
import com.lorlelio.driver3.model.TripDetailResponse
import com.lorlelio.driver3.model.TripStatusRequest

import io.reactivex.Observable

import javax.inject.Inject

import retrofit2.Call

class OrderDetailInteractorImpl @Inject constructor(private val tripsRepository: TripsRepository, private val driverRepository: DriverRepository, private val paymentRepository: PaymentRepository) : OrderDetailInteractor {

    override fun getTripById(tripId: Long, relations: Array<String>): Call<TripDetailResponse> {
        return tripsRepository.getRemoteTripById(tripId, relations)
    }

    override fun getCurrentTrip(relations: Array<String>): Call<TripDetailResponse> {
        return tripsRepository.getCurrentTrip(relations)
    }

    override fun postTrip(trip_id: Long, tripStatusRequest: TripStatusRequest, relations: Array<String>, uuid : String?): Call<TripDetailResponse> {
        return tripsRepository.postTrip(trip_id, tripStatusRequest, relations, uuid)
    }

    override fun getLocalTripById(tripId: Long): Trip? {
        return tripsRepository.getLocalTripById(tripId)
    }

    override fun deleteLocalTripById(tripId: Long) {
        tripsRepository.deleteTripById(tripId)
    }

    override fun insertLocalTrip(trip: Trip) {
        tripsRepository.insertLocalTrip(trip)
    }

    override fun getDispatcherById(tripId: Long): Observable<Dispatcher> {
        return driverRepository.getDispatcherById(tripId)
    }

    /**
     * The id is narrowed to Int and wrapped in a one-element array, so the payments call asks for
     * this trip alone; `map` then swaps each response for its `result` list.
     */
    override fun fetchPaymentByTripId(tripId: Long): Observable<List<Payment>> {
        return paymentRepository
                .getPaymentsByIds(listOf(tripId.toInt()).toIntArray())
                .map { it.result }
    }

    override fun changeTripStatusByAlert(tripId: Long, tripStatusRequest: TripStatusRequest): Observable<TripDetailResponse> {
        // Each result of the first request, sent with the caller's status, starts a second request
        // for the same trip with status 9 and the same `viewed` and `location`. `switchMap` emits
        // only the second response, and drops an unfinished second request if the first emits
        // again.
        return tripsRepository.changeTripStatusByAlert(tripId, tripStatusRequest).switchMap {
            tripsRepository.changeTripStatusByAlert(tripId, TripStatusRequest(9, tripStatusRequest.viewed, tripStatusRequest.location))
        }
    }

    override fun getPreFine(id: Long): Observable<Response<PreFine>> {
        return driverRepository.getPreFine(id)
    }

}
