/*
 * String helpers for the driver app: null-aware equality, digit extraction, trip date and time
 * labels with placeholders when the start time is missing, equality of model objects by comparing
 * their serialized forms from Converters, locale-aware amount formatting, and a check for digits
 * only. Each equality method turns any exception during serialization or comparison into false.
 */
package com.lorlelio.driver3.utils;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorlelio.driver3.R;
import com.lorlelio.driver3.core.database.Converters;
import com.lorlelio.driver3.model.AdditionalFields;
import com.lorlelio.driver3.model.AdditionalServices;
import com.lorlelio.driver3.model.Client;
import com.lorlelio.driver3.model.Comments;
import com.lorlelio.driver3.model.Route;
import com.lorlelio.driver3.model.Tablet;
import com.lorlelio.driver3.model.Trip;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class StringUtils {
    public static boolean stringEquals(@Nullable String s1, @Nullable String s2) {
        // Two nulls count as equal; a single null never equals a non-null string.
        return s1 == null && s2 == null || s1 != null && s2 != null && s1.equals(s2);
    }

    /**
     * Example: "+7 (900) 123" gives "7900123"; Character.isDigit also accepts non-ASCII digits,
     * unlike isNumber, and a null input throws.
     */
    public static String extractDigits(String string) {
        StringBuilder digits = new StringBuilder();
        for (char c : string.toCharArray()) {
            if (Character.isDigit(c)) {
                digits.append(c);
            }
        }
        return digits.toString();
    }

    public static String prepareListTripGroupTitle(Date start_time) {
        // A new formatter is built on every call because SimpleDateFormat is not thread-safe; MMMM
        // is the full month name in the device language.
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMMM", Locale.getDefault());
        return start_time == null ? "-- ---- --:--" : sdf.format(start_time);
    }

    public static String prepareTripDescription(Context context, Trip trip) {
        StringBuilder sb = new StringBuilder();
        // time
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM HH:mm", Locale.getDefault());
        // Output looks like "05 Mar 14:30 (3 <trip_passengers text>)", or starts with dashes when
        // there is no start time.
        sb.append(trip.getStartTimeDate() == null ? "-- ---- --:--" : sdf.format(trip.getStartTimeDate()))
                .append(" (").append(trip.getAmountPassengers()).append(' ').append(context.getString(R.string.trip_passengers)).append(')');
        return sb.toString();
    }

    public static String prepareTripNotificationText(Context context, Trip trip) {
        StringBuilder sb = new StringBuilder();
        // points
        for (Route tripRoute : trip.getRoutes()) {
            // Each non-empty address is preceded by a newline, so a non-empty result starts with
            // '\n' and a trip without addresses gives "".
            if (tripRoute.address != null && !tripRoute.address.isEmpty()) {
                sb.append('\n');
                sb.append(tripRoute.address);
            }
        }
        return sb.toString();
    }

    public static String prepareTripTime(Trip trip) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.getDefault());
        return trip.getStartTimeDate() == null ? "--:--" : sdf.format(trip.getStartTimeDate());
    }

    public static String prepareTripDate(Trip trip) {
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMMM yyyy", Locale.getDefault());
        return trip.getStartTimeDate() == null ? "-- ---- ----" : sdf.format(trip.getStartTimeDate());
    }


    /**
     * Arrays are equal when their serialized strings match exactly; if serialization fails, or
     * returns null so that equals throws, the result is false.
     */
    public static boolean routeEquals(Route[] routes, Route[] local_routes) {
        Converters converters = new Converters();

        try {
            String routes_str = converters.fromRouteArray(routes);
            String local_routes_str = converters.fromRouteArray(local_routes);
            return routes_str.equals(local_routes_str);
        } catch (Exception exc) {
            return false;
        }
    }

    /**
     * Same serialize-and-compare rule as routeEquals, applied to client arrays.
     */
    public static boolean clientsEquals(Client[] clients, Client[] local_clients) {
        Converters converters = new Converters();

        try {
            String clients_str = converters.fromClientArray(clients);
            String local_clients_str = converters.fromClientArray(local_clients);
            return clients_str.equals(local_clients_str);
        } catch (Exception exc) {
            return false;
        }
    }

    /**
     * Same serialize-and-compare rule as routeEquals, applied to a single tablet.
     */
    public static boolean tabletEquals(Tablet tablet, Tablet local_tablet) {
        Converters converters = new Converters();

        try {
            String tablet_str = converters.fromTablet(tablet);
            String local_tablet_str = converters.fromTablet(local_tablet);
            return tablet_str.equals(local_tablet_str);
        } catch (Exception exc) {
            return false;
        }
    }

    /**
     * Same serialize-and-compare rule as routeEquals, applied to comments.
     */
    public static boolean commentsEquals(Comments comments, Comments local_comments) {
        Converters converters = new Converters();

        try {
            String comments_str = converters.fromComments(comments);
            String local_comments_str = converters.fromComments(local_comments);
            return comments_str.equals(local_comments_str);
        } catch (Exception exc) {
            return false;
        }
    }

    /**
     * Same serialize-and-compare rule as routeEquals, applied to additional fields.
     */
    public static boolean additionalEquals(AdditionalFields additional_fields, AdditionalFields local_additional_fields) {
        Converters converters = new Converters();

        try {
            String additional_fields_str = converters.fromAdditionalFields(additional_fields);
            String local_additional_fields_str = converters.fromAdditionalFields(local_additional_fields);
            return additional_fields_str.equals(local_additional_fields_str);
        } catch (Exception exc) {
            return false;
        }
    }

    /**
     * Same serialize-and-compare rule as routeEquals, applied to arrays of additional services.
     */
    public static boolean additionalServicesEquals(AdditionalServices[] additional_servicess, AdditionalServices[] local_additional_servicess) {
        Converters converters = new Converters();

        try {
            String additional_servicess_str = converters.fromAdditionalServices(additional_servicess);
            String local_additional_servicess_str = converters.fromAdditionalServices(local_additional_servicess);
            return additional_servicess_str.equals(local_additional_servicess_str);
        } catch (Exception exc) {
            return false;
        }
    }

    /**
     * Text that is not a number is returned unchanged; in an English locale "1234.567" becomes
     * "1,234.57" and "1e3" becomes "1,000".
     */
    public static String formatStringByCurrency(@NonNull String str) {
        try {
            double currency = Double.parseDouble(str);
            return formatStringByCurrency(currency);
        } catch (Exception ignored) {
        }

        return str;
    }

    private static String formatStringByCurrency(double currency) {
        // The cast sits inside the public method's try block, so a ClassCastException there makes
        // the caller return the raw string.
        DecimalFormat decimalFormat = (DecimalFormat) NumberFormat.getNumberInstance(Locale.getDefault());
        // No minimum is set, so 5.0 prints as "5" and 5.5 as "5.5".
        decimalFormat.setMaximumFractionDigits(2);

        return decimalFormat.format(currency);
    }

    public static boolean isNumber(@NonNull String str) {
        // Only ASCII digits over the whole string are accepted, so an empty string, a sign or a
        // decimal point gives false.
        return str.matches("[0-9]+");
    }
}
