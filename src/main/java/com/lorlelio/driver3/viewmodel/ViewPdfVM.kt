/*
 * Downloads a PDF by id through the Retrofit call from ViewPdfInteractor and reports on three
 * PublishSubjects: loading state, the raw file bytes, and a string resource id for errors. A
 * PublishSubject does not replay, so observers must subscribe before getPdf is called or they miss
 * the events.
 */
package com.lorlelio.driver3.viewmodel

import com.lorlelio.driver3.R
import com.lorlelio.driver3.interactors.ViewPdfInteractor
import io.reactivex.subjects.PublishSubject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ViewPdfVM  @Inject constructor(private val interactor: ViewPdfInteractor) {

    val pdfSubject = PublishSubject.create<ByteArray>()
    val loading = PublishSubject.create<Boolean>()
    val error = PublishSubject.create<Int>()

    fun getPdf(id: Long) {
        loading.onNext(true)
        interactor.getPdf(id).enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                // Covers network or I/O failures, which map to the connectivity message.
                loading.onNext(false)
                error.onNext(R.string.internet_warning)
            }

            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                loading.onNext(false)
                if (response.isSuccessful) {
                    // A successful response with a null body returns here after loading goes
                    // false, so neither bytes nor an error are emitted.
                    pdfSubject.onNext(response.body()?.bytes() ?: return)
                } else {
                    // Any non-2xx status gets the same generic error message.
                    error.onNext(R.string.api_unknown_error)
                }
            }
        })
    }

    fun getNamePdf(numberTrip: String): String {
        // With numberTrip "42", the name is waybill_42_ followed by the current local time in the
        // yyyy-MM-dd_HH:mm:ss pattern and then .pdf.
        return "waybill_${numberTrip}_" + SimpleDateFormat(
            "yyyy-MM-dd_HH:mm:ss",
            Locale.getDefault()
        ).format(Date().time) + ".pdf"
    }
}
