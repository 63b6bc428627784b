/*
 * Sends push records through `DriverRepository` and looks up saved records in `PushRecordsDAO`, so
 * each method uses its own source.
 */
package com.lorlelio.driver3.interactors

import com.lorlelio.driver3.core.database.dao.PushRecordsDAO
import com.lorlelio.driver3.core.repositories.DriverRepository
import com.lorlelio.driver3.model.PushRecord
import com.lorlelio.driver3.model.PushRecordRequest
import com.lorlelio.driver3.model.PushRecordResponse

import javax.inject.Inject

import retrofit2.Call

class PushWorkerInteractorImpl @Inject constructor(private val driverRepository: DriverRepository, private val pushRecordsDAO: PushRecordsDAO) :
        PushWorkerInteractor {

    override fun pushRecord(pushRecord: PushRecord): Call<PushRecordResponse> {
        return driverRepository.pushMessage(pushRecord)
    }

    /**
     * Returns null when the DAO gives no record for this pair of status and message id.
     */
    override fun getLocalRecords(status: String, messageId: String): PushRecordRequest? {
        return pushRecordsDAO.getRecord(status, messageId)
    }

}
