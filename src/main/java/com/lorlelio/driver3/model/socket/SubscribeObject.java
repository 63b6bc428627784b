/*
 * Builds the JSON bodies for socket subscriptions. Each builder returns an object whose single
 * eventName key holds either the trip-status event name or the message event name, and returns
 * null only if the put throws JSONException.
 */
package com.lorlelio.driver3.model.socket;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class SubscribeObject {
    public static final String EVENT_NAME = "eventName";
    public static final String EVENT_MESSAGE = "SelfMessages";
    public static final String EVENT_TRIP = "SelfTripStatusChanges";
    public static final String INCOMING_MESSAGE_TAG = "incoming_message";
    public static final String INCOMING_TRIP_TAG = "incoming_trip";

    /**
     * The result is {"eventName":"SelfTripStatusChanges"}, and callers must handle the null that
     * the catch path returns.
     */
    public static JSONObject getTripSubscribe() {
        try {
            JSONObject object = new JSONObject();
            object.put(EVENT_NAME, EVENT_TRIP);
            return object;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static JSONObject getMessageSubscribe() {
        try {
            JSONObject object = new JSONObject();
            object.put(EVENT_NAME, EVENT_MESSAGE);
            return object;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

}
