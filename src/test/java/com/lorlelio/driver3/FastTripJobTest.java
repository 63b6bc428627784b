/*
 * Tests the fast-trip flow that starts from a push. openFastTripFromPush signs in and grants the
 * location permissions. It then has the test server send push type 22 for trip 1101 to driver 101,
 * turns the tapped notification into the intent that starts MainActivity, and waits until the
 * chains fragment has loaded and the driver is stored. card() rebinds the fragment's view on each
 * call and returns null while another fragment fills the content frame. One test accepts the trip
 * and checks it on the server; the other has another driver take it first.
 */
package com.lorlelio.driver3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.lorlelio.driver3.databinding.FragmentChainsBinding;
import com.lorlelio.driver3.view.activity.MainActivity;
import com.lorlelio.driver3.view.fragment.ChainsFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/** A fast-trip push (type 22) opened from its notification leads to the trip's card; accepting takes it. */
public class FastTripJobTest extends ServerTestBase {
    private MainActivity main;

    /** The server pushes fast trip 1101 to driver 101, who taps the notification. */
    private FragmentChainsBinding openFastTripFromPush() throws Exception {
        signIn(LOGIN);
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        JsonObject push = server.sendPush(101, 22, 1101L, "Fast trip", "A trip near you: F-1101");
        Intent next = tapPushedNotification(push);
        main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Both must hold: the card's progress bar is gone and the signed-in driver is saved in the
        // preferences.
        waitFor(() -> card() != null && card().progressBar.getVisibility() == View.GONE
                && app().getAppComponent().getSignInSharedPref().getDriver() != null);
        return card();
    }

    private FragmentChainsBinding card() {
        Fragment f = main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        return f instanceof ChainsFragment && f.getView() != null ? FragmentChainsBinding.bind(f.getView()) : null;
    }

    @Test
    public void acceptingTheFastTripTakesItWithTheDriversCar() throws Exception {
        FragmentChainsBinding card = openFastTripFromPush();
        assertEquals("44 \u20ac", card.itemChainLine.oneCost.getText().toString());
        assertTrue(card.dateText.getText().length() > 0);
        // The subtitle starts with the take_a_time text once the card sets it. String.valueOf
        // turns a null subtitle into "null", so the check keeps failing instead of throwing.
        waitFor(() -> String.valueOf(main.getSupportActionBar().getSubtitle()).startsWith(app().getString(R.string.take_a_time)));

        card.acceptButton.performClick();
        // The accept has ended once the content frame no longer holds the chains fragment.
        waitFor(() -> !(main.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof ChainsFragment));
        // On the server the trip now has driver 101, car 201 and status 2.
        assertEquals(101, server.trip(1101).get("driver_id").getAsLong());
        assertEquals(201, server.trip(1101).get("_car_id").getAsLong());
        assertEquals(2, server.trip(1101).get("status").getAsInt());
    }

    @Test
    public void aFastTripTakenMeanwhileShows1104() throws Exception {
        FragmentChainsBinding card = openFastTripFromPush();
        // Driver 102 takes the trip on the server after the card has loaded, so the accept meets a
        // trip that is already taken.
        server.updateTrip(1101, "{\"driver_id\":102,\"status\":2}");
        card.acceptButton.performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals(app().getString(R.string.dialog_trip_alert_1104_title),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        // The other driver's assignment is left in place.
        assertEquals(102, server.trip(1101).get("driver_id").getAsLong());
    }
}
