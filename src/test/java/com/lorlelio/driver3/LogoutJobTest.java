/*
 * Checks three ends for a session on the main screen: logout from the drawer, a 401 that the
 * refresh cannot mend, and an expired access token that the refresh renews. openMainWithTrips
 * waits until trips are in the local database and location work is pending. Only then can
 * assertLoggedOut see both go: trips deleted, token cleared, login started and all location work
 * cancelled.
 */
package com.lorlelio.driver3;

import static android.Manifest.permission.ACCESS_BACKGROUND_LOCATION;
import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.lorlelio.driver3.view.activity.LoginActivity;
import com.lorlelio.driver3.view.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Clock;
import java.time.Duration;
import java.util.List;

/** Leaving from the drawer, or a 401 that the refresh token cannot mend, clears the session and trips and opens login. */
public class LogoutJobTest extends ServerTestBase {

    @Test
    public void drawerLogoutClearsSessionTripsAndLocationWork() throws Exception {
        MainActivity main = openMainWithTrips();
        main.findViewById(R.id.item_logout).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertLoggedOut(main);
    }

    @Test
    public void unauthorizedAnswerLogsOutTheSameWay() throws Exception {
        MainActivity main = openMainWithTrips();
        server.expireSessions(LOGIN);
        main.findViewById(R.id.item_order_list).performClick();   // the refresh is answered 401
        waitFor(main::isFinishing);                               // the teardown runs on the network thread
        assertLoggedOut(main);
    }

    @Test
    public void anExpiredTokenIsRefreshedAndTheSessionStays() throws Exception {
        MainActivity main = openMainWithTrips();
        String token = app().getAppComponent().getSignInSharedPref().getToken();
        // Counts the trip fetches so far, so the wait below needs a new fetch and not the one made
        // on opening.
        int fetches = requests("GET /driver/trips 200");
        server.setClock(Clock.offset(Clock.systemUTC(), Duration.ofDays(2)));   // past the token's day, within the refresh token's month
        try {
            main.findViewById(R.id.item_order_list).performClick();
            // Needs a trip fetch answered 200 after the clock moved, which can only happen with a
            // renewed token.
            waitFor(() -> tripsFetchedSince(fetches));
        } finally {
            // finally restores the clock even if the wait times out, so later code sees the real
            // time.
            server.setClock(null);
        }
        // A changed token shows the refresh ran; an activity still open shows there was no logout.
        assertNotEquals(token, app().getAppComponent().getSignInSharedPref().getToken());
        assertFalse(main.isFinishing());
    }

    private MainActivity openMainWithTrips() throws Exception {
        shadowOf(app()).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION, ACCESS_BACKGROUND_LOCATION);
        signIn(LOGIN);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> {
            RecyclerView list = main.findViewById(R.id.recyclerView);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
        });
        // Trips in the database and unfinished location work must both exist first, or
        // assertLoggedOut could pass with nothing to clear.
        waitFor(() -> storedTrips() > 0 && locationWork().stream().anyMatch(w -> !w.getState().isFinished()));
        return main;
    }

    private void assertLoggedOut(MainActivity main) throws Exception {
        // Trips are removed off the main thread, so the other checks wait for this first.
        waitFor(() -> storedTrips() == 0);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
        assertNull(app().getAppComponent().getSignInSharedPref().getToken());
        // allMatch also holds on an empty list, so this relies on openMainWithTrips having seen
        // the work scheduled.
        waitFor(() -> locationWork().stream().allMatch(w -> w.getState() == WorkInfo.State.CANCELLED));
    }

    private List<WorkInfo> locationWork() {
        try {
            // get() blocks on the future; checked exceptions are rethrown unchecked so the method
            // can run inside lambdas.
            return WorkManager.getInstance(app()).getWorkInfosForUniqueWork(MainActivity.UNIQUE_WORK_NAME).get();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private int storedTrips() {
        // Opens the app's database file read-only and counts trip rows; try-with-resources closes
        // both the cursor and the database.
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(app().getDatabasePath(App.DATABASE_NAME).getPath(), null, SQLiteDatabase.OPEN_READONLY);
             Cursor c = db.rawQuery("SELECT id FROM trip", null)) {
            return c.getCount();
        }
    }
}
