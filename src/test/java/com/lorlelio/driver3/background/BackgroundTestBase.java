package com.lorlelio.driver3.background;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.provider.Settings;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.lorlelio.driver3.ServerTestBase;

import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.List;

/**
 * The host's part for background work. Robolectric creates no manifest providers, so WorkManager
 * (which the manifest starts through androidx.startup) is started here, fresh for each test, on
 * real background threads with delays on the device clock; the device is online, so network
 * constraints are reported met. The device also gets its ANDROID_ID.
 */
public abstract class BackgroundTestBase extends ServerTestBase {

    @Before
    public void hostStart() {
        WorkManagerTestInitHelper.initializeTestWorkManager(app(), WorkManagerTestInitHelper.ExecutorsMode.USE_TIME_BASED_SCHEDULING);
        Settings.Secure.putString(app().getContentResolver(), Settings.Secure.ANDROID_ID, "5e1f2a3b4c5d6e7f");
    }

    /** Cancelled work winds down (a tick may wait on the main looper) before the next test. */
    @After
    public void hostStop() {
        WorkManager.getInstance(app()).cancelAllWork();
        long end = System.currentTimeMillis() + 2000;
        waitFor(() -> System.currentTimeMillis() > end);
        WorkManagerTestInitHelper.closeWorkDatabase();
    }

    /** Work of this worker class that waits for the network. */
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
