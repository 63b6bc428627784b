package com.lorlelio.driver3.background;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;

import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.lorlelio.driver3.ServerTestBase;

import org.junit.Before;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.List;

/** Background work: enqueued work, the device going online, pushes, location fixes. */
public abstract class BackgroundTestBase extends ServerTestBase {

    /** WorkManager as ServerTestBase starts it, but its clock is the device's, so delays and back-offs pass with the main looper's time. */
    @Before
    public void deviceClockForWork() {
        WorkManagerTestInitHelper.initializeTestWorkManager(app(), new Configuration.Builder().setClock(SystemClock::elapsedRealtime).build(),
                WorkManagerTestInitHelper.ExecutorsMode.USE_TIME_BASED_SCHEDULING);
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
