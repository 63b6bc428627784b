/*
 * Collects incoming alert trips and passes them to an on-screen observer, or posts a high-priority
 * notification that opens the splash screen when none is subscribed. addAlertTrip prepends to a
 * shared list and emits that same list object. It also hands the trip to the geofence manager when
 * Google Play services are available. getObservable replays the current list on subscription,
 * while clear and removeNotification reset the list and the notification separately.
 */
package com.lorlelio.driver3.viewmodel;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.os.Build;
import android.os.Parcelable;
import android.util.Pair;

import androidx.core.app.NotificationCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.lorlelio.driver3.App;
import com.lorlelio.driver3.AppConfig;
import com.lorlelio.driver3.R;
import com.lorlelio.driver3.model.Route;
import com.lorlelio.driver3.model.Trip;
import com.lorlelio.driver3.utils.StringUtils;
import com.lorlelio.driver3.view.activity.SplashActivity;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

public class IncomingAlertTripMessageVM {


    private static final String CHANNEL_ID = "Incoming alert trip notification channel id";
    private static final String CHANNEL_NAME = "Incoming alert trip notification channel";
    /**
     * Paired with ALERT_TRIP_TAG, so each new alert replaces the previous notification rather than
     * stacking.
     */
    private static final int NOTIFICATION_ID = 57086;
    private static final String ALERT_TRIP_TAG = "alert_trip";
    /**
     * Newest first; observers receive this same mutable list instance, so they also see later
     * additions and clear().
     */
    private final List<Pair<Trip, String>> alertTrips = new ArrayList<>();
    private final PublishSubject<List<Pair<Trip, String>>> publishSubject = PublishSubject.create();

    public void addAlertTrip(Pair<Trip, String> trip) {
        alertTrips.add(0, trip);
        // hasObservers decides the path: with a subscriber no notification is shown, and without
        // one the list still grows for a later getObservable.
        if (publishSubject.hasObservers()) publishSubject.onNext(alertTrips);
        else showNotification(trip);
        GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
        Integer result = googleApiAvailability.isGooglePlayServicesAvailable(App.getApp().getApplicationContext());
        // Geofencing is updated on both paths, but only when Play services report SUCCESS.
        if (result == ConnectionResult.SUCCESS) {
            App.getApp().getGeofencyManager().setTrip(trip.first);
        }
    }

    private void showNotification(Pair<Trip, String> trip) {
        Intent notificationIntent = new Intent(App.getApp(), SplashActivity.class);
        // The trip id, read back with getLongExtra by the splash, login and main screens.
        notificationIntent.putExtra("TRIP_ID_CONFIRM_TAG", trip.first.getId());
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        int flags;
        // Below Android 12, extras of a matching PendingIntent are refreshed; from 12 on a
        // mutability flag is required, and IMMUTABLE is used.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            flags = PendingIntent.FLAG_UPDATE_CURRENT;
        } else {
            flags = PendingIntent.FLAG_IMMUTABLE;
        }
        // The request code comes from the truncated current time, so successive notifications
        // usually get distinct PendingIntents rather than updating an earlier one.
        PendingIntent  contentIntent = PendingIntent.getActivity(App.getApp(),
                (int) System.currentTimeMillis(), notificationIntent, flags);

        NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();
        // Expanded view: the trip description first, then one line per route address in list
        // order.
        inboxStyle.addLine(StringUtils.prepareTripDescription(App.getApp(), trip.first));
        for (Route route : trip.first.getRoutes()) {
            inboxStyle.addLine(route.address);
        }

        NotificationCompat.Builder builder;
        // Channels exist only from Android 8; older versions use the builder without a channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = createNotificationChannel();
            builder = new NotificationCompat.Builder(App.getApp().getApplicationContext(), channelId);
        } else {
            builder = new NotificationCompat.Builder(App.getApp().getApplicationContext());
        }
        CharSequence confirmText = App.getApp().getText(R.string.dialog_confirm);
        // The confirm action reuses the content intent, so tapping the body or the button opens
        // the same screen with the trip id.
        builder.setAutoCancel(true)
                .setContentIntent(contentIntent)
                .setContentTitle(trip.second)
                .setContentText(StringUtils.prepareTripDescription(App.getApp(), trip.first) + " " + StringUtils.prepareTripNotificationText(App.getApp(), trip.first))
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setSmallIcon(R.drawable.icon_notification)
                .setLargeIcon(BitmapFactory.decodeResource(App.getApp().getResources(),
                        R.drawable.icon_notification_large))
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setCategory(NotificationCompat.CATEGORY_MESSAGE)
                .setVibrate(new long[]{2})
                .addAction(0, confirmText, contentIntent)
                .setStyle(inboxStyle);
        App.getApp().getNotificationManager().notify(ALERT_TRIP_TAG, NOTIFICATION_ID, builder.build());
    }

    /**
     * Returns the fixed CHANNEL_ID. Calling it again for an existing channel does not reset the
     * sound, lights or vibration the channel was first created with.
     */
    private String createNotificationChannel() {
        NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
        // Configure the notification channel.
        notificationChannel.setLightColor(Color.GREEN);
        notificationChannel.setLockscreenVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        notificationChannel.setShowBadge(true);
        notificationChannel.enableLights(true);
        notificationChannel.enableVibration(true);
        notificationChannel.setImportance(NotificationManager.IMPORTANCE_HIGH);

        NotificationManager notificationManager = (NotificationManager) App.getApp().getApplicationContext()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .build();
        // The channel sound comes from AppConfig.getSignalUri with notification usage; channel
        // creation is skipped if the NotificationManager service is null.
        notificationChannel.setSound(AppConfig.getSignalUri(App.getApp().getApplicationContext()), audioAttributes);
        if (notificationManager != null) {
            notificationManager.createNotificationChannel(notificationChannel);
        }

        return CHANNEL_ID;
    }

    /**
     * Cancels by the same tag and id used in showNotification and leaves the alert list untouched.
     */
    public void removeNotification() {
        App.getApp().getNotificationManager().cancel(ALERT_TRIP_TAG, NOTIFICATION_ID);
    }

    /**
     * Empties the list without emitting, so observers learn of it only on their next emission or
     * resubscription.
     */
    public void clear() {
        alertTrips.clear();
    }

    /**
     * startWith emits the current list first, then later additions; the subject itself replays
     * nothing.
     */
    public Observable<List<Pair<Trip, String>>> getObservable() {
        return publishSubject.startWith(alertTrips);
    }
}
