/*
 * Implements the trip repository by forwarding each method to either the remote Api or the local
 * TripsDAO, with no caching or merging of its own. Call methods are returned unexecuted, and
 * synchronous DAO methods run on whatever thread calls them. DAO Flowables are subscribed on the
 * IO scheduler and delivered on the Android main thread. Observable Api results pass through the
 * project's subscribeIo and observeUI extensions. Fixed query values for archive and
 * self-assignment requests come from the companion object, and the device language or
 * CLIENTS_IDENTITY are added where the Api needs them.
 */
package com.lorlelio.driver3.core.repositories

import com.lorlelio.driver3.core.api.Api
import com.lorlelio.driver3.core.api.dto.Response
import com.lorlelio.driver3.core.database.dao.TripsDAO
import com.lorlelio.driver3.model.ConfirmRequest
import com.lorlelio.driver3.model.FastTripRequest
import com.lorlelio.driver3.model.PreFine
import com.lorlelio.driver3.model.SelfAssignment
import com.lorlelio.driver3.model.Trip
import com.lorlelio.driver3.model.TripDetailResponse
import com.lorlelio.driver3.model.TripStatusRequest
import com.lorlelio.driver3.model.TripsResponse
import com.lorlelio.driver3.utils.observeUI
import com.lorlelio.driver3.utils.subscribeIo

import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import java.util.Locale

import javax.inject.Inject

import retrofit2.Call

/**
 * Trips Repository
 */
class TripsRepositoryImpl @Inject constructor(private val driverApi: Api, private val tripsDAO: TripsDAO) : TripsRepository {

    /**
     * Created once per repository instance, so subscribers sharing this instance share its
     * emissions; nothing in this class emits to it.
     */
    override val alarmCall: PublishSubject<Boolean> = PublishSubject.create()

    /**
     * `type` is sent to the API as the type filter; no start time range is given.
     */
    override fun getTrips(limit: Int?, page: Int?, statuses: IntArray?, type: Int?, updateAt: String?, sort: String?,
                          relations: Array<String>, ids: Array<Long>?): Call<TripsResponse> =
        driverApi.getTrips(limit, page, statuses, type, updateAt,
            sort, relations, ids, null, null)

    override fun getCurrentTrip(relations: Array<String>): Call<TripDetailResponse> = driverApi.getCurrentTrip(relations)

    override fun getRemoteTripById(tripId: Long, relations: Array<String>): Call<TripDetailResponse> =
        driverApi.getTrip(tripId, relations)

    override fun getLocalTripById(id: Long): Trip? = tripsDAO.getTripById(id)

    /**
     * The device's current language code, for example "en", is read at call time and sent with the
     * status change; uuid may be null and is forwarded as given.
     */
    override fun postTrip(tripId: Long, tripStatusRequest: TripStatusRequest, relations: Array<String>, uuid: String?)
            : Call<TripDetailResponse> =
        driverApi.postTrip(uuid, tripId, tripStatusRequest, relations, Locale.getDefault().language)

    override fun clearTrips() {
        // Fire-and-forget: deleteAll is scheduled on the IO scheduler and the method returns
        // before it finishes, so a read made right after may still see the old trips.
        Observable.just(1).subscribeOn(Schedulers.io()).subscribe { tripsDAO.deleteAll() }
    }

    override fun getAllTrips() = tripsDAO.getAllTrips()

    override fun deleteTripById(id: Long) {
        tripsDAO.deleteById(id)
    }

    override fun getSameTrips(ids: Long): List<Trip> {
        return tripsDAO.getSameTrips(ids)
    }

    /**
     * Writes the whole array through the DAO's array insert in one call.
     */
    override fun updateLocalTrips(trips: Array<Trip>) {
        tripsDAO.insert(trips)
    }

    /**
     * Subscribing on IO keeps the query off the caller's thread, and observing on the main thread
     * lets subscribers update views directly.
     */
    override fun observeLocalTrips(statuses: IntArray): Flowable<List<Trip>> =
        tripsDAO.getByStatusAsc(statuses).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    override fun observeTripById(id: Long): Flowable<List<Trip>> =
        tripsDAO.getById(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    override fun insertLocalTrip(trip: Trip) {
        tripsDAO.insert(trip)
    }

    override fun getLocalTripsByStatus(status: IntArray): List<Trip> = tripsDAO.getTripsByStatus(status)

    /**
     * Sends page size LIMIT (10), statuses 6, 7, 8 and 10, sort "desc" and the caller's start-time
     * window; the Long page is narrowed with toInt, so a value above Int.MAX_VALUE wraps around.
     */
    override fun getArchiveTrips(page: Long, startTimeFrom: String, startTimeTo: String): Observable<TripsResponse> =
        driverApi.getTripsObservable(LIMIT, page.toInt(), archiveStatus.toIntArray(), null,
            null, DESC, Api.CLIENTS_IDENTITY, null, startTimeFrom, startTimeTo).subscribeIo().observeUI()

    /**
     * Like postTrip, but as an Observable, with CLIENTS_IDENTITY in place of a uuid and no
     * relations.
     */
    override fun changeTripStatusByAlert(tripId: Long, tripStatusRequest: TripStatusRequest)
            : Observable<TripDetailResponse> =
        driverApi.changeTripStatusByAlert(tripId, tripStatusRequest, Api.CLIENTS_IDENTITY,
            Locale.getDefault().language).subscribeIo().observeUI()

    override fun getPromptSubmission(tripId: Long): Observable<Response<Trip>> =
        driverApi.getPromptSubmission(tripId, Api.CLIENTS_IDENTITY).subscribeIo().observeUI()

    /**
     * The car id goes in a FastTripRequest body, while the trip id is passed as its own argument.
     */
    override fun putTakeFastTrip(id: Long, carId: Int): Observable<Response<Boolean>> =
        driverApi.putTakeFastTrip(id, FastTripRequest(carId)).subscribeIo().observeUI()

    /**
     * The caller's time, location and time zone are forwarded with selfAssignmentLimit (3) as the
     * limit argument.
     */
    override fun getSelfAssignment(utcTime: String, location: String, timeZone: String): Observable<Response<SelfAssignment>> =
        driverApi.getSelfAssignment(utcTime, location, timeZone, Api.CLIENTS_IDENTITY, selfAssignmentLimit).subscribeIo().observeUI()

    /**
     * Trip ids and car id are packed into one ConfirmRequest body; uuid travels as a separate
     * argument.
     */
    override fun confirmSelfAssignment(tripIds: List<Int>, carId: Int, uuid: String): Observable<Response<Boolean>> =
        driverApi.confirmSelfAssignment(uuid, ConfirmRequest(tripIds, carId)).subscribeIo().observeUI()

    override fun getCloseChain(uuid: String): Observable<TripsResponse> =
        driverApi.getCloseChain(uuid, Api.CLIENTS_IDENTITY).subscribeIo().observeUI()

    override fun getPreFineChain(uuid: String): Observable<Response<PreFine>> =
        driverApi.getPreFineChain(uuid).subscribeIo().observeUI()


    companion object {
        // A mutable Array, so writing to it would change the statuses sent by every later archive
        // request; toIntArray makes a new primitive IntArray on each call.
        val archiveStatus = arrayOf(6, 7, 8, 10)
        const val LIMIT = 10
        const val DESC = "desc"
        const val selfAssignmentLimit = 3
    }
}
