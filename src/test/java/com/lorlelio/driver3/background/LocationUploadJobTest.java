package com.lorlelio.driver3.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.provider.Settings;

import androidx.startup.InitializationProvider;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.google.gson.JsonObject;
import com.lorlelio.driver3.ServerTestBase;
import com.lorlelio.driver3.model.LocationsRequest;
import com.lorlelio.driver3.view.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

/** J23: with current trips MainActivity starts the location work; fixes are kept and uploaded. */
public class LocationUploadJobTest extends ServerTestBase {

    private void startMainWithTrips() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        androidx.work.Logger.setLogger(new androidx.work.Logger.LogcatLogger(android.util.Log.VERBOSE));
        app().getApplicationInfo().processName = app().getPackageName();
        System.out.println("PROC " + android.app.Application.getProcessName() + " / " + app().getApplicationInfo().processName);
        Robolectric.setupContentProvider(InitializationProvider.class, "com.lorlelio.driver3.androidx-startup");
        signIn(LOGIN);
        Settings.Secure.putString(app().getContentResolver(), Settings.Secure.ANDROID_ID, "5e1f2a3b4c5d6e7f");
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        app().driverLocationUpdateInterval = 1;
        Robolectric.buildActivity(MainActivity.class).setup();
        org.robolectric.shadows.ShadowLog.stream = System.out;
        try { waitFor(() -> running()); } catch (AssertionError e) {
            System.out.println("INFOS " + WorkManager.getInstance(app()).getWorkInfosForUniqueWork(MainActivity.UNIQUE_WORK_NAME).get());
            System.out.println("LOG " + server.requestLog());
            throw e;
        }
    }

    private boolean running() {
        try {
            List<WorkInfo> infos = WorkManager.getInstance(app()).getWorkInfosForUniqueWork(MainActivity.UNIQUE_WORK_NAME).get();
            return !infos.isEmpty() && infos.get(0).getState() == WorkInfo.State.RUNNING;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private void feedFix(double lat, double lng) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setSpeed(10f);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        LocationManager lm = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).simulateLocation(fix);
    }

    @Test
    public void fixesAreKeptAndUploadedForTheCurrentTrip() throws Exception {
        startMainWithTrips();
        waitFor(() -> { feedFix(52.5219, 13.4132); return app().location != null; });
        waitFor(() -> server.receivedLocations().size() >= 5);
        JsonObject first = server.receivedLocations().get(0);
        assertEquals(101, first.get("driver_id").getAsInt());
        assertEquals("5e1f2a3b4c5d6e7f", first.get("device_uuid").getAsString());
        assertEquals(52.5219, first.getAsJsonObject("point").get("lat").getAsDouble(), 1e-4);
        List<LocationsRequest> rows = app().getAppComponent().getLocServiceInteractor().getLocationsByLimit(-1);
        assertTrue(rows.stream().anyMatch(LocationsRequest::isLocationSubmitStatus));
    }
}
