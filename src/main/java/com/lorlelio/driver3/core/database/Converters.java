/*
 * Translates values that SQLite cannot hold directly into column values and back, for Room to use
 * when it reads and writes entities. Epoch milliseconds back Date, and ISO-8601 text backs
 * OffsetDateTime. Every model object, array and coordinate list is stored as JSON text through one
 * Gson instance, and each to-method undoes its paired from-method.
 */
package com.lorlelio.driver3.core.database;

import androidx.room.TypeConverter;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.lorlelio.driver3.model.AdditionalFields;
import com.lorlelio.driver3.model.AdditionalServices;
import com.lorlelio.driver3.model.CarClass;
import com.lorlelio.driver3.model.Chain;
import com.lorlelio.driver3.model.Client;
import com.lorlelio.driver3.model.Comments;
import com.lorlelio.driver3.model.Cost;
import com.lorlelio.driver3.model.Point;
import com.lorlelio.driver3.model.Route;
import com.lorlelio.driver3.model.Tablet;
import com.lorlelio.driver3.model.google_maps.Track;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.List;

import org.threeten.bp.OffsetDateTime;

public class Converters {
    /**
     * Gson needs the full generic type, because erasure would leave only List; with it each
     * element is built as a Google maps LatLng rather than as a generic map. It is held static
     * because the type never changes.
     */
    private static final Type LATLNG_TYPE = new TypeToken<List<LatLng>>(){}.getType();
    /**
     * Default Gson settings, so fields holding null are left out of the written JSON.
     */
    private final Gson gson = new GsonBuilder().create();

    /**
     * A null column value stays null; otherwise the value is milliseconds since the epoch, so 1500
     * gives a Date 1.5 seconds past it, and dateToTimestamp returns 1500 again.
     */
    @TypeConverter
    public Date fromTimestamp(Long value) {
        return (value == null ? null : new Date(value));
    }

    @TypeConverter
    public Long dateToTimestamp(Date date) {
        return (date == null ? null : date.getTime());
    }

    /**
     * Expects the text written by offsetDateTimeToString, an ISO-8601 date-time with its offset;
     * malformed text makes parse throw rather than return null.
     */
    @TypeConverter
    public OffsetDateTime fromString(String value) {
        return (value == null ? null : OffsetDateTime.parse(value));
    }

    @TypeConverter
    public String offsetDateTimeToString(OffsetDateTime value) {
        return (value == null ? null : value.toString());
    }

    /**
     * Gson returns null for a null string, and a null Point is written as the JSON text null,
     * which reads back as null, so the round trip keeps null; the same holds for every JSON pair
     * below.
     */
    @TypeConverter
    public Point toPoint(String string) {
        return gson.fromJson(string, Point.class);
    }

    @TypeConverter
    public String fromPoint(Point point) {
        return gson.toJson(point);
    }

    @TypeConverter
    public com.lorlelio.driver3.model.LatLng toLatLng(String string) {
        return gson.fromJson(string, com.lorlelio.driver3.model.LatLng.class);
    }

    @TypeConverter
    public String fromLatLng(com.lorlelio.driver3.model.LatLng latLng) {
        return gson.toJson(latLng);
    }

    /**
     * Arrays are written as JSON arrays; reading with the array class makes Gson build typed
     * Client elements, and an empty array round-trips as [].
     */
    @TypeConverter
    public Client[] toClientArray(String string) {
        return gson.fromJson(string, Client[].class);
    }

    @TypeConverter
    public String fromClientArray(Client[] clients) {
        return gson.toJson(clients);
    }


    @TypeConverter
    public AdditionalServices[] toAdditionalServices(String string) {
        return gson.fromJson(string, AdditionalServices[].class);
    }

    @TypeConverter
    public String fromAdditionalServices(AdditionalServices[] additionalServices) {
        return gson.toJson(additionalServices);
    }


    @TypeConverter
    public Route[] toRouteArray(String string) {
        return gson.fromJson(string, Route[].class);
    }

    @TypeConverter
    public String fromRouteArray(Route[] routes) {
        return gson.toJson(routes);
    }

    @TypeConverter
    public CarClass toCarClass(String string) {
        return gson.fromJson(string, CarClass.class);
    }

    @TypeConverter
    public String fromCarClass(CarClass carClass) {
        return gson.toJson(carClass);
    }

    @TypeConverter
    public AdditionalFields toAdditionalFields(String string) {
        return gson.fromJson(string, AdditionalFields.class);
    }

    @TypeConverter
    public String fromAdditionalFields(AdditionalFields additionalFields) {
        return gson.toJson(additionalFields);
    }

    @TypeConverter
    public Track toTrack(String string) {
        return gson.fromJson(string, Track.class);
    }

    @TypeConverter
    public String fromATrack(Track track) {
        return gson.toJson(track);
    }

    /**
     * Uses the Google maps LatLng list type, which differs from the model LatLng pair above that
     * stores a single object.
     */
    @TypeConverter
    public List<com.google.android.gms.maps.model.LatLng> toGoogleLatLng(String string) {
        return gson.fromJson(string, LATLNG_TYPE);
    }

    @TypeConverter
    public String fromGoogleLatLng(List<com.google.android.gms.maps.model.LatLng> latLngs) {
        return gson.toJson(latLngs);
    }

    @TypeConverter
    public Comments toComments(String string) {
        return gson.fromJson(string, Comments.class);
    }

    @TypeConverter
    public String fromComments(Comments comments) {
        return gson.toJson(comments);
    }

    @TypeConverter
    public Tablet toTablet(String string) {
        return gson.fromJson(string, Tablet.class);
    }

    @TypeConverter
    public String fromTablet(Tablet tablet) {
        return gson.toJson(tablet);
    }

    @TypeConverter
    public Cost toCost(String string) {
        return gson.fromJson(string, Cost.class);
    }

    @TypeConverter
    public String fromCost(Cost cost) {
        return gson.toJson(cost);
    }

    @TypeConverter
    public Chain toChain(String string) {
        return gson.fromJson(string, Chain.class);
    }

    @TypeConverter
    public String fromChain(Chain chain) {
        return gson.toJson(chain);
    }

}
