/*
 * Shared base that collects RxJava subscriptions so they can be cleared together, and turns errors
 * into messages pushed on caller-supplied subjects.
 */
package com.lorlelio.driver3.viewmodel

import com.lorlelio.driver3.R
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import retrofit2.HttpException

abstract class BaseViewModel {
    private val compositeDisposable = CompositeDisposable()

    fun addDisposable(disposable: Disposable) {
        compositeDisposable.add(disposable)
    }

    fun errorHandler(
        throwable: Throwable,
        errorMessage: PublishSubject<String>,
        errorRes: PublishSubject<Int>
    ) {
        throwable.printStackTrace()
        // Any HTTP error becomes one fixed string resource; other errors send their message text,
        // or an empty string when the message is null.
        when (throwable) {
            is HttpException -> errorRes.onNext(R.string.api_unknown_error)
            else -> errorMessage.onNext(throwable.message ?: "")
        }
    }

    fun dispose() {
        // clear disposes every added subscription but leaves the container usable for later
        // additions.
        compositeDisposable.clear()
    }
}
