/*
 * Declares what the alarm feature needs: a trip trigger stream, trips by status codes, and the
 * driver id.
 */
package com.lorlelio.driver3.interactors

import com.lorlelio.driver3.model.Trip

import io.reactivex.subjects.PublishSubject

interface AlarmInteractor {
    fun getTripTrigger(): PublishSubject<Boolean>
    fun getTripByStatus(status: IntArray): List<Trip>
    fun getDriverId(): Int
}
