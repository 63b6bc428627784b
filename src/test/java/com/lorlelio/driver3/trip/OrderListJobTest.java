package com.lorlelio.driver3.trip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lorlelio.driver3.App;
import com.lorlelio.driver3.R;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** J4: the current order list, fetched into Room and listed from it; refresh finds new and cancelled trips. */
public class OrderListJobTest extends TripTestBase {

    @Test
    public void currentTripsAreListedFromRoomAndRefreshShowsNewAndCancelledTrips() throws Exception {
        openMain();
        assertEquals(List.of(1009L, 1008L, 1007L, 1006L, 1005L, 1004L, 1003L, 1002L, 1001L), storedIds());
        String unviewed = texts(row(8));
        String start = server.trip(1001).get("start_time").getAsString().substring(11, 16);
        for (String shown : new String[]{app().getString(R.string.trips_not_viewed_group_title) + ": ", start,
                "Alexanderplatz 7", "BER Airport, Terminal 1", "2"}) {
            assertTrue(unviewed, unviewed.contains(shown));
        }

        server.addTrip("{\"id\":1010,\"status\":1,\"start_time\":\"now+20h\",\"driver_id\":101,\"amount_passengers\":3,"
                + "\"routes\":[{\"id\":50,\"address\":\"Potsdamer Platz 1\",\"location\":{\"lat\":52.5096,\"lng\":13.3759}},"
                + "{\"id\":51,\"address\":\"Tegel Airport\",\"location\":{\"lat\":52.5588,\"lng\":13.2884}}]}");
        pullToRefresh();
        Dialog added = waitForDialog(app().getString(R.string.trip_dialog_title_new));
        waitFor(() -> list().getAdapter().getItemCount() == 10);
        assertTrue(texts(row(0)).contains("Potsdamer Platz 1"));
        ((androidx.appcompat.app.AlertDialog) added).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(1010L, next.getLongExtra("TRIP_ID_TAG", -1));

        server.updateTrip(1003, "{\"status\":8}");
        pullToRefresh();
        Dialog cancelled = waitForDialog(app().getString(R.string.trip_dialog_title_cancel));
        assertTrue(texts(cancelled.getWindow().getDecorView()).contains("Berlin Hauptbahnhof, Europaplatz 1"));
        waitFor(() -> list().getAdapter().getItemCount() == 9);
        assertTrue(!storedIds().contains(1003L));
    }

    /** What the swipe gesture calls: the refresh listener the list set on its SwipeRefreshLayout. */
    private void pullToRefresh() throws Exception {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(main.findViewById(R.id.swipeRefreshLayout))).onRefresh();
    }

    private List<Long> storedIds() {
        List<Long> ids = new ArrayList<>();
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(app().getDatabasePath(App.DATABASE_NAME).getPath(), null,
                SQLiteDatabase.OPEN_READONLY); Cursor c = db.rawQuery("select id from order_table order by id desc", null)) {
            while (c.moveToNext()) ids.add(c.getLong(0));
        }
        return ids;
    }
}
