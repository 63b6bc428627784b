/*
 * Turns incoming push data messages into system notifications that open SplashActivity, and
 * forwards each new push token. onCreate injects the interactor first, and onNewToken needs it:
 * the token is saved in sign-in preferences and then posted through it. onMessageReceived passes
 * each non-empty data map to sendNotification. sendNotification reads trip_id, type, body and
 * title, ensures the channel exists, and builds a PendingIntent whose extras depend on type. It
 * plays the signal sound, then posts the notification using the trip id as its id, recording "1"
 * and "2" for the message id before and after.
 */
package com.lorlelio.driver3.service.notifications;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.lorlelio.driver3.App;
import com.lorlelio.driver3.AppConfig;
import com.lorlelio.driver3.R;
import com.lorlelio.driver3.interactors.FirebaseMessagingInteractor;
import com.lorlelio.driver3.model.Success;
import com.lorlelio.driver3.utils.StringUtils;
import com.lorlelio.driver3.view.activity.SplashActivity;

import java.util.Map;
import java.util.Random;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * FCM
 */
public class FirebaseMessagingRouterService extends FirebaseMessagingService {

    /**
     * Used both as the builder's channel on API 26+ and as the id createChannel looks up, so the
     * two must stay equal.
     */
    public static final String CHANNEL_TRIP_ID = "Iway driver channel";

    private Random random;
    private NotificationManager notificationManager;

    /**
     * Assigned during onCreate, before any token or message callback can use it.
     */
    @Inject FirebaseMessagingInteractor firebaseMessagingInteractor;

    @Override
    public void onCreate() {
        super.onCreate();
        App.getApp().getAppComponent().inject(this);
    }

    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
        updatePushTokenForApplozic(s);
        updatePushTokenForIwayBack(s);
    }

    private void updatePushTokenForIwayBack(String deviceToken) {
        // The token is kept locally before it is handed to the interactor for posting.
        App.getApp().getAppComponent().getSignInSharedPref().setPushToken(deviceToken);
        firebaseMessagingInteractor.postPushToken(deviceToken);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // A message with no data payload produces no notification and no push record.
        if (remoteMessage.getData().isEmpty()) {
            return;
        }
        sendNotification(remoteMessage);
    }

    private void sendNotification(RemoteMessage msg) {
        // Created lazily on the first message and reused; createChannel reads this field, so it
        // must be set before createChannel runs.
        if (notificationManager == null)
            notificationManager = (NotificationManager) this.getSystemService(this.NOTIFICATION_SERVICE);

        // Only used to draw request codes for PendingIntents.
        if (random == null)
            random = new Random();

        NotificationCompat.Builder builder = createNotificationBuilder();
        try {
            String message_id = msg.getMessageId();
            Map<String, String> messageMap = msg.getData();
            JSONObject jsonObj = new JSONObject(messageMap);
            // -1 means no trip; getLong throws if the key is missing or not numeric, e.g. "123"
            // gives 123 but "abc" leaves -1.
            long trip_id = -1;
            try {
                trip_id = jsonObj.getLong("trip_id");
            } catch (Exception ignored) {
            }

            // A missing type, body or title throws JSONException, caught below, so the message is
            // dropped before either push record is written.
            String type = jsonObj.getString("type");
            String body = jsonObj.getString("body");
            String title = jsonObj.getString("title");
            // "1" is recorded before the notification is built and "2" after notify, so a message
            // with only "1" never reached notify.
            App.getApp().getPushRecordVM().insertAndSchedule("1", message_id);

            // On API 26+ the channel has to exist before notify, or the notification is not shown.
            createChannel();
            PendingIntent pendingIntent = createPendingIntent(trip_id, body, title, message_id, type);
            builder.setAutoCancel(true)
                    .setContentIntent(pendingIntent)
                    .setContentTitle(title)
                    .setContentText(body)
                    .setSmallIcon(R.drawable.icon_notification2)
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(body))
                    .setVisibility(NotificationCompat.VISIBILITY_PUBLIC);

            // Below API 26 vibration and priority are set per notification; from 26 on they come
            // from the channel created in createChannel.
            if (Build.VERSION.SDK_INT < 26) {
                builder.setVibrate(new long[]{1000, 1000});
                builder.setPriority(NotificationCompat.PRIORITY_HIGH);
            } else {
                builder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.icon_notification_large));
            }
            // The signal sound is played directly for every message, apart from any sound the
            // channel defines.
            RingtoneManager.getRingtone(getApplicationContext(), AppConfig.getSignalUri(this)).play();

            Notification notification = builder.build();
            // The id is the trip id cut to an int, so a second message for trip 42 replaces the
            // first, and all messages without trip_id share id -1.
            notificationManager.notify((int)trip_id, notification);
            App.getApp().getPushRecordVM().insertAndSchedule("2", message_id);
        } catch (JSONException e) {
            // The failure is only logged; no notification is posted.
            Timber.e(e);
        }
    }

    /**
     * API 26+ needs the channel id in the builder; older versions use the constructor without one.
     */
    private NotificationCompat.Builder createNotificationBuilder() {
        NotificationCompat.Builder builder;
        if (Build.VERSION.SDK_INT >= 26)
            builder = new NotificationCompat.Builder(this, CHANNEL_TRIP_ID);
        else
            builder = new NotificationCompat.Builder(this);
        return builder;
    }

    /**
     * An existing channel is left untouched, so changing the settings below only affects installs
     * where the channel is not yet created.
     */
    private void createChannel() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            NotificationChannel tripChannel = notificationManager.getNotificationChannel(CHANNEL_TRIP_ID);
            if (tripChannel == null) {
                CharSequence channelName = getString(R.string.trip_channel_name2);
                int importance = NotificationManager.IMPORTANCE_HIGH;
                tripChannel = new NotificationChannel(CHANNEL_TRIP_ID, channelName, importance);
                tripChannel.setDescription(channelName.toString());
                tripChannel.enableVibration(true);
                // Pattern in milliseconds: wait 0, vibrate 1000, pause 500, vibrate 1000.
                tripChannel.setVibrationPattern(new long[]{0, 1000, 500, 1000});
                tripChannel.enableLights(true);
                tripChannel.setLightColor(Color.GREEN);
                tripChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                tripChannel.setShowBadge(true);
                notificationManager.createNotificationChannel(tripChannel);
            }
        }
    }

    /**
     * Builds the intent for SplashActivity with extras chosen by type; for type "25" it also posts
     * numbers from the body to smsSubject as a side effect.
     */
    private PendingIntent createPendingIntent(long trip_id, String body, String title, String messageId, String type) {
        String body_lower = body.toLowerCase();
        String title_lower = title.toLowerCase();

        Intent splashActivity = new Intent(this, SplashActivity.class);
        splashActivity.putExtra("pushwoosh_flag", true);
        splashActivity.putExtra("fcm_message_id", messageId);

        // Type is matched as a string; at most one of "26", "25" and "22" can match a message.
        if (type.equals("26")) {
            splashActivity.putExtra("fcm_chat", true);
        }

        // Publish every numeric word of at least 4 digits found in the body
        if (type.equals("25") && body != null) {
            // Newlines become spaces so the body splits on spaces alone; "Your code\n12345" gives
            // Your, code and 12345, and only 12345 can pass the length check of four or more.
            String bodyNoNewLine = body.replace("\n", " ");
            String[] array = bodyNoNewLine.split(" ");
            for (int i = 0; i < array.length; i++) {
                if (StringUtils.isNumber(array[i]) && array[i].length() >= 4) {
                    App.getApp().smsSubject.postValue(new Success<>(array[i]));
                }
            }
        }

        // The trip id is passed even when it is -1.
        if (type.equals("22")) {
            splashActivity.putExtra("fcm_prompt_submission", trip_id);
        }

        // Type "3" always gets the canceled-trip extra, even with -1; any other type gets the trip
        // extra only when a trip id was parsed.
        if (type.equals("3"))
            splashActivity.putExtra("pushwoosh_trip_canceled_id", trip_id);
        else
            if (trip_id != -1) splashActivity.putExtra("pushwoosh_trip_id", trip_id);

        // If SplashActivity is already in the task, the activities above it are cleared.
        splashActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // Android 12 (S) and later require an explicit mutability flag, so FLAG_MUTABLE is used
        // there; older versions use FLAG_UPDATE_CURRENT.
        int flags = 0;
        if (Build.VERSION.SDK_INT < 23) {
            flags = PendingIntent.FLAG_UPDATE_CURRENT;
        } else {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                flags = PendingIntent.FLAG_UPDATE_CURRENT;
            } else {
                flags = PendingIntent.FLAG_MUTABLE;
            }
        }
        // A random request code in [0, 999999999) keeps each notification's PendingIntent and its
        // extras separate; two share one only if the same code is drawn.
        return PendingIntent.getActivity(this, random.nextInt(999999999), splashActivity, flags);
    }

    private void updatePushTokenForApplozic(String deviceToken) {
    }
}
