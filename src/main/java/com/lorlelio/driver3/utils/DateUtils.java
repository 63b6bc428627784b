/*
 * Date and time helpers for trip screens. Static methods format and parse dates with shared fixed
 * patterns, pad durations and build localized time labels. Instance methods compute per-trip
 * status labels and flight delay sentences. Those instance methods share mutable fields:
 * prepareNowTimes, prepareStartTimes and prepareUtcTimes split epoch millis into local calendar
 * fields, and prepareZonedDateTime rebuilds ZonedDateTime values from them, so now_time or
 * start_time must be set before the matching prepare call. The moments when a trip starts waiting
 * or starts its ride are stored through TimeSharedPref, so the labels survive across calls and
 * instances.
 */
package com.lorlelio.driver3.utils;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.text.format.DateFormat;

import com.lorlelio.driver3.App;
import com.lorlelio.driver3.R;
import com.lorlelio.driver3.core.cache.TimeSharedPref;
import com.lorlelio.driver3.model.Trip;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.threeten.bp.Clock;
import org.threeten.bp.Duration;
import org.threeten.bp.OffsetDateTime;
import org.threeten.bp.Period;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZoneOffset;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.format.DateTimeFormatter;

public class DateUtils {

    private static final String TIME_OF_PREFERENCES = "time_preference";
    private static final String GMT_PLUS_7 = "GMT+7";

    /**
     * Locale.ROOT patterns keep the output independent of the device language; these formatters
     * use the JVM default time zone.
     */
    private static final SimpleDateFormat mainDateFormat =
            new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT);
    private static final SimpleDateFormat fullDateFormat =
            new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.ROOT);

    private final TimeSharedPref timeSharedPref;
    /**
     * withZone converts any ZonedDateTime into the system zone before printing its hours and
     * minutes.
     */
    private final DateTimeFormatter toStringFormatter =
            DateTimeFormatter.ofPattern("HH:mm").withZone(ZoneId.systemDefault());
    private static final SimpleDateFormat simpleDateFormat =
            new SimpleDateFormat("HH:mm", Locale.ROOT);

    private Resources resources;

    /**
     * Local calendar fields of the current moment, filled by prepareNowTimes; months run from 1 to
     * 12.
     */
    private int now_year;
    private int now_month;
    private int now_day;
    private int now_hour;
    private int now_minute;
    private int now_second;

    /**
     * The same fields for start_time, filled by prepareStartTimes.
     */
    private int start_year;
    private int start_month;
    private int start_day;
    private int start_hour;
    private int start_minute;
    private int start_second;

    /**
     * The same fields for utc_time, filled only by prepareUtcTimes inside makePower.
     */
    private int utc_year;
    private int utc_month;
    private int utc_day;
    private int utc_hour;
    private int utc_minute;
    private int utc_second;

    private Calendar startCalendar;
    private Calendar nowCalendar;

    /**
     * Epoch-millisecond inputs read by the three prepare methods.
     */
    private long utc_time;
    private long start_time;
    private long now_time;

    private StringBuilder result;

    private ZonedDateTime now;
    private ZonedDateTime start;

    public static String formatDate(Date date) {
        if (date == null) return null;
        return mainDateFormat.format(date);
    }

    /**
     * Goes through epoch millis, so the argument's own offset is dropped and the text shows the
     * same instant in the formatter's default zone, with milliseconds.
     */
    public static String formatDate(OffsetDateTime date) {
        if (date == null) return null;
        return fullDateFormat.format(new Date(date.toInstant().toEpochMilli()));
    }

    /**
     * True when both are null, or when both are non-null and render to the same second;
     * milliseconds are ignored, so 12:00:00.100 and 12:00:00.900 on the same day match.
     */
    public static boolean formatDateEquals(Date firstTripDate, Date secondTripDate) {
        return (firstTripDate == null && secondTripDate == null)
                || (firstTripDate != null && secondTripDate != null
                && formatDate(firstTripDate).equals(formatDate(secondTripDate)));
    }

    /**
     * Throws ParseException when the text does not follow yyyy-MM-dd HH:mm:ss.
     */
    public static Date formatDate(String date) throws Exception {
        return mainDateFormat.parse(date);
    }

    public static Date formatDateFull(String date) throws Exception {
        return fullDateFormat.parse(date);
    }

    /**
     * Splits seconds into minutes and leftover seconds and zero-pads each to two digits: 125 gives
     * "02:05". Minutes are not capped, so 6000 gives "100:00".
     */
    public static String prepareDuration(long duration) {
        final long minutes = duration / 60;
        String min = String.valueOf(minutes);
        String sec = String.valueOf(duration - (60 * minutes));
        if (min.length() == 1) {
            min = "0" + min;
        }
        if (sec.length() == 1) {
            sec = "0" + sec;
        }
        return String.format("%s:%s", min, sec);
    }

    public static String prepareHoursDuration(long duration) {

        // Takes whole hours first, then the minutes left inside the hour: for 3725 seconds, hours
        // is 1 and minutes is 62 - 60 = 2.
        final long hours = duration / 60 / 60;
        final long minutes = duration / 60 - (hours * 60);
        String min = String.valueOf(minutes);
        // Seconds left after removing both parts: 3725 - 120 - 3600 = 5.
        final long seconds = duration - (60 * minutes) - (hours * 60 * 60);
        String sec = String.valueOf(seconds);
        if (min.length() == 1) {
            min = "0" + min;
        }
        if (sec.length() == 1) {
            sec = "0" + sec;
        }
        return String.format("%s:%s", min, sec);
    }

    /**
     * Returns true when either date is missing. Otherwise the gap between the start and UTC dates,
     * in seconds, is compared with the device's current zone offset: a trip stored with a 3-hour
     * gap (10800 s) matches a device at UTC+3.
     */
    public static boolean parseOffset(Trip trip) {

        if (trip.getStartTimeDate() == null || trip.getUtcTimeDate() == null) return true;

        final long gmt = (trip.getStartTimeDate().getTime() - trip.getUtcTimeDate().getTime()) / 1000;
        final ZonedDateTime date = ZonedDateTime.now();
        final ZoneOffset offset = date.getOffset();
        final long getSeconds = offset.getTotalSeconds();

        if (gmt < 0) {
            return Math.abs(gmt) == Math.abs(getSeconds);

        } else {
            return Math.abs(getSeconds) == gmt;
        }
    }

    /**
     * Pulls TimeSharedPref from the application's dependency graph, so App must already be
     * initialised when this is constructed.
     */
    public DateUtils() {
        timeSharedPref = App.getApp().getAppComponent().getTimeSharedPref();
    }

    /**
     * Returns a label chosen by trip status, or an empty string. Status 4 shows the time since
     * waiting began. Status 5 shows the ride's start time and the current clock time. Statuses 1,
     * 2 and 9 show today, tomorrow or yesterday. Any other status clears the stored ride start
     * time.
     */
    public String prepareEstimateTime(Context context, Trip tripInfo) {

        // Resources come from the first context passed and are reused on later calls.
        if (resources == null)
            resources = context.getResources();
        
        // Keys are scoped by trip id, so each trip keeps its own stored moments; these strings
        // serve only the contains checks below.
        final String waiting_key = String.format("%s-%s", tripInfo.getId(), "time_waiting_preference");
        final String inTrip_key = String.format("%s-%s", tripInfo.getId(), "time_in_trip_preference");

        if (tripInfo.getStatus() == 4) {

            // prepareNowTimes must run first, so that now_time exists both for the comparison and
            // for recording the first waiting moment.
            prepareNowTimes();

            // The first call for a waiting trip only records the current time and returns empty;
            // later calls measure from that stored moment.
            if (timeSharedPref.getSPref().contains(waiting_key)) {

                start_time = timeSharedPref.getTimeWaiting(tripInfo.getId());

                if (now_time > start_time) {

                    prepareStartTimes();
                    prepareZonedDateTime();

                    // Example: waiting stored at 10:00 and now 11:25 gives 85 minutes, so h=1 and
                    // m=25; the label is the hours phrase, then the minutes phrase, then the "ago"
                    // word.
                    final long inMinutes = Duration.between(start, now).toMinutes();
                    // Under one full minute gives an empty label rather than an "ago" with no
                    // amount.
                    if (inMinutes == 0) return "";

                    final long h = inMinutes / 60;
                    final long m = inMinutes % 60;

                    result = new StringBuilder();
                    if (h != 0) {
                        result.append(resources.getQuantityString(R.plurals.plurals_hours_ago, (int) h, (int) h));
                        result.append(" ");
                    }
                    if (m != 0) {
                        result.append(resources.getQuantityString(R.plurals.plurals_minutes_ago, (int) m, (int) m));
                        result.append(" ");
                    }
                    result.append(resources.getString(R.string.ago));
                    // Removes every hyphen from the assembled text.
                    return result.toString().replace("-", "");
                } else {
                    return "";
                }
            } else {

                // Records the moment the trip was first seen in status 4.
                timeSharedPref.setTimeWaiting(tripInfo.getId(), now_time);
                return "";
            }

        } else if (tripInfo.getStatus() == 5) {

            prepareNowTimes();

            if (timeSharedPref.getSPref().contains(inTrip_key)) {

                start_time = timeSharedPref.getTimeInTrip(tripInfo.getId());

                // Requires at least 100 * 60 = 6000 ms since the stored moment; both times are
                // shown as HH:mm, for example "10:00 - 10:42".
                if (now_time >= start_time && now_time - start_time >= 100 * 60) {

                    final String startTime = simpleDateFormat.format(start_time);
                    final String endTime = simpleDateFormat.format(now_time);

                    return String.format("%s - %s", startTime, endTime);
                } else {
                    return "";
                }

            } else {

                // Entering status 5 starts the ride clock and drops the waiting moment, so a later
                // status 4 starts a fresh wait.
                timeSharedPref.setTimeInTrip(tripInfo.getId(), now_time);
                timeSharedPref.deleteTimeWaiting(tripInfo.getId());
                return "";
            }

        } else if (tripInfo.getStatus() == 1 || tripInfo.getStatus() == 2 || tripInfo.getStatus() == 9) {

            prepareNowTimes();

            // Uses the trip's scheduled start with no null check, so this branch requires a start
            // date.
            start_time = tripInfo.getStartTimeDate().getTime();

            prepareStartTimes();
            prepareZonedDateTime();

            // The period runs from today to the start date, so a positive day count means the
            // start lies ahead. toTotalMonths includes years, so months == 0 rules out dates a
            // month or a year apart that share the same day count.
            final Period period = Period.between(now.toLocalDate(), start.toLocalDate());
            final long days = period.getDays();
            final long months = period.toTotalMonths();

            result = new StringBuilder();
            // Only calendar dates are compared, so a start at 23:59 today still reads as today.
            if (days == 0 && months == 0) {

                result.append(resources.getString(R.string.today));
                return result.toString();

            } else if (days == 1 && months == 0) {

                result.append(resources.getString(R.string.tomorrow));
                return result.toString();

            } else if (days == -1 && months == 0) {

                result.append(resources.getString(R.string.yesterday));
                return result.toString();

            } else {
                return "";
            }

        } else {

            // Any other status clears the trip's ride start time; its waiting moment is left in
            // place.
            if (timeSharedPref.getSPref().contains(inTrip_key)) {
                timeSharedPref.deleteTimeInTrip(tripInfo.getId());
            }
            return "";
        }
    }

    /**
     * Nanoseconds are forced to 0, so sub-second precision is dropped; both values use the system
     * zone, the same zone Calendar.getInstance used to split the fields.
     */
    private void prepareZonedDateTime() {
        now = ZonedDateTime.of(now_year, now_month, now_day, now_hour, now_minute, now_second, 0, ZoneId.systemDefault());
        start = ZonedDateTime.of(start_year, start_month, start_day, start_hour, start_minute, start_second, 0, ZoneId.systemDefault());
    }

    private void prepareStartTimes() {

        startCalendar = Calendar.getInstance();
        startCalendar.setTimeInMillis(start_time);

        start_year = startCalendar.get(Calendar.YEAR);
        // Calendar months are zero-based, while ZonedDateTime.of expects 1 to 12.
        start_month = startCalendar.get(Calendar.MONTH) + 1;
        start_day = startCalendar.get(Calendar.DAY_OF_MONTH);
        start_hour = startCalendar.get(Calendar.HOUR_OF_DAY);
        start_minute = startCalendar.get(Calendar.MINUTE);
        start_second = startCalendar.get(Calendar.SECOND);
    }

    private void prepareNowTimes() {

        now_time = new Date().getTime();

        nowCalendar = Calendar.getInstance();
        nowCalendar.setTimeInMillis(now_time);

        now_year = nowCalendar.get(Calendar.YEAR);
        now_month = nowCalendar.get(Calendar.MONTH) + 1;
        now_day = nowCalendar.get(Calendar.DAY_OF_MONTH);
        now_hour = nowCalendar.get(Calendar.HOUR_OF_DAY);
        now_minute = nowCalendar.get(Calendar.MINUTE);
        now_second = nowCalendar.get(Calendar.SECOND);
    }

    private void prepareUtcTimes() {

        final Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(utc_time);

        utc_year = calendar.get(Calendar.YEAR);
        utc_month = calendar.get(Calendar.MONTH) + 1;
        utc_day = calendar.get(Calendar.DAY_OF_MONTH);
        utc_hour = calendar.get(Calendar.HOUR_OF_DAY);
        utc_minute = calendar.get(Calendar.MINUTE);
        utc_second = calendar.get(Calendar.SECOND);
    }

    /**
     * Formats only the time, following the device's 12- or 24-hour setting; on API 23 with a
     * Russian default locale the text first passes through DateExtensionKt.translate. Returns ""
     * for null.
     */
    public static String time(Context context, Date date) {

        if (date == null) {
            return "";
        }

        final java.text.DateFormat timeFormat = DateFormat.getTimeFormat(context);
        String result = timeFormat.format(date);
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.M/*API 23*/ && Locale.getDefault().getLanguage().equals("ru")) {
            return DateExtensionKt.translate(result);
        } else {
            return result;
        }
    }

    /**
     * Returns the localized today, tomorrow or yesterday string followed by a comma, or "" when
     * the date is not within one calendar day of now.
     */
    public static String isTodayOrTomorrowOrYesterday(Context context, Date date) {

        if (date == null) {
            return "";
        }

        final Calendar calendarTrip = Calendar.getInstance();
        calendarTrip.setTime(date);

        if (android.text.format.DateUtils.isToday(date.getTime())) {
            return String.format("%s,", context.getResources().getString(R.string.today));
        } else {

            // Calendar.add rolls across year ends, so a trip on 1 January counts as tomorrow on 31
            // December; that is why year and day of year are compared together.
            Calendar calendarTomorrow = Calendar.getInstance();
            calendarTomorrow.add(Calendar.DAY_OF_YEAR, 1);

            Calendar calendarYesterday = Calendar.getInstance();
            calendarYesterday.add(Calendar.DAY_OF_YEAR, -1);

            if (calendarTomorrow.get(Calendar.YEAR) == calendarTrip.get(Calendar.YEAR) &&
                    calendarTomorrow.get(Calendar.DAY_OF_YEAR) == calendarTrip.get(Calendar.DAY_OF_YEAR)) {
                return String.format("%s,", context.getResources().getString(R.string.tomorrow));
            } else if (calendarYesterday.get(Calendar.YEAR) == calendarTrip.get(Calendar.YEAR) &&
                    calendarYesterday.get(Calendar.DAY_OF_YEAR) == calendarTrip.get(Calendar.DAY_OF_YEAR)) {
                return String.format("%s,", context.getResources().getString(R.string.yesterday));
            } else {
                return "";
            }
        }
    }

    /**
     * Puts the time first and the long-form date second, joined by ", ", with the same API 23
     * Russian handling as time.
     */
    public static String formatDateTime(Context context, Date date) {

        if (date == null) {
            return "";
        }

        final java.text.DateFormat timeFormat = DateFormat.getTimeFormat(context);
        String time = timeFormat.format(date);
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.M/*API 23*/ && Locale.getDefault().getLanguage().equals("ru")) {
            time = DateExtensionKt.translate(time);
        }
        final java.text.DateFormat dateFormat = DateFormat.getLongDateFormat(context);
        final String formattedDate = dateFormat.format(date);
        return String.format("%s, %s", time, formattedDate);
    }

    public static String formatShortDateTime(Context context, Date date) {

        if (date == null) {
            return "";
        }

        final java.text.DateFormat timeFormat = DateFormat.getTimeFormat(context);
        String time = timeFormat.format(date);
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.M/*API 23*/ && Locale.getDefault().getLanguage().equals("ru")) {
            time = DateExtensionKt.translate(time);
        }
        return time;
    }

    /**
     * Current wall-clock time as HH:mm in the JVM default zone.
     */
    public static String formatHoursAndMinute() {
        return simpleDateFormat.format(new Date().getTime());
    }

    /**
     * Renders the current instant in a fixed +7 offset zone; the ZZZZZ pattern prints that offset
     * as +07:00 after the seconds.
     */
    public static String gmt7Time() {
        return ZonedDateTime
                .ofInstant(Clock.system(ZoneId.of(GMT_PLUS_7)).instant(), ZoneId.of(GMT_PLUS_7))
                .format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZZZZZ", Locale.ENGLISH));
    }

    /**
     * Builds a flight status sentence. The hour gap between the trip's start and UTC dates (start
     * 15:00 and UTC 08:00 gives 7) shifts both parsed flight times. Flight status 2 reports an
     * early arrival using the minutes from arrival to actual; any other status reports a delay
     * using the minutes from actual to arrival. Russian gets its own wording, and every other
     * language gets English. Needs non-null dates and flight strings in yyyy-MM-dd HH:mm:ss.
     */
    public String makePower(Context context, Trip trip) {

        final DateTimeFormatter dtf =
                DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneId.systemDefault());

        utc_time = trip.getUtcTimeDate().getTime();
        prepareUtcTimes();
        final ZonedDateTime utc = ZonedDateTime.of(utc_year, utc_month, utc_day, utc_hour, utc_minute, utc_second, 0, ZoneId.systemDefault());

        start_time = trip.getStartTimeDate().getTime();
        prepareStartTimes();
        start = ZonedDateTime.of(start_year, start_month, start_day, start_hour, start_minute, start_second, 0, ZoneId.systemDefault());

        // toHours truncates toward zero, so a gap of 5 hours 30 minutes shifts the times by 5
        // hours.
        final long gmt = Duration.between(utc, start).toHours();

        // The pattern carries no zone, so dtf's system zone is attached to the parsed times.
        ZonedDateTime actual = ZonedDateTime.parse(trip.getFlightActualDate(), dtf);
        ZonedDateTime arrival = ZonedDateTime.parse(trip.getFlightArrivalDate(), dtf);

        if (gmt != 0) {
            actual = actual.plusHours(gmt);
            arrival = arrival.plusHours(gmt);
        }

        final String fl = context.getResources().getString(R.string.flight);
        String result;

        if (trip.getFlightStatus() == 2) {

            // Example: arrival 14:00 and actual 14:45 gives 45 minutes.
            final long minutes = Duration.between(arrival, actual).toMinutes();
            final String hours = hoursAndMinutes(context, minutes);
            // The period suffix contains HTML bold tags, so the returned sentence includes markup.
            final String period = exactEarlierTime(arrival);

            result = Locale.getDefault().getLanguage().equals("ru")
                    ? String.format("%s %s %s %s %s", fl, trip.getArrivalTo(), "может прибыть раньше на", hours, period)
                    : String.format("%s %s %s %s %s %s", fl, trip.getArrivalTo(), "may arrive", hours, "earlier", period);
        } else {

            final long minutes = Duration.between(actual, arrival).toMinutes();
            final String hours = hoursAndMinutes(context, minutes);
            final String period = delayedTime(arrival);

            result = Locale.getDefault().getLanguage().equals("ru")
                    ? String.format("%s %s %s %s %s", fl, trip.getArrivalTo(), "может задержаться на", hours, period)
                    : String.format("%s %s %s %s %s", fl, trip.getArrivalTo(), "may be delayed for", hours, period);
        }

        return result;
    }

    /**
     * Renders the time with a leading hyphen and a bold "at" phrase: 09:05 gives "-<b> at
     * 9:05</b>".
     */
    private String exactEarlierTime(ZonedDateTime actual) {
        final String time = excludeZero(actual);
        return Locale.getDefault().getLanguage().equals("ru")
                ? "-<b> в " + time + "</b>"
                : "-<b> at " + time + "</b>";
    }

    private String delayedTime(ZonedDateTime actual) {
        final String time = excludeZero(actual);
        return Locale.getDefault().getLanguage().equals("ru")
                ? "-<b> до " + time + "</b>"
                : "-<b> till " + time + "</b>";
    }

    /**
     * Drops one leading zero: "09:05" becomes "9:05", while "10:05" is unchanged.
     */
    private String excludeZero(ZonedDateTime time) {
        String hm = time.format(toStringFormatter);
        if (hm.startsWith("0")) hm = hm.substring(1);
        return hm;
    }

    /**
     * Example: 125 minutes gives the plural phrases for 2 hours and 5 minutes, each followed by a
     * space; 0 gives an empty string.
     */
    private String hoursAndMinutes(Context context, long inMinutes) {

        final long h = inMinutes / 60;
        final long m = inMinutes % 60;

        StringBuilder result = new StringBuilder();
        if (h != 0) {
            result.append(context.getResources().getQuantityString(R.plurals.hours, (int) h, (int) h));
            result.append(" ");
        }
        if (m != 0) {
            result.append(context.getResources().getQuantityString(R.plurals.minutes, (int) m, (int) m));
            result.append(" ");
        }
        return result.toString();
    }
}
