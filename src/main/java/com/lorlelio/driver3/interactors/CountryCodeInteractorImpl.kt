/*
 * Resolves a phone number's country code in two ways: by querying CommonWebRepository with the
 * number's leading digits, or by asking PhoneManager on a computation thread.
 */
package com.lorlelio.driver3.interactors

import com.lorlelio.driver3.core.repositories.CommonWebRepository
import com.lorlelio.driver3.utils.PhoneManager

import io.reactivex.Maybe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class CountryCodeInteractorImpl @Inject constructor(private val mCommonWebRepository: CommonWebRepository,
                                                    private val phoneManager: PhoneManager
) : CountryCodeInteractor {


    override fun computePhone(phone: String): Maybe<CountryCodePhone> {
        // Drops spaces, plus signs and other non-digits, e.g. "+7 912" becomes "7912".
        val clearSearch = phone.filter { it.isDigit() }
        val request = splitPrefix(clearSearch)
        val ret = arrayListOf<Maybe<CountryCodePhone>>()
        request.forEach {
            ret.add(mCommonWebRepository.findCountryCodeByNumber(it))
        }

        // Lookups run one after another, longest prefix first; errors are held back so a shorter
        // prefix can still match, and the first result found wins. No prefixes gives an empty
        // Maybe.
        return Maybe.concatDelayError(ret).firstElement()
    }

    override fun getLocaleCountryCode(phone: String): Maybe<CountryCodePhone> {
        // The 1 is only a trigger that is mapped away; the !! turns a null result into an error,
        // and the result is delivered on the main thread.
        return Maybe.just(1).subscribeOn(Schedulers.computation())
                .map { phoneManager.getCountryCodeByPhone(phone)!! }
                .observeOn(AndroidSchedulers.mainThread())
    }



    private fun splitPrefix(prefix: String): List<String> {
        val list = arrayListOf<String>()
        var item: String
        // The input must be strictly longer than i: "7912" gives 791, 79 and 7, while "12" gives
        // only 1.
        for (i in 3 downTo 1) {
            if (prefix.length > i) {
                item = prefix.substring(0, i)
                list.add(item)
            }
        }
        return list
    }
}
