/*
 * Gson adapter that converts Date values to and from strings through DateUtils. Reading tries two
 * parsers in turn, while writing always uses DateUtils.formatDate(Date).
 */
package com.lorlelio.driver3.model.serializer;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.lorlelio.driver3.utils.DateUtils;

import java.lang.reflect.Type;
import java.util.Date;

public class DateAdapter implements JsonSerializer<Date>, JsonDeserializer<Date> {

    @Override
    public Date deserialize(JsonElement json, Type typeOfT,
                            JsonDeserializationContext context) throws JsonParseException {
        // try the full format first, then fall back to the short one
        try {
            return DateUtils.formatDateFull(json.getAsString());
        } catch (Exception ignored) {
            try {
                return DateUtils.formatDate(json.getAsString());
            } catch (Exception e) {
                // If both parsers fail, including on an element whose getAsString cannot read it,
                // the result is a null Date instead of an exception.
                return null;
            }
        }
    }

    @Override
    public JsonElement serialize(Date src, Type typeOfSrc, JsonSerializationContext context) {
        // Serialization does not mirror the two-step read: every Date is written through
        // formatDate alone.
        return new JsonPrimitive(DateUtils.formatDate(src));
    }

}
