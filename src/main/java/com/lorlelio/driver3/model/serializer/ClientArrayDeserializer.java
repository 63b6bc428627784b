/*
 * Gson deserializer for Client arrays. Any non-array element becomes an empty array; an array is
 * parsed and then sorted.
 */
package com.lorlelio.driver3.model.serializer;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.lorlelio.driver3.model.Client;

import java.lang.reflect.Type;
import java.util.Arrays;

public class ClientArrayDeserializer implements JsonDeserializer<Client[]> {
    public static final Type TYPE = new TypeToken<Client[]>() {
    }.getType();

    @Override
    public Client[] deserialize(JsonElement json,
                                Type typeOfT,
                                JsonDeserializationContext context) throws JsonParseException {
        if (!json.isJsonArray()) {
            return new Client[0];
        } else {
            // A fresh default Gson parses the elements, so adapters registered on the calling
            // Gson, this one included, are not applied to them.
            Gson gson = new Gson();
            Client[] clients = gson.fromJson(json, TYPE);
            // Sorting by natural order requires Client to implement Comparable, and the result
            // follows Client.compareTo.
            Arrays.sort(clients);
            return clients;
        }
    }
}
