/*
 * Sends analytics events for trip actions through App.logAnalyticEvent. Each event carries
 * separate string fields plus an "all" field that joins them as key=value pairs separated by "__".
 * The driver id comes from sign-in preferences, and time comes from DateUtils.gmt7Time.
 * logChangeStatus picks the event name from the trip's current status.
 */
package com.lorlelio.driver3.utils;

import android.os.Bundle;

import com.lorlelio.driver3.App;
import com.lorlelio.driver3.model.Client;
import com.lorlelio.driver3.model.Trip;

public class AnalyticUtils {

    private static final String
            DA_GREETING_NAMEPLATE_DURATION = "da_greeting_nameplate_duration",
            DA_CALL_TO_CLIENT_PHONE = "da_call_to_client_phone",
            DA_CLICK_CHANGE_STATUS_BUTTON_2 = "da_click_change_status_button_2",
            DA_CLICK_CHANGE_STATUS_BUTTON_4 = "da_click_change_status_button_4",
            DA_CLICK_CHANGE_STATUS_BUTTON_5 = "da_click_change_status_button_5",
            DA_CLICK_CHANGE_STATUS_BUTTON_6 = "da_click_change_status_button_6",
            DA_CLICK_CHANGE_STATUS_BUTTON_7 = "da_click_change_status_button_7",
            DA_CLICK_CHANGE_STATUS_BUTTON_9 = "da_click_change_status_button_9";

    /**
     * The stored driver id is turned into its decimal string form.
     */
    private static String prepareDriverId() {
        return String.valueOf(App.getApp().getAppComponent().getSignInSharedPref().getDriverId());
    }

    /**
     * For trip number A1, id 42, client 7 and driver 5, all reads
     * tripNumber=A1__tripId=42__clientId=7__driverId=5__time= followed by the time.
     */
    public static void logCallToClientPhone(Trip trip, Client client) {
        String tripNumber = trip.getNumber(),
                tripId = String.valueOf(trip.getId()),
                clientId = String.valueOf(client.id),
                driverId = prepareDriverId(),
                time = DateUtils.gmt7Time(),
                all = "tripNumber=" + tripNumber
                        + "__tripId=" + tripId
                        + "__clientId=" + clientId
                        + "__driverId=" + driverId
                        + "__time=" + time;

        Bundle bundle = new Bundle();

        bundle.putString("tripNumber", tripNumber);
        bundle.putString("tripId", tripId);
        bundle.putString("clientId", clientId);
        bundle.putString("driverId", driverId);
        bundle.putString("time", time);
        bundle.putString("all", all);

        App.getApp().logAnalyticEvent(DA_CALL_TO_CLIENT_PHONE, bundle);
    }

    public static void logNamePlateDuration(Trip trip, String openTime, long duration, String closeTime) {
        // A null trip number becomes an empty string, so all then starts tripNumber=__tripId=.
        String tripNumber = trip.getNumber() != null ? trip.getNumber() : "",
                tripId = String.valueOf(trip.getId()),
                driverId = prepareDriverId(),
                realDuration = DateUtils.prepareDuration(duration),
                all = "tripNumber=" + tripNumber
                        + "__tripId=" + tripId
                        + "__driverId=" + driverId
                        + "__openTime=" + openTime
                        + "__duration=" + realDuration
                        + "__closeTime=" + closeTime;

        Bundle bundle = new Bundle();

        bundle.putString("tripNumber", tripNumber);
        bundle.putString("tripId", tripId);
        bundle.putString("driverId", driverId);
        bundle.putString("openTime", openTime);
        bundle.putString("duration", realDuration);
        bundle.putString("closeTime", closeTime);
        bundle.putString("all", all);

        App.getApp().logAnalyticEvent(DA_GREETING_NAMEPLATE_DURATION, bundle);
    }

    public static void logChangeStatus(Trip trip) {
        String tripNumber = trip.getNumber(),
                tripId = String.valueOf(trip.getId()),
                time = DateUtils.gmt7Time(),
                all = "tripNumber=" + tripNumber
                    + "__tripId=" + tripId
                    + "__time=" + time;

        Bundle bundle = new Bundle();

        bundle.putString("tripNumber", tripNumber);
        bundle.putString("tripId", tripId);
        bundle.putString("time", time);
        bundle.putString("all", all);

        // Statuses other than 2, 4, 5, 6, 7 and 9, such as 3 or 8, are logged under not_known;
        // status 9 is logged as da_click_change_status_button_9.
        String eventName = "not_known";
        switch (trip.getStatus()) {
            case 2:
                eventName = DA_CLICK_CHANGE_STATUS_BUTTON_2;
                break;
            case 9:
                eventName = DA_CLICK_CHANGE_STATUS_BUTTON_9;
                break;
            case 4:
                eventName = DA_CLICK_CHANGE_STATUS_BUTTON_4;
                break;
            case 5:
                eventName = DA_CLICK_CHANGE_STATUS_BUTTON_5;
                break;
            case 6:
                eventName = DA_CLICK_CHANGE_STATUS_BUTTON_6;
                break;
            case 7:
                eventName = DA_CLICK_CHANGE_STATUS_BUTTON_7;
                break;
        }

        App.getApp().logAnalyticEvent(eventName, bundle);
    }

}
