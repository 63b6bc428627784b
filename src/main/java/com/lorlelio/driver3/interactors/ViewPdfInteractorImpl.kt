/*
 * Builds a request for a PDF by id through the injected Api, adding the language from LocaleUtils,
 * and returns the Call for the caller to execute or enqueue.
 */
package com.lorlelio.driver3.interactors

import com.lorlelio.driver3.core.api.Api
import com.lorlelio.driver3.utils.LocaleUtils
import javax.inject.Inject
import okhttp3.ResponseBody
import retrofit2.Call

class ViewPdfInteractorImpl @Inject constructor(
        private val driverApi: Api
) : ViewPdfInteractor {

    override fun getPdf(id: Long): Call<ResponseBody> {
        // LocaleUtils.getLang() runs on every call rather than being cached here.
        return driverApi.getPdf(id, LocaleUtils.getLang())
    }
}
