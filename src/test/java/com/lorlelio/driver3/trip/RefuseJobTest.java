package com.lorlelio.driver3.trip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;
import com.lorlelio.driver3.R;
import com.lorlelio.driver3.view.activity.DetailChatMapActivity;

import org.junit.Test;

/** Refusing trip 1001 (status 1, 26 h ahead) shows the server's pre-fine and, confirmed, posts status 13. */
public class RefuseJobTest extends TripTestBase {
    private DetailChatMapActivity trip;

    private void openTrip1001() throws Exception {
        openMain();
        // the refuse button is for drivers of a self-assigning dispatcher
        waitFor(() -> app().isSelfAssignmentDriver());
        trip = openTrip(new Intent(app(), DetailChatMapActivity.class).putExtra("TRIP_ID_TAG", 1001L), 1001);
    }

    @Test
    public void refuseShowsThePreFineAndConfirmedPostsStatus13() throws Exception {
        openTrip1001();
        trip.findViewById(R.id.refuseButton).performClick();
        AlertDialog fine = (AlertDialog) waitForDialog(trip.getString(R.string.dialog_refuse_ride_penalty_title));
        // 30 % of the driver's 52 EUR, refused inside 48 h
        assertTrue(texts(fine.getWindow().getDecorView()).contains("16"));
        fine.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForDialog(trip.getString(R.string.dialog_ride_successfully_canceled));
        assertEquals(10, server.trip(1001).get("status").getAsInt());
        JsonObject charged = server.fines().get(0);
        assertEquals(16, charged.get("cost").getAsInt());
        assertEquals(1001, charged.getAsJsonArray("trip_ids").get(0).getAsLong());
    }

    @Test
    public void refusalsTheServerRejectsShowTheirDialogs() throws Exception {
        openTrip1001();
        // the dispatcher restricted cancelling after the screen loaded: pre-fine answers 656
        server.updateTrip(1001, "{\"is_cancellation_restricted\":true}");
        trip.findViewById(R.id.refuseButton).performClick();
        AlertDialog notAvailable = (AlertDialog) waitForDialog(trip.getString(R.string.dialog_trip_cancellation_not_available_title));
        notAvailable.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // the trip changes while the fine is shown: posting 13 answers 659
        server.updateTrip(1001, "{\"is_cancellation_restricted\":false}");
        trip.findViewById(R.id.refuseButton).performClick();
        AlertDialog fine = (AlertDialog) waitForDialog(trip.getString(R.string.dialog_refuse_ride_penalty_title));
        server.updateTrip(1001, "{\"is_changed\":true}");
        fine.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForDialog(trip.getString(R.string.dialog_trip_cancellation_this_time_message));
        assertEquals(1, server.trip(1001).get("status").getAsInt());
    }
}
