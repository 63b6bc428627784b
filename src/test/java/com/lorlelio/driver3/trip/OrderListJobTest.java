package com.lorlelio.driver3.trip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;

import com.lorlelio.driver3.R;
import com.lorlelio.driver3.model.Trip;

import org.junit.Test;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/** J4: the current order list, fetched into Room and listed from it; refresh finds new and cancelled trips. */
public class OrderListJobTest extends TripTestBase {

    @Test
    public void currentTripsAreListedFromRoomAndRefreshShowsNewAndCancelledTrips() throws Exception {
        openMain();
        assertTrue(stored(1001) && stored(1006));
        String unviewed = texts(row(0));
        String start = server.trip(1001).get("start_time").getAsString().substring(11, 16);
        for (String shown : new String[]{app().getString(R.string.trips_not_viewed_group_title) + ": ", start,
                "Alexanderplatz 7", "BER Airport, Terminal 1", "2"}) {
            assertTrue(unviewed, unviewed.contains(shown));
        }

        // new trips are announced once a sync has stored its date for the signed-in driver; that sync also
        // raises the alert for 1003 (within 3 h), which would hold other dialogs back: the driver puts it aside
        waitFor(() -> app().getAppComponent().getSignInSharedPref().getDriverId() == 101);
        pullToRefresh();
        waitFor(() -> app().getSharedPreferences("driver_preferences", 0).contains("trips_updated_at_for_101"));
        waitForDialog(app().getString(R.string.notification_alert_trip_title)).cancel();
        server.addTrip("{\"id\":1010,\"status\":1,\"start_time\":\"now+20h\",\"driver_id\":101,\"amount_passengers\":3,"
                + "\"routes\":[{\"id\":50,\"address\":\"Potsdamer Platz 1\",\"location\":{\"lat\":52.5096,\"lng\":13.3759}},"
                + "{\"id\":51,\"address\":\"Tegel Airport\",\"location\":{\"lat\":52.5588,\"lng\":13.2884}}]}");
        pullToRefresh();
        Dialog added = waitForDialog(app().getString(R.string.trip_dialog_title_new));
        waitFor(() -> list().getAdapter().getItemCount() == 10);
        assertTrue(texts(row(0)).contains("Potsdamer Platz 1"));
        ((androidx.appcompat.app.AlertDialog) added).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(1010L, nextStarted(main).getLongExtra("TRIP_ID_TAG", -1));

        server.updateTrip(1003, "{\"status\":8}");
        pullToRefresh();
        Dialog cancelled = waitForDialog(app().getString(R.string.trip_dialog_title_cancel));
        assertTrue(texts(cancelled.getWindow().getDecorView()).contains("Berlin Hauptbahnhof, Europaplatz 1"));
        waitFor(() -> list().getAdapter().getItemCount() == 9);
        assertTrue(!stored(1003));
    }

    /** Whether Room holds the trip, read as the app reads it. */
    private boolean stored(long id) {
        AtomicReference<List<Trip>> rows = new AtomicReference<>();
        app().getOrderListVM().observeTripById(id).firstElement().subscribe(rows::set);
        waitFor(() -> rows.get() != null);
        return !rows.get().isEmpty();
    }
}
