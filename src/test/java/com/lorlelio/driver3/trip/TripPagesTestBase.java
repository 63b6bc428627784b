package com.lorlelio.driver3.trip;

import android.content.Intent;

import com.lorlelio.driver3.view.activity.DetailChatMapActivity;

/** The trip screen opened over a signed-in main screen whose RTM client has logged in (MainVM.checkRtmToken). */
abstract class TripPagesTestBase extends TripTestBase {

    protected DetailChatMapActivity openTripScreen(long tripId) throws Exception {
        if (main == null) {
            openMain();
            // The main screen asks for an RTM token more than once; the trip is opened once they have all come back.
            long[] asked = {-1};
            waitFor(() -> {
                long n = server.requestLog().stream().filter(r -> r.startsWith("POST /agora/rtm")).count();
                boolean settled = n == asked[0];
                asked[0] = n;
                if (!settled) sleep(300);
                return settled && app().getAppComponent().getSignInSharedPref().getRtmToken().startsWith("rtm-101-");
            });
        }
        return openTrip(new Intent(app(), DetailChatMapActivity.class).putExtra("TRIP_ID_TAG", tripId), tripId);
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }
}
