/*
 * Short Rx helpers that subscribe on the io scheduler, deliver results on the Android main thread,
 * and turn view clicks into a debounced stream.
 */
package com.lorlelio.driver3.utils

import android.view.View
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

fun <T> Observable<T>.observeUI() = observeOn(AndroidSchedulers.mainThread())

fun <T> Observable<T>.subscribeIo() = subscribeOn(Schedulers.io())

fun <T> Flowable<T>.observeUI() = observeOn(AndroidSchedulers.mainThread())

fun <T> Flowable<T>.subscribeIo() = subscribeOn(Schedulers.io())

/**
 * A click is emitted only after 300 ms with no further click, so a burst yields one event;
 * debounce emits on the computation scheduler, hence observeUI.
 */
fun View.clicks() = RxView.clicks(this).debounce(300, TimeUnit.MILLISECONDS).observeUI()
