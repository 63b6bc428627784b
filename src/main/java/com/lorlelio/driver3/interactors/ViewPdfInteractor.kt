/*
 * Declares how a PDF is fetched by id as a raw response body.
 */
package com.lorlelio.driver3.interactors

import okhttp3.ResponseBody

import retrofit2.Call

interface ViewPdfInteractor {
    fun getPdf(id: Long): Call<ResponseBody>
}
