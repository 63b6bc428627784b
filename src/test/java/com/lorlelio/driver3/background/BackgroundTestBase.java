package com.lorlelio.driver3.background;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.SystemClock;

import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;
import com.lorlelio.driver3.AppConfig;
import com.lorlelio.driver3.ServerTestBase;
import com.lorlelio.driver3.service.notifications.FirebaseMessagingRouterService;

import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.List;

/**
 * The host's part for background work. Robolectric creates no manifest providers, so WorkManager
 * (which the manifest starts through androidx.startup) is started here, fresh for each test, on
 * real background threads, with delays on the device clock (the main looper's); a test says when
 * the device is online for enqueued work.
 */
public abstract class BackgroundTestBase extends ServerTestBase {

    private WorkManagerImpl hostWorkManager;

    @Before
    public void hostStart() {
        hostWorkManager = WorkManagerImpl.getInstance();
        WorkManagerTestInitHelper.initializeTestWorkManager(app(), new Configuration.Builder().setClock(SystemClock::elapsedRealtime).build(),
                WorkManagerTestInitHelper.ExecutorsMode.USE_TIME_BASED_SCHEDULING);
    }

    /** Cancelled work winds down (a tick may wait on the main looper) before the next test. */
    @After
    public void hostStop() {
        WorkManager.getInstance(app()).cancelAllWork();
        long end = System.currentTimeMillis() + 2000;
        waitFor(() -> System.currentTimeMillis() > end);
        WorkManagerTestInitHelper.closeWorkDatabase();
        WorkManagerImpl.setDelegate(hostWorkManager);
    }

    /** Work of this worker class. */
    protected List<WorkInfo> work(Class<?> worker) {
        try {
            return WorkManager.getInstance(app()).getWorkInfosByTag(worker.getName()).get();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** The device is online: network constraints of the worker's enqueued work are met. */
    protected void online(Class<?> worker) {
        for (WorkInfo w : work(worker)) {
            if (w.getState() == WorkInfo.State.ENQUEUED) WorkManagerTestInitHelper.getTestDriver(app()).setAllConstraintsMet(w.getId());
        }
    }

    /** FCM hands a push (its message id and data) to the app's messaging service; the signal tone plays. */
    protected void deliver(FirebaseMessagingRouterService messaging, String messageId, JsonObject data) {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app(), AppConfig.getSignalUri(app())), new ShadowMediaPlayer.MediaInfo(1000, 0));
        Bundle extras = new Bundle();
        extras.putString("google.message_id", messageId);
        for (String key : data.keySet()) extras.putString(key, data.get(key).getAsString());
        messaging.onMessageReceived(new RemoteMessage(extras));
    }

    /** A GPS fix as the location stand-in takes it (a second after the one before). */
    protected void feedFix(double lat, double lng) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setSpeed(10f);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
    }
}
