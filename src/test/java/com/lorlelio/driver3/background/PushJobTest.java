/*
 * Checks push handling end to end. The test server sends a push, the messaging service built by
 * Robolectric receives it, and the notification is posted with the trip id as its id. Before each
 * test the driver signs in, location permissions are granted and one service instance is created
 * and shared. A tap is simulated by passing the notification's content intent to the splash
 * screen, then passing the splash screen's next intent to the main screen, and waiting for a fresh
 * trip fetch to finish. A chat push must open the trip on its second pager page; a push for a
 * cancelled trip must leave the order list in front.
 */
package com.lorlelio.driver3.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.lorlelio.driver3.R;
import com.lorlelio.driver3.service.notifications.FirebaseMessagingRouterService;
import com.lorlelio.driver3.view.activity.DetailChatMapActivity;
import com.lorlelio.driver3.view.activity.MainActivity;
import com.lorlelio.driver3.view.activity.SplashActivity;
import com.lorlelio.driver3.view.fragment.OrderListFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

/** A push is shown on its channel under its trip id; opening it leads to the screen of its type. */
public class PushJobTest extends BackgroundTestBase {

    /**
     * Created before each test in signedIn; every push in that test is delivered to this instance.
     */
    private FirebaseMessagingRouterService messaging;

    @Before
    public void signedIn() throws Exception {
        signIn(LOGIN);
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        messaging = Robolectric.buildService(FirebaseMessagingRouterService.class).create().get();
    }

    /** The server pushes to the driver; FCM hands the push to the app. */
    private String push(int type, long tripId, String title, String body) {
        JsonObject push = server.sendPush(101, type, tripId, title, body);
        // Delivery passes the server's message id and only the push's data object; the id is
        // returned so tests can look up the records for it.
        deliver(messaging, push.get("message_id").getAsString(), push.getAsJsonObject("data"));
        return push.get("message_id").getAsString();
    }

    /** Taps the trip's notification: the splash screen hands it to the main screen, which fetches the trips. */
    private MainActivity tap(long tripId) {
        // The notification is looked up by the trip id cast to int; an id beyond int range would
        // wrap and not match.
        Notification shown = shadowOf(app().getSystemService(NotificationManager.class)).getNotification((int) tripId);
        // Baseline of successful trip fetches before the tap.
        int fetches = (int) server.requestLog().stream().filter("GET /driver/trips 200"::equals).count();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, shadowOf(shown.contentIntent).getSavedIntent()).setup().get();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        // Done once a fetch beyond the baseline has succeeded and the first value of the progress
        // flag is false.
        waitFor(() -> server.requestLog().stream().filter("GET /driver/trips 200"::equals).count() > fetches
                && !app().getOrderListVM().observeProgress().blockingFirst());
        return main;
    }

    @Test
    public void newTokenGoesToTheServerAndAChatPushOpensTheTripChat() throws Exception {
        messaging.onNewToken("fcm-token-2");
        // The new token is stored locally at once, before the server registration that is polled
        // for next.
        assertEquals("fcm-token-2", app().getAppComponent().getSignInSharedPref().getPushToken());
        waitFor(() -> server.devices(101).stream().anyMatch(d -> d.get("push_token").toString().equals("\"fcm-token-2\"")));

        String id = push(26, 1002, "Message from the client", "I am at the exit");
        Notification shown = shadowOf(app().getSystemService(NotificationManager.class)).getNotification(1002);
        assertEquals(FirebaseMessagingRouterService.CHANNEL_TRIP_ID, shown.getChannelId());
        assertEquals("I am at the exit", shown.extras.getString(Notification.EXTRA_TEXT));
        // Records of types "1" and "2" must both exist for this message, and both are polled for.
        waitFor(() -> app().getAppComponent().getPushWorkerInteractor().getLocalRecords("1", id) != null
                && app().getAppComponent().getPushWorkerInteractor().getLocalRecords("2", id) != null);

        MainActivity main = tap(1002);
        // The main screen starts the trip later, so the test peeks until an intent is queued, then
        // takes it.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent trip = shadowOf(main).getNextStartedActivity();
        assertEquals(1002L, trip.getLongExtra("TRIP_ID_TAG", -1));
        DetailChatMapActivity screen = Robolectric.buildActivity(DetailChatMapActivity.class, trip).setup().get();
        // A chat push must land on the pager's second page, index 1.
        assertEquals(1, ((ViewPager) screen.findViewById(R.id.custom_view_pager)).getCurrentItem());
    }

    @Test
    public void cancelledTripPushOpensTheListNotTheTrip() throws Exception {
        // On the server the trip gets status 8 before the type 3 push for it is sent.
        server.updateTrip(1003, "{\"status\":8}");
        push(3, 1003, "Order cancelled", "Order B-1003 is cancelled");
        MainActivity main = tap(1003);
        // No activity started and the main screen still open: the tap leaves the order list
        // fragment in the content frame.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertFalse(main.isFinishing());
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof OrderListFragment);
    }
}
