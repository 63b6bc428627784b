/*
 * Backs a trip archive screen with a paged trip list and payment statistics. The paged list is
 * built over a data source factory, and selecting a filter saves it and then invalidates the
 * current source so that paging reloads. Payment reports are fetched off the UI thread and posted
 * wrapped in Success, and their subscriptions are collected so that dispose can release them.
 */
package com.lorlelio.driver3.viewmodel.archive

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.lorlelio.driver3.App
import com.lorlelio.driver3.model.ArchiveFilter
import com.lorlelio.driver3.model.ArchiveItem
import com.lorlelio.driver3.model.Event
import com.lorlelio.driver3.model.PaymentsStatistic
import com.lorlelio.driver3.model.Success
import com.lorlelio.driver3.utils.observeUI
import com.lorlelio.driver3.utils.subscribeIo
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import timber.log.Timber
import java.util.Calendar
import java.util.Date

class TripViewModel : ViewModel() {

    private var tripDataSourceFactory = TripDataSourceFactory()
    var liveDataSource: LiveData<TripDataSource> = tripDataSourceFactory.tripLiveDataSource
    var tripPagedList: LiveData<PagedList<ArchiveItem>>

    val paymentsStatisticLiveData = MutableLiveData<Event<List<PaymentsStatistic>>>()
    val loadingLiveData = MutableLiveData<Boolean>()

    val compositeDisposable = CompositeDisposable()
    private val interactor = App.app.appComponent.archiveOrderInteractor

    init {
        val config = PagedList.Config.Builder()
            .setEnablePlaceholders(false)
            .setPageSize(3)
            .build()

        // When the current source is invalidated, the builder asks the factory for a new source
        // and paging starts again from the first page.
        tripPagedList = LivePagedListBuilder(tripDataSourceFactory, config).build()
    }

    // Returns true if a current data source existed and was invalidated
    fun refresh() = tripDataSourceFactory.tripLiveDataSource.value?.run { invalidate(); true } ?: false

    fun getFilter() = interactor.getFilter()

    fun selectFilter(filter: ArchiveFilter) {
        interactor.saveFilter(filter)
        // Invalidating the source reloads the list after the filter is saved. If no source exists
        // yet, refresh returns false and nothing reloads.
        refresh()
    }

    fun getTwoWeekDate(): Date {
        val cal = Calendar.getInstance()
        // Goes back 14 days from now and keeps the time of day, so the 20th becomes the 6th.
        cal.add(Calendar.DAY_OF_YEAR, -14)
        return cal.time
    }

    fun dispose() {
        compositeDisposable.clear()
        // clear() is used, not dispose(), so compositeDisposable can still accept later
        // getPaymentStatistic subscriptions.
        tripDataSourceFactory.tripLiveDataSource.value?.dispose()
    }

    fun getPaymentStatistic() {
        // The loading flag is posted true on subscribe and false on success or error. Errors are
        // only logged and leave paymentsStatisticLiveData unchanged.
        interactor.getPaymentsReport()
            .subscribeIo()
            .doOnSubscribe { loadingLiveData.postValue(true) }
            .doOnTerminate { loadingLiveData.postValue(false) }
            .observeUI()
            .subscribe({
                paymentsStatisticLiveData.postValue(Success(it.result!!))
            }, {
                Timber.e(it)
            })
            .addTo(compositeDisposable)
    }
}
