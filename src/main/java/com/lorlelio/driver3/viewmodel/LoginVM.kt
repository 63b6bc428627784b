/*
 * Runs a phone-and-password login screen: it sends sign-in and password-reminder requests through
 * the login interactor and reports their progress and errors as Event values in LiveData. Each
 * password request starts a cooldown that the interactor stores as a (start second, interval)
 * pair, and readLastTimePasswordAsked turns it into pairs on passwordSubject. Phone typing goes
 * from onAfterPhoneChanged to a country-code lookup (network first, locale as fallback), then to
 * libphonenumber validation, which emits PhoneEvent values and posts the dialing code to
 * phoneMaskLiveData. The class must be registered as a lifecycle observer so that ON_STOP clears
 * compositeDisposable and ON_RESUME refreshes the cooldown.
 */
package com.lorlelio.driver3.viewmodel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.lorlelio.driver3.App
import com.lorlelio.driver3.R
import com.lorlelio.driver3.interactors.CountryCodeInteractor
import com.lorlelio.driver3.interactors.CountryCodePhone
import com.lorlelio.driver3.interactors.LoginInteractor
import com.lorlelio.driver3.model.ErrorRes
import com.lorlelio.driver3.model.Event
import com.lorlelio.driver3.model.Loading
import com.lorlelio.driver3.model.PassResponse
import com.lorlelio.driver3.model.Success
import com.lorlelio.driver3.model.UnknownHost
import com.lorlelio.driver3.utils.StringUtils

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

import java.net.UnknownHostException
import java.util.Date
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import retrofit2.HttpException

import timber.log.Timber

/**
 * Keeps login, password and the detected country between calls, so the phone handlers must run
 * before execAuth or a password request reads login.
 */
class LoginVM @Inject constructor(private val interactor: LoginInteractor, private val gson: Gson,
                                  private val countryCodeInteractor: CountryCodeInteractor) : ViewModel(), LifecycleObserver {
    companion object {
        private const val OS = "android"
    }

    /**
     * The one-second countdown subscription is kept outside compositeDisposable, so ON_STOP does
     * not end it; validCountryCode enables the button only when this is null or disposed.
     */
    private var timer: Disposable? = null
    /**
     * Blocks repeat sign-in requests; execAuth sets it to false, and only execPassword,
     * pushPassword or an outside write set it back to true.
     */
    var isExecAuth = true
    val authLiveData = MutableLiveData<Event<Boolean>>()
    /**
     * Carries Success for a sent password and ErrorRes(0) for the two cooldown answers, so the UI
     * gets no message text in that case.
     */
    val remindPassLiveData = MutableLiveData<Event<Boolean>>()
    private val _phoneMaskLiveData = MutableLiveData<Event<String>>()
    val phoneMaskLiveData: LiveData<Event<String>> = _phoneMaskLiveData
    /**
     * The raw text of the last phone that started a network lookup; its first three digits decide
     * whether the next edit needs a new lookup.
     */
    private var lastPhone = ""
    private var phoneInFocus = true

    /**
     * Pairs mean (0, 0) for no cooldown, (3600, 3600) once for the long block, and (60, seconds
     * left) on each tick; a late subscriber gets the latest pair.
     */
    val passwordSubject = BehaviorSubject.create<Pair<Long, Long>>()
    val focusSubject = BehaviorSubject.createDefault(phoneInFocus)

    val compositeDisposable = CompositeDisposable()

    var login = ""
    var password = ""

    /**
     * A PublishSubject, so events emitted before the screen subscribes are lost.
     */
    val phoneSubject = PublishSubject.create<PhoneEvent>()
    private val phoneUtil: PhoneNumberUtil = PhoneNumberUtil.getInstance()
    var phoneCode = ""
    var countryCode = ""

    /**
     * The login is reduced to digits before sending, and errors are mapped as follows: HTTP 400
     * means wrong login or password, any other HTTP code or unknown error means try again, and a
     * missing host means UnknownHost.
     */
    fun execAuth() {
        if (!isExecAuth) return
        isExecAuth = false

        App.getApp().logAnalyticEvent("try_sign_in")

        interactor.authorize(StringUtils.extractDigits(login), password, OS, "126")
                .doOnSubscribe {
                    authLiveData.postValue(Loading())
                }
                .subscribe({
                    authLiveData.postValue(Success(true))
                }, {
                    when (it) {
                        is HttpException ->
                            authLiveData.postValue(ErrorRes(
                                    if (it.code() == 400)
                                        R.string.api_err_wrong_login_or_password else R.string.api_try_again))
                        is UnknownHostException -> authLiveData.postValue(UnknownHost())
                        else -> authLiveData.postValue(ErrorRes(R.string.api_try_again))
                    }
                }).addTo(compositeDisposable)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private fun dispose() {
        // clear, unlike dispose, leaves the composite usable, so requests made after the screen
        // returns are still tracked.
        compositeDisposable.clear()
    }

    fun updatePushToken() {
        interactor.checkPushToken()
    }

    fun setErrorForSaveSmartLock() {
        interactor.setErrorForSaveSmartLock()
    }

    /**
     * Re-enables execAuth and asks for a password; the error body is read as PassResponse to pick
     * the cooldown or message.
     */
    fun execPassword() {
        isExecAuth = true

        interactor.remindPassword(StringUtils.extractDigits(login))
                .subscribe({
                    setLastTimePasswordAsked()
                    remindPassLiveData.postValue(Success(true))
                }, {
                    if (it is HttpException) {
                        // A missing or malformed body gives null, which falls through to the
                        // unknown-error branch.
                        val error = try {
                            gson.fromJson(it.response()?.errorBody()?.charStream(), PassResponse::class.java)?.error
                        } catch (e: Exception) {
                            null
                        }
                        when (error?.code?.toInt()) {
                            801 -> {
                                setLastTimePasswordAsked()
                                remindPassLiveData.postValue(ErrorRes(0))
                            }
                            802 -> {
                                // 3600 is the interval that readLastTimePasswordAsked shows once,
                                // without a ticking countdown.
                                setLastTimePasswordAsked(3600)
                                remindPassLiveData.postValue(ErrorRes(0))
                            }
                            702 -> remindPassLiveData.postValue(ErrorRes(R.string.api_err_user_not_found))
                            else -> remindPassLiveData.postValue(ErrorRes(R.string.api_unknown_error))
                        }
                    } else {
                        when (it) {
                            is UnknownHostException -> remindPassLiveData.postValue(UnknownHost())
                            else -> remindPassLiveData.postValue(ErrorRes(R.string.api_try_again))
                        }
                    }
                }).addTo(compositeDisposable)
    }

    fun pushPassword() {
        isExecAuth = true

        // Without a stored push token, the call only asks the interactor to refresh it and sends
        // nothing, so the user has to try again.
        if (interactor.getPushToken().isNullOrEmpty()) {
            interactor.updatePushToken()
        } else {
            interactor.getPushPassword(StringUtils.extractDigits(login))
                    .subscribe({
                        setLastTimePasswordAsked()
                        remindPassLiveData.postValue(Success(true))
                    }, {
                        if (it is HttpException) {
                            val error = try {
                                gson.fromJson(it.response()?.errorBody()?.charStream(), PassResponse::class.java)?.error
                            } catch (e: Exception) {
                                null
                            }
                            when (error?.code?.toInt()) {
                                801 -> {
                                    setLastTimePasswordAsked()
                                    remindPassLiveData.postValue(ErrorRes(0))
                                }
                                802 -> {
                                    setLastTimePasswordAsked(3600)
                                    remindPassLiveData.postValue(ErrorRes(0))
                                }
                                1215 -> {
                                    // For this code it falls back to the remindPassword request,
                                    // which reports through the same LiveData.
                                    execPassword()
                                }
                                702 -> remindPassLiveData.postValue(ErrorRes(R.string.api_err_user_not_found))
                                else -> remindPassLiveData.postValue(ErrorRes(R.string.api_unknown_error))
                            }
                        } else {
                            when (it) {
                                is UnknownHostException -> remindPassLiveData.postValue(UnknownHost())
                                else -> remindPassLiveData.postValue(ErrorRes(R.string.api_try_again))
                            }
                        }
                    }).addTo(compositeDisposable)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onStart() {
        // With once=false, an unexpired 3600 block emits nothing, so passwordSubject keeps its
        // last value; only expired or short cooldowns update.
        readLastTimePasswordAsked(false)
    }

    private fun setLastTimePasswordAsked() {
        FirebaseRemoteConfig.getInstance().let {
            val timerSendSMS = it.getLong("driver_timer_send_sms_in_seconds")
            // The remote value is clamped so that anything below 60 or above 1800 becomes 60 (30
            // gives 60, 120 stays 120, 2000 gives 60); an unset key reads as 0 and so also gives
            // 60.
            setLastTimePasswordAsked(if (timerSendSMS < 60 || timerSendSMS >= 1801) 60 else timerSendSMS)
        }
    }

    private fun setLastTimePasswordAsked(blockingInterval: Long) {
        val time = Date().time / 1000
        // Saves the start time in epoch seconds with the interval, then reads it back with
        // once=true so the UI updates at once.
        interactor.setTimeAndBlockingInterval(time to blockingInterval)
        readLastTimePasswordAsked(true)
    }

    private fun readLastTimePasswordAsked(once: Boolean) {
        val (time, blockingInterval) = interactor.getTimeAndBlockingInterval()
        // For example, if the start was stored at second 1000 with interval 60 and now is 1010, t
        // is 10; the ticks then emit (60, 50), (60, 49) and so on, because interval's index starts
        // at 0 after the first second.
        val t = Date().time / 1000 - time
        if (t >= blockingInterval) {
            passwordSubject.onNext(0L to 0L)
        } else if (blockingInterval == 3600L && once) {
            passwordSubject.onNext(blockingInterval to blockingInterval)
        } else if (60L <= blockingInterval && blockingInterval < 1801L) {
            // Disposes any running countdown first so only one subscription feeds passwordSubject.
            clearTimer()
            timer = Observable.interval(1, TimeUnit.SECONDS)
                    .subscribe({
                        passwordSubject.onNext(60L to (blockingInterval - t - it))
                    }, {
                        Timber.e(it)
                    })
        }
    }

    fun clearTimer() {
        // Disposes only a live timer; the reference stays non-null, which validCountryCode treats
        // the same as no timer.
        if (timer != null && (timer?.isDisposed != true)) timer!!.dispose()
    }

    fun changeFocus() {
        phoneInFocus = !phoneInFocus
        focusSubject.onNext(phoneInFocus)
    }

    fun onAfterPhoneChanged(phone: String) {
        // Below two characters the screen is reset: no mask, button off, no error, no flag.
        if (phone.length < 2) {
            phoneSubject.onNext(PhoneEvent.HIDE_PHONE_MASK)
            phoneSubject.onNext(PhoneEvent.DEACTIVATE_BUTTON)
            phoneSubject.onNext(PhoneEvent.HIDE_ERROR)
            phoneSubject.onNext(PhoneEvent.HIDE_FLAG_COUNTRY)
        } else {
            val newPhone = phone.trim().replace("+", "").replace("-", "").replace(" ", "")
            login = newPhone

            // Both numbers are compared after removing +, - and spaces. "+7 999" then "+7 9991"
            // give 7999 and 79991, which share the prefix 799, so only the local locale check
            // runs.
            if (lastPhone.isNotEmpty() && newPhone.length >= 4 &&
                    lastPhone.trim().replace("+", "").replace("-", "").replace(" ", "").let {
                        it.length >= 4 && it.substring(0, 3) == newPhone.substring(0, 3)
                    })
                localeCountryCode(phone) // Принятие решения по номеру
            else {
                lastPhone = phone

                // The network lookup starts at three or more digits. For example, "+7 99"
                // becomes "799".
                if (newPhone.length >= 3)
                    findCountryCode(phone) // Получение кода страны
            }
        }
    }

    //Поиск кода сетки для текущего номера
    private fun findCountryCode(phone: String) {
        // login becomes the raw text; requests later strip it to digits with extractDigits.
        login = phone
        // The lookup runs on the io scheduler and its result is delivered on the main thread;
        // UnknownHost shows the offline state, and any other error falls back to the locale.
        countryCodeInteractor.computePhone(login)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    validCountryCode(login, it)
                }) {
                    if (it is UnknownHostException) {
                        phoneSubject.onNext(PhoneEvent.UNKNOWN_HOST)
                        phoneSubject.onNext(PhoneEvent.DEACTIVATE_BUTTON)
                        phoneSubject.onNext(PhoneEvent.HIDE_FLAG_COUNTRY)
                        Timber.e(it)
                    } else localeCountryCode(login) // Определение кода страны по локали, если возникнет ошибка при поиске
                }.addTo(compositeDisposable)
    }

    private fun localeCountryCode(phone: String) {
        // A null result disables the button and hides the flag without a network retry.
        countryCodeInteractor.getLocaleCountryCode(phone).subscribe({
            if (it != null)
                validCountryCode(login, it) // Валидация кода сетки после определения по локали
            else {
                phoneSubject.onNext(PhoneEvent.DEACTIVATE_BUTTON)
                phoneSubject.onNext(PhoneEvent.HIDE_FLAG_COUNTRY)
                showErrorPhone(phone)
            }
        }, {
            showErrorPhone(phone)
        }).addTo(compositeDisposable)
    }

    private fun validCountryCode(phone: String, result: CountryCodePhone) {
        try {
            // Parses with the found region; on a valid number it stores countryCode and turns the
            // button on only when no countdown is live.
            val pn = phoneUtil.parse(phone, result.countryCode)
            if (phoneUtil.isValidNumber(pn)) {
                countryCode = result.countryCode
                if (timer != null && timer!!.isDisposed ||
                        timer == null)
                    phoneSubject.onNext(PhoneEvent.ACTIVATE_BUTTON)
                phoneSubject.onNext(PhoneEvent.SHOW_FLAG_COUNTRY)
                phoneSubject.onNext(PhoneEvent.HIDE_ERROR)
            } else {
                phoneSubject.onNext(PhoneEvent.DEACTIVATE_BUTTON)
                phoneSubject.onNext(PhoneEvent.HIDE_FLAG_COUNTRY)
                showErrorPhone(phone)
            }
        } catch (t: Throwable) {
            phoneSubject.onNext(PhoneEvent.DEACTIVATE_BUTTON)
            phoneSubject.onNext(PhoneEvent.HIDE_FLAG_COUNTRY)
            showErrorPhone(phone)
        }
        // Runs after every outcome, so the mask follows the found dialing code even when the
        // number is invalid.
        phoneCode = result.phoneCode
        _phoneMaskLiveData.postValue(Success(result.phoneCode))
    }

    private fun showErrorPhone(phone: String) {
        // The error is shown only once at least 10 characters remain after removing +, -, ( and ).
        // For example, "+7 (999) 123-45-67" leaves 13 characters including spaces, so the error
        // shows; shorter input only turns the button off.
        if (phone.trim { it <= ' ' }.replace("+", "")
                        .replace("-", "")
                        .replace("(", "")
                        .replace(")", "").length >= 10)
            phoneSubject.onNext(PhoneEvent.SHOW_ERROR) // Если номер простой,
        // но не удалось его определить. Показать ошибку
    }

    /**
     * UI commands sent on phoneSubject, mostly show/hide pairs for the mask, button, error text
     * and country flag, plus the no-host state.
     */
    enum class PhoneEvent {
        HIDE_PHONE_MASK, SHOW_PHONE_MASK,
        DEACTIVATE_BUTTON, ACTIVATE_BUTTON,
        HIDE_ERROR, SHOW_ERROR,
        HIDE_FLAG_COUNTRY, SHOW_FLAG_COUNTRY,
        UNKNOWN_HOST
    }
}
