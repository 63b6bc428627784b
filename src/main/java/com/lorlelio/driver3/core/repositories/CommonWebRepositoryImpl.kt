/*
 * Looks up a phone number's country over HTTP and turns the reply into a CountryCodePhone. The
 * base URL comes from Firebase Remote Config, "callingcode/" and the number are appended to it,
 * and Gson parses the raw response body by hand. A parsing failure becomes an error signal on the
 * returned Maybe, and the request is subscribed on the IO scheduler.
 */
package com.lorlelio.driver3.core.repositories

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.lorlelio.driver3.core.api.PhoneApi
import com.lorlelio.driver3.interactors.CountryCodePhone

import io.reactivex.Maybe
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import okhttp3.ResponseBody

class CommonWebRepositoryImpl @Inject constructor(

        private val phoneApi: PhoneApi

): CommonWebRepository {

    private val gson = Gson()

    override fun findCountryCodeByNumber(number: String): Maybe<CountryCodePhone> {
        val baseApiCountryUrl =
                FirebaseRemoteConfig.getInstance().getString(COUNTRY_URL) + "callingcode/"

        return phoneApi.findCountryInfoByPhone(baseApiCountryUrl + number)
                .flatMapMaybe { it: ResponseBody ->
                    try {
                        val jsonArray = gson.fromJson(it.string(), JsonArray::class.java)

                        // Only the first element of the array is read. An empty array, a missing
                        // field or a non-array body throws here, and the catch below turns that
                        // into Maybe.error.
                        val alpha2Code = jsonArray[0].asJsonObject.get("alpha2Code").asString

                        val callingCode = jsonArray[0].asJsonObject.get("callingCodes").asJsonArray[0].asString

                        Maybe.just(CountryCodePhone(alpha2Code, callingCode))
                    } catch (e: Exception) {
                        Maybe.error<CountryCodePhone>(e)
                    }
                }
                .subscribeOn(Schedulers.io())
    }

    companion object {
        private const val COUNTRY_URL = "driver_restcountries_api_url"
    }
}
