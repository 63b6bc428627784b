/*
 * Declares chat operations for a trip: sending a message with an optional image, paging messages
 * by time, and a login-change signal.
 */
package com.lorlelio.driver3.interactors

import com.lorlelio.driver3.model.MessageChat
import com.lorlelio.driver3.model.PaginationMessageChat

import io.reactivex.Observable

import java.io.File

interface ChatInteractor {
    fun subscribeChangeLogin(): Observable<Boolean>
    fun changeLogin()
    fun setMessageChat(tripId: Int, text:String, image:File? = null): Observable<MessageChat>
    fun getMessageChat(tripId: Int, utcTime:String, page: Int): Observable<PaginationMessageChat>
}
