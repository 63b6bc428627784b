/*
 * Exercises the location pipeline. After sign-in with location permissions, MainActivity runs
 * unique work that stores GPS fixes and uploads them to the test server. startTracking waits until
 * that work is RUNNING and the app holds a location, so the tests start from a tracking state. One
 * test checks the fields of an uploaded point and that rows become submitted. The other pre-fills
 * a full batch of rows and checks that no time is sent twice.
 */
package com.lorlelio.driver3.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.google.gson.JsonObject;
import com.lorlelio.driver3.interactors.LocServiceInteractor;
import com.lorlelio.driver3.model.LocationsRequest;
import com.lorlelio.driver3.model.Point;
import com.lorlelio.driver3.view.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** With current trips MainActivity runs the location work; fixes are kept and uploaded once. */
public class LocationUploadJobTest extends BackgroundTestBase {

    private LocServiceInteractor locations() {
        return app().getAppComponent().getLocServiceInteractor();
    }

    private void startTracking() throws Exception {
        signIn(LOGIN);
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        app().driverLocationUpdateInterval = 1; // seconds between stored fixes (uploads every 5)
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> {
            try {
                // The first entry of the unique work must be RUNNING; an empty list means it is
                // not enqueued yet, and the loop keeps polling.
                List<WorkInfo> work = WorkManager.getInstance(app()).getWorkInfosForUniqueWork(MainActivity.UNIQUE_WORK_NAME).get();
                return !work.isEmpty() && work.get(0).getState() == WorkInfo.State.RUNNING;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        waitFor(() -> {
            // The fix is fed inside the loop, so each poll supplies another one until the app has
            // taken a location.
            feedFix(52.5, 13.3); // away from the trips' points (no geofence rows)
            return app().location != null;
        });
    }

    @Test
    public void fixesAreKeptAndUploadedForTheCurrentTrip() throws Exception {
        startTracking();
        waitFor(() -> server.receivedLocations().size() >= 5);
        JsonObject first = server.receivedLocations().get(0);
        assertEquals(101, first.get("driver_id").getAsInt());
        assertFalse(first.get("trip_uuid").isJsonNull());
        assertEquals(app().getHardwareId(), first.get("device_uuid").getAsString());
        // The 1e-4 tolerance allows for rounding of the coordinate on its way to the server.
        assertEquals(52.5, first.getAsJsonObject("point").get("lat").getAsDouble(), 1e-4);
        waitFor(() -> locations().getLocationsByLimit(-1).stream().anyMatch(LocationsRequest::isLocationSubmitStatus));
    }

    @Test
    public void acceptedRowsAreNotSentAgainAndNewRowsFollowAFullBatchOfSentOnes() throws Exception {
        Set<String> old = new HashSet<>();
        // Each of app().limit rows gets a distinct time one second apart, for example i = 75 gives
        // minute 01 and second 15, so the set holds exactly limit entries.
        for (int i = 0; i < app().limit; i++) {
            String time = String.format("2020-01-01T00:%02d:%02d+07:00", i / 60, i % 60);
            old.add(time);
            locations().insertLocations(new LocationsRequest(new Point(52.5f, 13.4f), null, null, time, 1, null, 101, 0f, true));
        }
        startTracking();
        waitFor(() -> server.receivedLocations().size() >= 5);
        int firstBatch = server.receivedLocations().size();
        // A further batch beyond the first must arrive, so new rows still go out after a full
        // batch of old ones.
        waitFor(() -> server.receivedLocations().size() > firstBatch);
        Set<String> sent = new HashSet<>();
        for (JsonObject l : server.receivedLocations()) {
            String time = l.get("sent_time").getAsString();
            // Fails if a time was uploaded twice or belongs to one of the pre-inserted rows.
            assertFalse("sent twice: " + time, !sent.add(time) || old.contains(time));
        }
    }
}
