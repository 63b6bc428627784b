package com.lorlelio.driver3.trip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.lorlelio.driver3.R;
import com.lorlelio.driver3.model.TripStatus;
import com.lorlelio.driver3.view.activity.DetailChatMapActivity;
import com.lorlelio.driver3.view.dialog.InputMoneyBottomDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.stream.Collectors;

/** The next-status button walks a trip to finished (posted with the location), then its payment opens; the alert path. */
public class StatusChangeJobTest extends TripTestBase {
    /** Driver 102, whose only trip 2001 is in status 1. */
    private static final String DANA = "447700900123";
    private DetailChatMapActivity trip;

    @Test
    public void nextStatusButtonWalksTheTripToFinishedAndOpensItsPayment() throws Exception {
        server.updateTrip(2001, "{\"start_time\":\"now-1m\"}");
        driverAt(52.52, 13.40);
        openMain(DANA, 1);
        trip = tapTrip(0, 2001);
        waitFor(() -> server.trip(2001).get("viewed").getAsBoolean());
        for (int status : new int[]{2, 9, 4, 5}) {
            next().performClick();
            waitForStatus(status);
        }
        next().performClick();
        AlertDialog finish = (AlertDialog) waitForDialog(trip.getString(TripStatus.getResDialogMessage(5)));
        finish.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForStatus(6);

        List<JsonObject> changes = server.statusChanges();
        assertEquals(List.of(2, 9, 4, 5, 6), changes.stream().map(c -> c.get("to").getAsInt()).collect(Collectors.toList()));
        assertTrue(changes.stream().allMatch(c -> c.get("location").getAsString().startsWith("52.52,13.4")));
        waitFor(() -> trip.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof InputMoneyBottomDialog));
        Fragment pay = trip.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof InputMoneyBottomDialog).findFirst().get();
        assertEquals(2001, server.payment(pay.requireArguments().getInt("PAYMENT_ID")).get("object_id").getAsLong());
    }

    @Test
    public void alertForATripStartingSoonIsAcceptedAndOpened() throws Exception {
        server.updateTrip(2001, "{\"start_time\":\"now+2h\"}");
        openMain(DANA, 1);
        // the alarm watches stored trips once the driver is known; a sync triggers it
        waitFor(() -> app().getAppComponent().getSignInSharedPref().getDriverId() == 102);
        pullToRefresh();
        AlertDialog alert = (AlertDialog) waitForDialog(app().getString(R.string.notification_alert_trip_title));
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent opened = nextStarted(main);
        assertEquals(DetailChatMapActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(2001L, opened.getLongExtra("TRIP_ID_TAG", -1));
        waitFor(() -> server.trip(2001).get("status").getAsInt() == 9);
        assertEquals(2, server.statusChanges().get(0).get("to").getAsInt());
    }

    @Test
    public void statusTwoButtonFollowsTheTimeToStart() throws Exception {
        openMain();
        waitFor(() -> app().isSelfAssignmentDriver());
        // over 6 h (1007, +30 h): only refusing
        trip = open(1007);
        assertEquals(View.GONE, next().getVisibility());
        assertEquals(trip.getString(R.string.button_refuse_ride_title), ((TextView) trip.findViewById(R.id.refuseButton)).getText().toString());
        // under 3 h (1002, +2 h 30 m): the button confirms
        trip = open(1002);
        assertEquals(View.VISIBLE, next().getVisibility());
        assertEquals(trip.getString(TripStatus.getButtonTextV2(2)), next().getText().toString());
        // 3 to 6 h: a dummy that only tells when confirming opens
        server.updateTrip(1002, "{\"start_time\":\"now+4h30m\"}");
        trip = open(1002);
        assertEquals(trip.getString(R.string.toast_instead), next().getText().toString());
        next().performClick();
        long settled = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > settled);
        assertTrue(server.statusChanges().isEmpty());
    }

    @Test
    public void serverRefusalShowsItsMessage() throws Exception {
        openMain();
        // 1004 (status 9) cannot be set to arrived while 1005 and 1006 are active: the server answers 655
        trip = open(1004);
        next().performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(trip.getString(R.string.api_trip_status_set_complete_all_active_trips),
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.text)).getText().toString());
        assertEquals(9, server.trip(1004).get("status").getAsInt());
    }

    private DetailChatMapActivity open(long id) {
        return openTrip(new Intent(app(), DetailChatMapActivity.class).putExtra("TRIP_ID_TAG", id), id);
    }

    private Button next() {
        return trip.findViewById(R.id.nextStatusButton);
    }

    /** The server holds the status and the screen shows it back in its toolbar. */
    private void waitForStatus(int status) {
        waitFor(() -> server.trip(2001).get("status").getAsInt() == status
                && trip.getString(TripStatus.getToolbarTitleV2(status)).equals(String.valueOf(trip.getSupportActionBar().getTitle())));
    }
}
