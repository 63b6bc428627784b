/*
 * Decides whether the driver is blocked from a driver response and from the driver's list of
 * actual trips, reporting the result as an Int to a Consumer. The status and dialog flag it keeps
 * are shared between execute and the trip callback, so the callback's outcome depends on an
 * earlier execute having stored the status. Once a successful trip response has been handled, the
 * flag stops execute from doing anything more.
 */
package com.lorlelio.driver3.viewmodel

import com.lorlelio.driver3.core.api.Api
import com.lorlelio.driver3.core.repositories.TripsRepository
import com.lorlelio.driver3.model.DriversResponse
import com.lorlelio.driver3.model.TripsResponse
import io.reactivex.functions.Consumer
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class BlockedService @Inject constructor(private val tripsRepository: TripsRepository) {
    var status = 0
    var rating: String? = null
    /**
     * Set to true by the trip callback; while true, execute ignores new responses.
     */
    var isShownBlockDialog = false
    var consumerAcceptInt = 0

    fun execute(driversResponse: DriversResponse, consumer: Consumer<Int>) {
        if (!isShownBlockDialog) {
            driversResponse.result?.let { result ->
                rating = result.rating

                // A blockedStatus of zero leaves the previously stored status unchanged.
                if (result.blockedStatus == null || result.blockedStatus != 0) {
                    status = result.blockedStatus
                }

                // Always passes consumerAcceptInt, which is 0 unless changed from outside.
                consumer.accept(consumerAcceptInt)
            }
        }
    }

    /**
     * Runs asynchronously through Retrofit enqueue; unsuccessful responses, empty bodies and
     * failures never call the consumer.
     */
    private fun getTrips(consumer: Consumer<Int>) {
        tripsRepository.getTrips(
            100,
            null,
            OrderListVM2.ACTUAL_TRIP_STATUSES,
            null,
            null,
            "asc",
            Api.CLIENTS_IDENTITY,
            null
        ).enqueue(
            object : Callback<TripsResponse> {
                override fun onResponse(
                    call: Call<TripsResponse>,
                    response: Response<TripsResponse>
                ) {
                    if (response.isSuccessful) {
                        response.body()?.let { tripsResponse ->
                            tripsResponse.result?.let { result ->
                                isShownBlockDialog = true
                                // Examples: item statuses [1, 4] give 0; [1, 2] give
                                // VERSION_BLOCK; no items with stored status 1 give DRIVER_BLOCK;
                                // no items with status 0 give VERSION_BLOCK.
                                if (result.items.size != 0) {
                                    result.items.forEach {
                                        if (it.status == 4 || it.status == 5) {
                                            consumer.accept(0)
                                            // forEach is inline, so this returns from onResponse
                                            // and skips the VERSION_BLOCK call below.
                                            return
                                        }
                                    }
                                    consumer.accept(VERSION_BLOCK)
                                } else {
                                    if (status != NO_BLOCK) {
                                        consumer.accept(DRIVER_BLOCK)
                                    } else {
                                        consumer.accept(VERSION_BLOCK)
                                    }
                                }
                            }
                        }
                    }
                }

                override fun onFailure(call: Call<TripsResponse>, t: Throwable) {
                }
            }
        )
    }

    companion object {
        const val NO_BLOCK = 0
        const val DRIVER_BLOCK = 1
        const val VERSION_BLOCK = 2
    }
}
