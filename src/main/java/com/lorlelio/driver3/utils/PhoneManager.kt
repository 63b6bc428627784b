/*
 * Chooses a dispatcher phone number for the device's country, and maps a phone number back to a
 * country entry. Both getPhone variants start from the string resource R.string.dispatcher_phone.
 * They replace it only when a two-letter country code, lowercased, is a key of phoneMap. The
 * location variant tries reverse geocoding before the GSM network country. getCountryCodeByPhone
 * compares the leading digits of a cleaned number with the codes that getParsedCountry reads from
 * the raw country_codes resource. Nothing is kept between calls, so each call rebuilds the map or
 * rereads the file.
 */
package com.lorlelio.driver3.utils

import android.content.Context
import android.location.Geocoder
import android.location.Location
import android.telephony.TelephonyManager
import com.lorlelio.driver3.R
import com.lorlelio.driver3.interactors.CountryCodePhone
import com.lorlelio.driver3.model.ParsedCountry
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.nio.charset.Charset
import java.util.Locale

/**
 * Holds only the Context, which is used for string and raw resources, the Geocoder and the
 * telephony system service; no result is cached.
 */
class PhoneManager(val context: Context) {

    /**
     * Lookup order is the geocoded country, then the network country on GSM phones, then the
     * resource default, and the first code found in phoneMap wins. Example: the geocoder reports
     * "DE", which is lowercased to "de", and the number stored under "de" is returned without
     * touching the telephony service.
     */
    fun getPhone(location: Location): String {
        var phone = context.getString(R.string.dispatcher_phone)
        val geocoder = Geocoder(context, Locale.getDefault())
        // An IOException from the geocoder is ignored and treated like a missing address.
        try {
            // Asks for at most one address at the given coordinates; a null or empty result leaves
            // countryCode null, so control falls through to the network check.
            val addresses = geocoder.getFromLocation(location.latitude, location.longitude, 1)
            val address = addresses?.firstOrNull()
            val countryCode = address?.countryCode
            // Map keys are lowercase, so the code is lowercased for both the containsKey check and
            // the lookup; the check is what makes the !! on the next line hold.
            if (countryCode != null && countryCode.isNotEmpty() && phoneMap().containsKey(countryCode.lowercase())) {
                return phoneMap()[countryCode.lowercase()]!!
            }
        } catch (_: IOException) {
        }

        val telephonyManager =
            context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // Other phone types skip straight to the default. networkCountryIso can be empty, for
        // example with no registered network, which the isNotEmpty check handles.
        if (telephonyManager.phoneType == TelephonyManager.PHONE_TYPE_GSM) {
            val countryCode = telephonyManager.networkCountryIso
            if (countryCode.isNotEmpty() && phoneMap().containsKey(countryCode.lowercase())) {
                return phoneMap()[countryCode.lowercase()]!!
            }
        }

        // Reached when neither source gives a mapped country; this is the unchanged resource
        // value.
        return phone
    }

    /**
     * Same as the second half of getPhone(location): the network country on GSM phones, else the
     * resource default, with no location or Geocoder needed.
     */
    fun getPhone(): String {
        var phone = context.getString(R.string.dispatcher_phone)
        val telephonyManager =
            context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        if (telephonyManager.phoneType == TelephonyManager.PHONE_TYPE_GSM) {
            val countryCode = telephonyManager.networkCountryIso
            if (countryCode.isNotEmpty() && phoneMap().containsKey(countryCode.lowercase())) {
                return phoneMap()[countryCode.lowercase()]!!
            }
        }

        return phone
    }

    /**
     * Maps lowercase two-letter country codes to dispatcher numbers, with several countries
     * sharing one number. A new map is built on every call, and a successful lookup in getPhone
     * builds it twice.
     */
    private fun phoneMap(): Map<String, String> {
        return mutableMapOf(
            "ru" to "+1 555 010 0001",
            "kz" to "+1 555 010 0002",
            "fr" to "+1 555 010 0003",
            "de" to "+1 555 010 0003",
            "it" to "+1 555 010 0004",
            "tr" to "+1 555 010 0005",
            "by" to "+1 555 010 0006",
            "es" to "+1 555 010 0007",
            "gb" to "+1 555 010 0003",
            "ua" to "+1 555 010 0003",
            "hr" to "+1 555 010 0008",
            "ge" to "+1 555 010 0006",
            "cz" to "+1 555 010 0008",
            "us" to "+1 555 010 0009",
            "ae" to "+1 555 010 0003",
            "uz" to "+1 555 010 0006",
            "at" to "+1 555 010 0008",
            "nl" to "+1 555 010 0003",
            "th" to "+1 555 010 0010",
            "cn" to "+1 555 010 0010",
            "am" to "+1 555 010 0006",
            "cy" to "+1 555 010 0008",
            "az" to "+1 555 010 0006",
            "pl" to "+1 555 010 0008",
            "ch" to "+1 555 010 0003",
            "be" to "+1 555 010 0003",
            "pt" to "+1 555 010 0007",
            "rs" to "+1 555 010 0008",
            "gr" to "+1 555 010 0008",
            "hu" to "+1 555 010 0008",
            "id" to "+1 555 010 0010",
            "fi" to "+1 555 010 0008",
            "sg" to "+1 555 010 0010",
            "lv" to "+1 555 010 0008",
            "dk" to "+1 555 010 0003",
            "in" to "+1 555 010 0003",
            "eg" to "+1 555 010 0003",
            "kg" to "+1 555 010 0006",
            "kr" to "+1 555 010 0010",
            "ee" to "+1 555 010 0008",
            "il" to "+1 555 010 0011",
            "se" to "+1 555 010 0003",
            "md" to "+1 555 010 0006",
            "vn" to "+1 555 010 0010",
            "lt" to "+1 555 010 0008",
            "bg" to "+1 555 010 0008",
            "hk" to "+1 555 010 0010",
            "ro" to "+1 555 010 0008",
            "my" to "+1 555 010 0010",
            "jp" to "+1 555 010 0010",
            "tk" to "+1 555 010 0006",
            "mn" to "+1 555 010 0006",
            "si" to "+1 555 010 0008",
            "ma" to "+1 555 010 0007",
            "au" to "+1 555 010 0010",
            "no" to "+1 555 010 0003",
            "br" to "+1 555 010 0012",
            "me" to "+1 555 010 0008",
            "ie" to "+1 555 010 0003",
            "cu" to "+1 555 010 0009",
            "ca" to "+1 555 010 0009",
            "mt" to "+1 555 010 0008",
            "za" to "+1 555 010 0003",
            "bh" to "+1 555 010 0003",
            "qa" to "+1 555 010 0003",
            "mx" to "+1 555 010 0009",
            "do" to "+1 555 010 0009",
            "ph" to "+1 555 010 0010",
            "lk" to "+1 555 010 0003",
            "sa" to "+1 555 010 0003",
            "ar" to "+1 555 010 0012",
            "tn" to "+1 555 010 0003",
            "tz" to "+1 555 010 0003",
            "lb" to "+1 555 010 0003",
            "jo" to "+1 555 010 0003",
            "ir" to "+1 555 010 0006",
            "sk" to "+1 555 010 0006",
            "mu" to "+1 555 010 0003",
            "cl" to "+1 555 010 0012",
            "lu" to "+1 555 010 0003",
            "ke" to "+1 555 010 0003",
            "tm" to "+1 555 010 0006",
            "rw" to "+1 555 010 0003",
            "om" to "+1 555 010 0003",
            "is" to "+1 555 010 0003",
            "ug" to "+1 555 010 0003",
            "dz" to "+1 555 010 0003",
            "bd" to "+1 555 010 0010",
            "mm" to "+1 555 010 0010",
            "al" to "+1 555 010 0005",
            "pa" to "+1 555 010 0009",
            "ng" to "+1 555 010 0003",
            "mk" to "+1 555 010 0008",
            "et" to "+1 555 010 0003",
            "pe" to "+1 555 010 0012",
            "zm" to "+1 555 010 0003",
            "co" to "+1 555 010 0012",
            "np" to "+1 555 010 0010",
            "ba" to "+1 555 010 0008",
            "kw" to "+1 555 010 0003",
            "nz" to "+1 555 010 0010",
            "pk" to "+1 555 010 0003",
            "ec" to "+1 555 010 0012",
            "mc" to "+1 555 010 0003",
            "mv" to "+1 555 010 0003",
            "gh" to "+1 555 010 0003",
            "sn" to "+1 555 010 0003",
            "ss" to "+1 555 010 0003",
            "cr" to "+1 555 010 0009",
            "la" to "+1 555 010 0010",
            "zw" to "+1 555 010 0003",
            "bb" to "+1 555 010 0009",
            "sc" to "+1 555 010 0003",
            "kh" to "+1 555 010 0010",
            "mz" to "+1 555 010 0003",
            "gi" to "+1 555 010 0007",
            "bo" to "+1 555 010 0012",
            "aw" to "+1 555 010 0009",
            "pr" to "+1 555 010 0009",
            "sv" to "+1 555 010 0009",
            "uy" to "+1 555 010 0012",
            "ve" to "+1 555 010 0012",
            "iq" to "+1 555 010 0006",
        )
    }

    /**
     * Returns the first entry in file order whose code equals the first 4, 3, 2 or 1 characters of
     * the cleaned number, or null if none does. File order decides, not prefix length: an earlier
     * country matching 1 digit beats a later one matching 4. The cleaned number needs at least
     * four characters, because substring(0, 4) throws on anything shorter.
     */
    fun getCountryCodeByPhone(phone: String): CountryCodePhone? {
        // Example: "+1 555-0100" becomes "15550100", so the prefixes tried are "1555", "155", "15"
        // and "1".
        val phoneCode = phone.trim().replace("+", "").replace("-", "").replace(" ", "")
        getParsedCountry().forEach { country ->
            when {
                // The four branches are tried per country, longest prefix first, and every one
                // returns the same pair of that country's countryCode1 and code.
                phoneCode.substring(0, 4) == country.code -> {
                    return CountryCodePhone(country.countryCode1, country.code)
                }

                phoneCode.substring(0, 3) == country.code -> {
                    return CountryCodePhone(country.countryCode1, country.code)
                }

                phoneCode.substring(0, 2) == country.code -> {
                    return CountryCodePhone(country.countryCode1, country.code)
                }

                phoneCode.substring(0, 1) == country.code -> {
                    return CountryCodePhone(country.countryCode1, country.code)
                }
            }
        }
        // Also reached when the file could not be read, since getParsedCountry then returns an
        // empty or partial list.
        return null
    }

    /**
     * Reads the raw resource country_codes as UTF-8, one ParsedCountry per usable line; the
     * capacity of 250 only presizes the list. A line counts only with at least three ';' fields
     * and a '/' in the third. For "a;b;c/d", the row is built from "a", "b", "c" and "d" in that
     * order, each trimmed of spaces and control characters, and extra fields are ignored.
     */
    private fun getParsedCountry(): ArrayList<ParsedCountry> {
        val list = ArrayList<ParsedCountry>(250)
        try {
            BufferedReader(
                InputStreamReader(
                    context.resources.openRawResource(R.raw.country_codes),
                    Charset.forName("UTF-8")
                )
            ).use { bufferedReader ->
                var line: String
                // Loops until readLine gives no further line; use closes the reader however the
                // loop ends.
                while (bufferedReader.readLine().also { line = it } != null) {
                    val lineParts = line.split(";")
                    if (lineParts.size > 2) {
                        val phoneAndCode = lineParts[2].split("/")
                        if (phoneAndCode.size > 1) {
                            list.add(
                                ParsedCountry(
                                    lineParts[0].trim { it <= ' ' },
                                    lineParts[1].trim { it <= ' ' },
                                    phoneAndCode[0].trim { it <= ' ' },
                                    phoneAndCode[1].trim { it <= ' ' }
                                )
                            )
                        }
                    }
                }
            }
        } catch (expected: Throwable) {
            //allow to continue
        }
        // Any Throwable while opening or reading is swallowed, so the returned list holds the rows
        // parsed before it, possibly none.
        return list
    }

}
