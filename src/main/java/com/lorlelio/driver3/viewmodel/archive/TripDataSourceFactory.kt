/*
 * Builds a new TripDataSource each time paging asks for one and publishes it through
 * tripLiveDataSource, so observers can reach that source's progress, count and emptiness LiveData.
 */
package com.lorlelio.driver3.viewmodel.archive

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource

import com.lorlelio.driver3.model.ArchiveItem

class TripDataSourceFactory : DataSource.Factory<Long, ArchiveItem>() {
    var tripLiveDataSource: MutableLiveData<TripDataSource> = MutableLiveData()
    override fun create(): DataSource<Long, ArchiveItem> {
        val personDataSource = TripDataSource()
        tripLiveDataSource.postValue(personDataSource)
        return personDataSource
    }

}
