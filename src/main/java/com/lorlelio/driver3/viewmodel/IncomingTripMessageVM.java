/*
 * Routes incoming trips to an on-screen observer, or to a notification when none is subscribed.
 * addTrip either prepends the trip to a list emitted through one subject, or in delete mode
 * forwards only that trip through a second subject and never adds it to the list. Notifications
 * share one tag and id, so each replaces the last. Depending on trip status, they open either the
 * main screen or the trip's chat-map screen.
 */
package com.lorlelio.driver3.viewmodel;

import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.lorlelio.driver3.App;
import com.lorlelio.driver3.AppConfig;
import com.lorlelio.driver3.R;
import com.lorlelio.driver3.model.Route;
import com.lorlelio.driver3.model.Trip;
import com.lorlelio.driver3.utils.StringUtils;
import com.lorlelio.driver3.view.activity.DetailChatMapActivity;
import com.lorlelio.driver3.view.activity.MainActivity;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class IncomingTripMessageVM {

    private static final String NOTIFICATION_CHANEL_ID = "incoming_trip_notification_chanel_id";
    private static final int NOTIFICATION_ID = 57986;
    private static final String LOG_TAG = "INCOMING_TRIP_VM";
    private final List<Trip> trips = new ArrayList<>();
    private final PublishSubject<List<Trip>> publishSubject;
    private final PublishSubject<Trip> deleteSubject;

    public IncomingTripMessageVM() {
        this.publishSubject = PublishSubject.create();
        this.deleteSubject = PublishSubject.create();
    }

    public void addTrip(Trip trip, boolean deleteMode) {
        // Trips with status 5 are dropped before either path, with no emission or notification.
        if (trip.getStatus() == 5) return;
        if (deleteMode) {
            // Delete-mode trips are not stored, so a later getObservable subscriber won't see
            // them.
            if (deleteSubject.hasObservers()) {
                deleteSubject.onNext(trip);
            } else {
                showNotification(trip);
            }
        } else {
            trips.add(0, trip);
            if (publishSubject.hasObservers()) {
                publishSubject.onNext(trips);
            } else {
                showNotification(trip);
            }
        }
    }

    private void showNotification(Trip trip) {
        long tripId = trip.getId();
        Timber.d("TRIP_ID_TAG=" + tripId);

        Intent notificationIntent;
        // Status 8 or 10 opens MainActivity and every other status opens DetailChatMapActivity;
        // both receive the id under TRIP_ID_TAG.
        if (trip.getStatus() == 8 || trip.getStatus() == 10) {
            notificationIntent = new Intent(App.getApp(), MainActivity.class);
        } else {
            notificationIntent = new Intent(App.getApp(), DetailChatMapActivity.class);
        }
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        notificationIntent.putExtra("TRIP_ID_TAG", tripId);

        int flags;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            flags = PendingIntent.FLAG_UPDATE_CURRENT;
        } else {
            flags = PendingIntent.FLAG_IMMUTABLE;
        }
        // The time-based request code keeps successive PendingIntents apart in most cases.
        PendingIntent contentIntent = PendingIntent.getActivity(App.getApp(),
                (int) System.currentTimeMillis(), notificationIntent, flags);

        NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();
        for (Route route : trip.getRoutes()) {
            inboxStyle.addLine(route.address);
        }
        CharSequence confirmText = App.getApp().getText(R.string.dialog_show);

        // App.onCreate creates the channel with this id.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(App.getApp(), NOTIFICATION_CHANEL_ID)
                .setContentTitle(StringUtils.prepareTripDescription(App.getApp(), trip))
                .setContentText(StringUtils.prepareTripNotificationText(App.getApp(), trip))
                .setSmallIcon(R.drawable.icon_notification)
                .setLargeIcon(BitmapFactory.decodeResource(App.getApp().getResources(),
                        R.drawable.icon_notification_large))
                .setContentIntent(contentIntent)
                .addAction(0, confirmText, contentIntent)
                .setAutoCancel(false)
                .setStyle(inboxStyle)
                .setSound(AppConfig.getSignalUri(App.getApp().getApplicationContext()))
                .setPriority(NotificationCompat.PRIORITY_HIGH);

        // On Android 8 and later, the channel's own sound and vibration settings apply instead of
        // these builder values.
        builder.setVibrate(new long[]{})
                .setCategory(NotificationCompat.CATEGORY_MESSAGE);
        // Stays after a tap because auto-cancel is off; removeNotification cancels it with the
        // same tag and id.
        App.getApp().getNotificationManager().notify("incoming_trip", NOTIFICATION_ID, builder.build());
    }

    public void removeNotification() {
        App.getApp().getNotificationManager().cancel("incoming_trip", NOTIFICATION_ID);
    }

    /**
     * Does not emit, cancel the notification or affect delete-mode observers.
     */
    public void clear() {
        trips.clear();
    }

    /**
     * New subscribers first receive the current list, then later additions made outside delete
     * mode.
     */
    public Observable<List<Trip>> getObservable() {
        return publishSubject.startWith(trips);
    }

    /**
     * No replay: delete-mode trips sent before anyone subscribed went to notifications instead.
     */
    public Observable<Trip> getDeleteObservable() {
        return deleteSubject;
    }
}
