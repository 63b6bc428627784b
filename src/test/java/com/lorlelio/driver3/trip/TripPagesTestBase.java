package com.lorlelio.driver3.trip;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import com.lorlelio.driver3.R;
import com.lorlelio.driver3.view.activity.DetailChatMapActivity;
import com.lorlelio.driver3.view.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.function.BooleanSupplier;

/** The trip screen opened over a signed-in main screen whose RTM client has logged in (MainVM.checkRtmToken). */
abstract class TripPagesTestBase extends TripTestBase {
    private ActivityController<MainActivity> mainScreen;
    /** The trip screen opened last. */
    protected ActivityController<DetailChatMapActivity> tripScreen;

    protected DetailChatMapActivity openTripScreen(long tripId) throws Exception {
        boolean first = mainScreen == null;
        if (first) {
            signIn(LOGIN);
            shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
            mainScreen = Robolectric.buildActivity(MainActivity.class).setup();
            main = mainScreen.get();
            BooleanSupplier quiet = rtmQuiet();
            waitFor(() -> quiet.getAsBoolean()
                    && app().getAppComponent().getSignInSharedPref().getRtmToken().startsWith("rtm-101-"));
            mainScreen.pause();
        }
        tripScreen = Robolectric.buildActivity(DetailChatMapActivity.class,
                new Intent(app(), DetailChatMapActivity.class).putExtra("TRIP_ID_TAG", tripId)).setup();
        DetailChatMapActivity screen = tripScreen.get();
        if (first) mainScreen.stop();
        String address = server.trip(tripId).getAsJsonArray("routes").get(0).getAsJsonObject().get("address").getAsString();
        BooleanSupplier quiet = rtmQuiet();
        waitFor(() -> quiet.getAsBoolean() && texts(screen.findViewById(R.id.custom_view_pager)).contains(address));
        return screen;
    }

    /**
     * Each screen start asks for the driver again, and each answer logs the RTM client in anew
     * (MainVM.onDriversResponse), which a chat page may answer with its history: true once a second
     * has passed with no such request.
     */
    private static BooleanSupplier rtmQuiet() {
        long[] seen = {-1};
        return () -> {
            long n = server.requestLog().stream().filter(r -> r.contains(" /drivers ") || r.contains(" /agora/rtm ")
                    || r.contains(" /agora/chat/history ")).count();
            boolean same = n == seen[0];
            seen[0] = n;
            if (!same) {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
            }
            return same;
        };
    }
}
