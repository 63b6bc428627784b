package com.lorlelio.driver3.trip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.lorlelio.driver3.R;
import com.lorlelio.driver3.model.Trip;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/** The current order list, fetched into Room and listed from it; refresh finds new and cancelled trips. */
public class OrderListJobTest extends TripTestBase {

    @Test
    public void currentTripsAreListedFromRoomAndRefreshShowsNewAndCancelledTrips() throws Exception {
        openMain();
        assertTrue(stored(1001) && stored(1006));
        // unviewed 1001 first under its "New" group, then the viewed trips by start under their own groups
        View first = row(0);
        String start = server.trip(1001).get("start_time").getAsString().substring(11, 16);
        assertTrue(text(first, R.id.group_header_tv).startsWith(app().getString(R.string.trips_not_viewed_group_title) + ": "));
        assertTrue(text(first, R.id.time_view).startsWith(start));
        assertEquals("2", text(first, R.id.passengers_count_view));
        assertEquals(View.GONE, first.findViewById(R.id.vip_view).getVisibility());
        assertEquals("Alexanderplatz 7", text(first, R.id.origin_address_view));
        assertTrue(texts(first.findViewById(R.id.destination_addresses_group)).contains("BER Airport, Terminal 1"));
        View second = row(1);
        assertEquals(View.VISIBLE, second.findViewById(R.id.group_header_layout).getVisibility());
        assertTrue(!text(second, R.id.group_header_tv).startsWith(app().getString(R.string.trips_not_viewed_group_title)));
        assertEquals("Berlin Hauptbahnhof, Europaplatz 1", text(second, R.id.origin_address_view));

        // new trips are announced once a sync has stored its date for the signed-in driver; each sync also
        // raises the alert for an unconfirmed trip within 3 h once the last one went away, which would hold
        // other dialogs back: 1002 and 1003 move later, and an alert raised before that is put aside
        server.updateTrip(1002, "{\"start_time\":\"now+5h\"}");
        server.updateTrip(1003, "{\"start_time\":\"now+5h\"}");
        waitFor(() -> app().getAppComponent().getSignInSharedPref().getDriverId() == 101);
        int fetches = requests("GET /driver/trips 200");
        pullToRefresh();
        waitFor(() -> tripsFetchedSince(fetches) && app().getSharedPreferences("driver_preferences", 0).contains("trips_updated_at_for_101"));
        for (Dialog shown : ShadowDialog.getShownDialogs()) shown.cancel();
        server.addTrip("{\"id\":1010,\"status\":1,\"start_time\":\"now+20h\",\"driver_id\":101,\"vip\":true,\"amount_passengers\":3,"
                + "\"routes\":[{\"id\":50,\"address\":\"Potsdamer Platz 1\",\"location\":{\"lat\":52.5096,\"lng\":13.3759}},"
                + "{\"id\":51,\"address\":\"Tegel Airport\",\"location\":{\"lat\":52.5588,\"lng\":13.2884}}]}");
        pullToRefresh();
        Dialog added = waitForDialog(app().getString(R.string.trip_dialog_title_new));
        waitFor(() -> list().getAdapter().getItemCount() == 10);
        assertEquals("Potsdamer Platz 1", text(row(0), R.id.origin_address_view));
        assertEquals(View.VISIBLE, row(0).findViewById(R.id.vip_view).getVisibility());
        ((AlertDialog) added).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(1010L, nextStarted(main).getLongExtra("TRIP_ID_TAG", -1));

        server.updateTrip(1003, "{\"status\":8}");
        pullToRefresh();
        Dialog cancelled = waitForDialog(app().getString(R.string.trip_dialog_title_cancel));
        assertTrue(texts(cancelled.getWindow().getDecorView()).contains("Berlin Hauptbahnhof, Europaplatz 1"));
        waitFor(() -> list().getAdapter().getItemCount() == 9);
        assertTrue(!stored(1003));
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Whether Room holds the trip, read as the app reads it. */
    private boolean stored(long id) {
        AtomicReference<List<Trip>> rows = new AtomicReference<>();
        app().getOrderListVM().observeTripById(id).firstElement().subscribe(rows::set);
        waitFor(() -> rows.get() != null);
        return !rows.get().isEmpty();
    }
}
