package com.lorlelio.driver3.background;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.google.gson.JsonObject;
import com.lorlelio.driver3.model.Trip;
import com.lorlelio.driver3.utils.workers.ChangeStatusWorker;
import com.lorlelio.driver3.view.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import io.reactivex.observers.TestObserver;

/** The points of a trip become geofences; leaving the start of a trip on place starts it. */
public class GeofenceJobTest extends BackgroundTestBase {

    private static final long TRIP = 1000005; // the status worker takes seven-digit trip ids

    /** A location row of this type for the start point (route 9) of the driver. */
    private boolean stored(int type) {
        return app().getAppComponent().getLocServiceInteractor().getLocationsByLimit(-1).stream()
                .anyMatch(l -> l.getSentType() == type && "9".equals(l.getRouteId()) && l.getDriverId() == 101);
    }

    @Test
    public void leavingTheStartOfATripOnPlaceStartsItAndEntryAndExitAreStored() throws Exception {
        // Trip 1005 (on place) comes back with a seven-digit id and a start point of its own; 1006 is
        // finished, so the server lets the driver start this one.
        JsonObject trip = server.trip(1005);
        server.updateTrip(1005, "{\"status\":8}");
        server.updateTrip(1006, "{\"status\":6}");
        trip.addProperty("id", TRIP);
        trip.remove("uid");
        JsonObject start = trip.getAsJsonArray("routes").get(0).getAsJsonObject().getAsJsonObject("location");
        start.addProperty("lat", 52.6);
        start.addProperty("lng", 13.2);
        server.addTrip(trip.toString());

        signIn(LOGIN);
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        app().driverLocationUpdateInterval = 3600; // tracking rows would share the second of these rows
        TestObserver<List<Trip>> tripScreen = app().getOrderDetailVM().trip_subject.test();
        Robolectric.buildActivity(MainActivity.class).setup();

        waitFor(() -> {
            feedFix(52.6009, 13.2); // 100 m from the start: inside the 200 m of an ordinary place
            return stored(2);
        });
        long second = System.currentTimeMillis() + 1100; // rows are keyed by their second
        waitFor(() -> System.currentTimeMillis() > second);
        feedFix(52.61, 13.2);
        waitFor(() -> stored(3));
        waitFor(() -> {
            online(ChangeStatusWorker.class);
            return server.trip(TRIP).get("status").getAsInt() == 5;
        });
        waitFor(() -> tripScreen.valueCount() > 0);
        assertEquals(5, tripScreen.values().get(0).get(0).getStatus());
        assertEquals(TRIP, tripScreen.values().get(0).get(0).getId());
    }
}
