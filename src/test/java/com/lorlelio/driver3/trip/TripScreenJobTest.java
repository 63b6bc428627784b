package com.lorlelio.driver3.trip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.material.tabs.TabLayout;
import com.lorlelio.driver3.R;
import com.lorlelio.driver3.view.activity.DetailChatMapActivity;
import com.lorlelio.driver3.view.fragment.DetailFragment;

import org.junit.Test;

import java.util.concurrent.atomic.AtomicReference;

/** A listed trip opens on its detail page; chat and map pages; current trip shortcut. */
public class TripScreenJobTest extends TripTestBase {

    @Test
    public void tappedTripOpensOnItsDetailPageIsMarkedViewedAndShowsChatAndMapPages() throws Exception {
        driverAt(52.52, 13.40);
        openMain();
        // the chat page needs the RTM client the main screen logs in with
        waitFor(() -> app().rtmClient != null);
        DetailChatMapActivity trip = tapTrip(0, 1001);

        DetailFragment detailPage = (DetailFragment) trip.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DetailFragment).findFirst().get();
        String detail = texts(detailPage.getView());
        for (String shown : new String[]{"Alexanderplatz 7", "BER Airport, Terminal 1", "Maria Lopez", "Two suitcases",
                "Call the client on arrival", "52"}) {
            assertTrue(detail, detail.contains(shown));
        }
        assertEquals(trip.getString(R.string.trip_status_new_v2), trip.getSupportActionBar().getTitle().toString());
        assertTrue(trip.getSupportActionBar().getSubtitle().toString().contains("B-1001"));
        waitFor(() -> server.trip(1001).get("viewed").getAsBoolean());

        TabLayout tabs = trip.findViewById(R.id.tabs);
        tabs.getTabAt(1).select();
        waitFor(() -> trip.chatFragment.isResumed() && !detailPage.isResumed());
        tabs.getTabAt(2).select();
        AtomicReference<GoogleMap> map = new AtomicReference<>();
        ((MapView) trip.mapFragment.getView().findViewById(R.id.map_view)).getMapAsync(map::set);
        waitFor(() -> trip.mapFragment.isResumed() && map.get() != null && map.get().getMarkers().size() == 3);
        assertTrue(!trip.isFinishing());

        shadowOf(main).clickMenuItem(R.id.actionbar_menu_current_order);
        Intent current = nextStarted(main);
        assertEquals(DetailChatMapActivity.class.getName(), current.getComponent().getClassName());
        assertEquals(1006L, current.getLongExtra("TRIP_ID_TAG", -1));
    }

}
