/*
 * Lets Gson write OffsetDateTime values as text and read them back. Serializing emits the value's
 * toString form. Deserializing first tries the strict ISO parse. Only when that throws
 * DateTimeParseException does it split the text on whitespace and rebuild the value from a date
 * and a time.
 */
package com.lorlelio.driver3.model.serializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import java.lang.reflect.Type

import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.DateTimeParseException

class OffsetDateTimeAdapter: JsonSerializer<OffsetDateTime>, JsonDeserializer<OffsetDateTime> {

    override fun serialize(
        src: OffsetDateTime?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement {
        return JsonPrimitive(src?.toString())
    }

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): OffsetDateTime {

        return try {
            OffsetDateTime.parse(json?.asString)!!
        } catch (exception: DateTimeParseException) {
            // Fallback for "date time[+offset]" strings: the offset is dropped and the local one is used
            val timeList = json.toString().replace("\"", "").split("\\s+".toRegex())
            // For text such as "DATE 10:30:00+03", the second token is cut at '+' to 10:30:00,
            // parsed as a local time, and joined with the first token's date and the system's
            // current offset.
            OffsetDateTime.of(
                LocalDate.parse(timeList[0], DateTimeFormatter.ISO_DATE),
                if (timeList[1].contains("+")) LocalTime.parse(timeList[1].split('+')[0]) else LocalTime.parse(
                    timeList[1]
                ),
                OffsetDateTime.now().offset
            )
        }

    }

}
