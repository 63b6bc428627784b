/*
 * Carries out every trip operation by forwarding it to `TripsRepository` and returning the `Call`
 * or `Observable` it gives back unchanged. No state is kept here, so calls may come in any order.
 */
package com.lorlelio.driver3.interactors

import com.lorlelio.driver3.core.api.dto.Response
import com.lorlelio.driver3.core.repositories.TripsRepository
import com.lorlelio.driver3.model.PreFine
import com.lorlelio.driver3.model.SelfAssignment
import com.lorlelio.driver3.model.Trip
import com.lorlelio.driver3.model.TripDetailResponse
import com.lorlelio.driver3.model.TripStatusRequest
import com.lorlelio.driver3.model.TripsResponse

import io.reactivex.Observable

import javax.inject.Inject

import retrofit2.Call

class TripInteractorImpl @Inject constructor(private val tripsRepository: TripsRepository) : TripInteractor {

    /**
     * Makes the same repository call as `OrderDetailInteractorImpl.getTripById`.
     */
    override fun getTrip(tripId: Long, relations: Array<String>): Call<TripDetailResponse> {
        return tripsRepository.getRemoteTripById(tripId, relations)
    }

    override fun updateTrip(tripId: Long, request: TripStatusRequest, relations: Array<String>): Call<TripDetailResponse> {
        // Passes a null uuid, where the detail screen's `postTrip` forwards the caller's uuid.
        return tripsRepository.postTrip(tripId, request, relations, null)
    }

    override fun getPromptSubmission(tripId: Long): Observable<Response<Trip>> {
        return tripsRepository.getPromptSubmission(tripId)
    }

    override fun putTakeFastTrip(id: Long, carId: Int): Observable<Response<Boolean>> {
        return tripsRepository.putTakeFastTrip(id, carId)
    }

    override fun getSelfAssignment(utcTime: String, location: String, timeZone: String): Observable<Response<SelfAssignment>> {
        return tripsRepository.getSelfAssignment(utcTime, location, timeZone)
    }

    override fun confirmSelfAssignment(tripIds: List<Int>, carId: Int, uuid: String): Observable<Response<Boolean>> {
        return tripsRepository.confirmSelfAssignment(tripIds, carId, uuid)
    }

    override fun getCloseChain(uuid: String): Observable<TripsResponse> {
        return tripsRepository.getCloseChain(uuid)
    }

    override fun getPreFineChain(uuid: String): Observable<Response<PreFine>> {
        return tripsRepository.getPreFineChain(uuid)
    }

}
