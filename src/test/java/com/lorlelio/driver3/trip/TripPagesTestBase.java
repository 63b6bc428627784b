package com.lorlelio.driver3.trip;

import android.content.Intent;

import com.lorlelio.driver3.view.activity.DetailChatMapActivity;

import java.util.function.BooleanSupplier;

/** The trip screen opened over a signed-in main screen whose RTM client has logged in (MainVM.checkRtmToken). */
abstract class TripPagesTestBase extends TripTestBase {

    protected DetailChatMapActivity openTripScreen(long tripId) throws Exception {
        if (main == null) {
            openMain();
            BooleanSupplier quiet = rtmQuiet();
            waitFor(() -> quiet.getAsBoolean()
                    && app().getAppComponent().getSignInSharedPref().getRtmToken().startsWith("rtm-101-"));
        }
        DetailChatMapActivity screen = openTrip(new Intent(app(), DetailChatMapActivity.class).putExtra("TRIP_ID_TAG", tripId), tripId);
        waitFor(rtmQuiet());
        return screen;
    }

    /**
     * Each screen start asks for the driver again, and each answer logs the RTM client in anew (MainVM.onDriversResponse
     * and MainActivity both call checkRtmToken): true once a second has passed with no such request.
     */
    private static BooleanSupplier rtmQuiet() {
        long[] seen = {-1};
        return () -> {
            long n = server.requestLog().stream().filter(r -> r.contains(" /drivers ") || r.contains(" /agora/rtm ")).count();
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
