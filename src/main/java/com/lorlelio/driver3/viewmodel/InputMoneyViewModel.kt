/*
 * Parses an amount typed by the user and sends it for a payment id through the interactor,
 * exposing the loading state and the updated payment as LiveData. It does not extend ViewModel, so
 * its owner must call dispose to drop running subscriptions. The caller sets isSetAmountInPayment,
 * and while it is true, requests are skipped.
 */
package com.lorlelio.driver3.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lorlelio.driver3.R
import com.lorlelio.driver3.core.api.dto.Payment
import com.lorlelio.driver3.interactors.InputMoneyInteractor
import com.lorlelio.driver3.model.ErrorRes
import com.lorlelio.driver3.model.Event
import com.lorlelio.driver3.model.Success
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import timber.log.Timber
import java.net.ConnectException
import java.net.UnknownHostException
import java.text.NumberFormat
import java.text.ParsePosition
import javax.inject.Inject

class InputMoneyViewModel @Inject constructor(private val interactor: InputMoneyInteractor) {

    /**
     * Set only from outside; while true, setAmount does nothing.
     */
    var isSetAmountInPayment = false
    private val compositeDisposable = CompositeDisposable()
    private val _loadingLiveData = MutableLiveData<Boolean>()
    private var _updatedPaymentLiveData = MutableLiveData<Event<Payment>>()
    val updatedPaymentLiveData: LiveData<Event<Payment>> = _updatedPaymentLiveData
    val loadingLiveData: LiveData<Boolean> = _loadingLiveData

    fun setAmount(id: Int, amount: String) {

        if (amount.trim().isEmpty() || isSetAmountInPayment) return
        // Parses with the default locale's separators, so the same text can give different numbers
        // on different devices. Text that starts with no number is ignored.
        val format = NumberFormat.getInstance()
        format.maximumFractionDigits = 2
        // Text after the number is dropped, so under a locale using "." as decimal separator "12.5
        // abc" parses to 12.5.
        val parsedAmount = format.parse(amount, ParsePosition(0)) ?: return

        interactor.setAmountInPayment(id, parsedAmount)
                .doOnSubscribe {
                    // Loading turns on when the request starts and off through doOnTerminate on
                    // either success or error.
                    _loadingLiveData.postValue(true)
                }
                .doOnTerminate {
                    _loadingLiveData.postValue(false)
                }
                .subscribe({
                    _updatedPaymentLiveData.postValue(Success(it))
                }, {
                    // Only connection and host lookup failures give the UI an error; other errors
                    // are just logged.
                    if (it is ConnectException || it is UnknownHostException) {
                        _updatedPaymentLiveData.postValue(ErrorRes(R.string.no_internet_connection))
                    }
                    Timber.e(it)
                })
                .addTo(compositeDisposable)

    }

    /**
     * clear keeps the container usable, so setAmount still works after this call.
     */
    fun dispose() {
        compositeDisposable.clear()
    }
}
