/*
 * Wraps DriverRepository for trip chat and adds an in-memory login-change signal. changeLogin
 * pushes true into a PublishSubject exposed by subscribeChangeLogin, so only observers subscribed
 * at that moment receive it.
 */
package com.lorlelio.driver3.interactors

import com.lorlelio.driver3.core.repositories.DriverRepository
import com.lorlelio.driver3.model.MessageChat
import com.lorlelio.driver3.model.PaginationMessageChat

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import java.io.File

import javax.inject.Inject

class ChatInteractorImpl @Inject constructor(private val driverRepository: DriverRepository) : ChatInteractor {

    private val subject = PublishSubject.create<Boolean>()

    override fun subscribeChangeLogin(): Observable<Boolean> = subject

    override fun changeLogin() {
        subject.onNext(true)
    }

    override fun setMessageChat(tripId: Int, text: String, image: File?): Observable<MessageChat> {
        // Unwraps the response envelope so the caller receives just the sent message.
        return driverRepository.setMessageChat(tripId, text, image).map { it.result }
    }

    override fun getMessageChat(tripId: Int, utcTime: String, page: Int): Observable<PaginationMessageChat> {
        return driverRepository.getMessageChat(tripId, utcTime, page)
    }

}
