/*
 * Declares how push records are sent to the server and read back from the device's store.
 */
package com.lorlelio.driver3.interactors

import com.lorlelio.driver3.model.PushRecord
import com.lorlelio.driver3.model.PushRecordRequest
import com.lorlelio.driver3.model.PushRecordResponse

import retrofit2.Call

interface PushWorkerInteractor {
    fun pushRecord(pushRecord: PushRecord): Call<PushRecordResponse>

    fun getLocalRecords(status: String, messageId: String) : PushRecordRequest?
}
