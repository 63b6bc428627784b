/*
 * Tests the self-assignment list. openOffers settles the main screen for driver 101, places the
 * device at the main station, taps get a ride and waits for two offers. row lays the list out at a
 * fixed size so that view holders exist to read. The tests check order and prices, the car choice
 * dialog, and the server's trips after an accept or after another driver's take.
 */
package com.lorlelio.driver3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorlelio.driver3.databinding.SelfAssignmentItemBinding;
import com.lorlelio.driver3.view.activity.MainActivity;
import com.lorlelio.driver3.view.fragment.SelfAssignmentFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.StringReader;
import java.nio.file.Files;
import java.nio.file.Paths;

/** "get a ride" lists the server's offers near the driver; accepting one with a car takes it. */
public class SelfAssignmentJobTest extends MainScreenTestBase {
    /**
     * Set by openOffers and read by offers and row, so openOffers must run first in each test.
     */
    private MainActivity main;

    /** Driver 101 at the main station taps "get a ride" on the main screen; the two open offers show, nearest first. */
    private RecyclerView openOffers() throws Exception {
        main = ArchiveTestBase.settledMain(this);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(52.5251);
        here.setLongitude(13.3694);
        here.setTime(System.currentTimeMillis());
        shadowOf(app().getSystemService(LocationManager.class)).simulateLocation(here);
        View getRide = main.findViewById(R.id.buttonGetRide);
        waitFor(() -> getRide.getVisibility() == View.VISIBLE);
        getRide.performClick();
        // offers is null until SelfAssignmentFragment is the content and has a view, so both
        // checks share one condition.
        waitFor(() -> offers() != null && offers().getAdapter().getItemCount() == 2);
        return offers();
    }

    private RecyclerView offers() {
        Fragment f = main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        // Returns null instead of throwing while another fragment is shown or the view is gone.
        return f instanceof SelfAssignmentFragment && f.getView() != null ? f.getView().findViewById(R.id.selfAssignmentRecycler) : null;
    }

    private SelfAssignmentItemBinding row(int position) {
        RecyclerView list = offers();
        // Without a measure and layout pass no rows exist and findViewHolderForAdapterPosition
        // returns null; a fixed 1080 by 4000 size lets both rows be laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return SelfAssignmentItemBinding.bind(list.findViewHolderForAdapterPosition(position).itemView);
    }

    @Test
    public void acceptingAnOfferWithAChosenCarTakesItsTrips() throws Exception {
        // The driver's second car is verified too, so the app asks which car to use.
        JsonObject seed = JsonParser.parseString(Files.readString(Paths.get("stubs/seed.json"))).getAsJsonObject();
        // Edits the parsed seed in memory only; the next test's reseed reads the file again and
        // undoes it.
        seed.getAsJsonArray("drivers").get(0).getAsJsonObject().getAsJsonArray("cars").get(1).getAsJsonObject().addProperty("verified_status", 5);
        server.load(new StringReader(seed.toString()));

        openOffers();
        assertTrue(server.requestLog().contains("GET /driver/trips/selfassignment-list 200"));
        // String.valueOf turns a null subtitle into "null", so the wait keeps polling instead of
        // throwing.
        waitFor(() -> String.valueOf(main.getSupportActionBar().getSubtitle()).startsWith(app().getString(R.string.take_a_time)));
        // SA-7002 (trip 1203) starts at the main station, so it comes before SA-7001 (1201 + 1202: 38 + 40).
        assertEquals("56 \u20ac", row(0).itemChainLine.cost.getText().toString());
        assertEquals("78 \u20ac", row(1).itemChainLine.cost.getText().toString());

        // Accepting the two-trip offer, with two verified cars, opens the car dialog.
        row(1).itemChainLine.accept.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog cars = (AlertDialog) ShadowDialog.getLatestDialog();
        RadioGroup choice = cars.findViewById(R.id.choiceCar);
        // Child 1 is the second car, the one just marked verified.
        assertEquals("Volkswagen Passat, B-AM 771", ((TextView) choice.getChildAt(1)).getText().toString());
        choice.check(choice.getChildAt(1).getId());
        cars.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // Success shows as the row's accept text changing, and each poll reads it through a fresh
        // layout.
        waitFor(() -> app().getString(R.string.accept_selected).equals(row(1).itemChainLine.acceptText.getText().toString()));
        assertTrue(row(1).itemChainLine.acceptText.isShown());
        // Both trips of the chained offer now belong to driver 101 with car 202, the one chosen.
        for (long id : new long[]{1201, 1202}) {
            assertEquals(101, server.trip(id).get("driver_id").getAsLong());
            assertEquals(202, server.trip(id).get("_car_id").getAsLong());
        }
    }

    @Test
    public void anOfferTakenMeanwhileShows1104AndTheRowOffersAcceptAgain() throws Exception {
        openOffers();
        // Driver 102 takes trip 1203 on the server after the list is shown, so the app's copy is
        // stale.
        server.updateTrip(1203, "{\"driver_id\":102,\"status\":2}");
        // Driver 101 has one verified car, so it is used without asking.
        row(0).itemChainLine.accept.performClick();

        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(app().getString(R.string.dialog_trip_alert_1104_title),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The row goes back to its accept button with no spinner, so the driver can try again.
        waitFor(() -> row(0).itemChainLine.accept.getVisibility() == View.VISIBLE
                && row(0).itemChainLine.acceptProgressBar.getVisibility() == View.GONE);
        // The server still has driver 102 on the trip.
        assertEquals(102, server.trip(1203).get("driver_id").getAsLong());
    }
}
