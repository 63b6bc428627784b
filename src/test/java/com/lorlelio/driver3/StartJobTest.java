/*
 * Covers entry into the app. With no session the splash screen must start login. A tapped new-trip
 * push must register this phone's token and hardware id with the server, record the push as
 * opened, and make the main screen open that trip's detail and then finish. Each test builds the
 * following activity from the intent the previous one started.
 */
package com.lorlelio.driver3;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.JsonObject;
import com.lorlelio.driver3.view.activity.DetailChatMapActivity;
import com.lorlelio.driver3.view.activity.LoginActivity;
import com.lorlelio.driver3.view.activity.MainActivity;
import com.lorlelio.driver3.view.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The launcher routes to login without a session and to the main screen with one. */
public class StartJobTest extends ServerTestBase {

    @Test
    public void withoutSessionSplashOpensLogin() {
        // Without signIn no session exists, so the first activity the splash screen starts must be
        // login.
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void tappedPushOpensMainWhichReadsTheForwardedTrip() throws Exception {
        signIn(LOGIN);
        // The token is set before the push, so the device registration that the server receives
        // carries it.
        app().getAppComponent().getSignInSharedPref().setPushToken("fcm-token-of-this-phone");
        // A new-trip push arrives and its notification is tapped.
        JsonObject push = server.sendPush(101, 1, 1002L, "New order", "Order B-1002 is yours");
        Intent next = tapPushedNotification(push);
        // Device rows hold push_token as a JSON string, so it is compared with its quotes; the
        // hardware id must match this app's as well.
        waitFor(() -> server.devices(101).stream().anyMatch(d -> d.get("push_token").toString().equals("\"fcm-token-of-this-phone\"")
                && app().getHardwareId().equals(d.get("hardware_id").getAsString())));
        // Exactly one push_record row with status '3' for this message id must exist.
        waitFor(() -> openedRecords(push.get("message_id").getAsString()) == 1);

        // MainActivity reads the forwarded trip once the trips are fetched and opens its detail.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        waitFor(main::isFinishing);                               // it opens the detail, then finishes
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(DetailChatMapActivity.class.getName(), detail.getComponent().getClassName());
        // The detail intent must carry the pushed trip id 1002; the default of -1 makes a missing
        // extra fail.
        assertEquals(1002L, detail.getLongExtra("TRIP_ID_TAG", -1));
    }

    /**
     * Opens the app's database file read-only and counts raw rows; try-with-resources closes both
     * the database and the cursor.
     */
    private int openedRecords(String messageId) {
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(app().getDatabasePath(App.DATABASE_NAME).getPath(), null, SQLiteDatabase.OPEN_READONLY);
             Cursor c = db.rawQuery("SELECT * FROM push_record WHERE status = '3' AND message_id = ?", new String[]{messageId})) {
            return c.getCount();
        }
    }
}
