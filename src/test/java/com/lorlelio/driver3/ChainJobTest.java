/*
 * Covers refusing a trip that belongs to a chain. openChain signs in, turns self assignment on and
 * opens trip 1007 the way the list does. It taps refuse once the button shows, then waits for the
 * close-chain fragment to finish loading and binds it. One test checks the chain's price,
 * passenger limit and colours, confirms the fine dialog, and expects trips 1007 to 1009 changed on
 * the server with the chain's uuid. The other changes a trip on the server first and expects the
 * 659 message, with that trip left at its status.
 */
package com.lorlelio.driver3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;
import com.lorlelio.driver3.databinding.FragmentCloseChainBinding;
import com.lorlelio.driver3.view.activity.DetailChatMapActivity;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** A trip of a chain opens the chain screen; refusing it cancels the chain's trips on the server. */
public class ChainJobTest extends ServerTestBase {
    /**
     * The chain's uuid in the seed; the status changes and the fine must both carry it.
     */
    private static final String CHAIN = "5f0c7e2a-3b1d-4c8e-9a57-2d6b1f4e8c10";

    /** Opens trip 1007 the way the list does and taps its refuse button, which leads to the chain screen. */
    private FragmentCloseChainBinding openChain() throws Exception {
        signIn(LOGIN);
        app().setSelfAssignmentDrive(true);
        Intent open = new Intent(app(), DetailChatMapActivity.class).putExtra("TRIP_ID_TAG", 1007L);
        DetailChatMapActivity activity = Robolectric.buildActivity(DetailChatMapActivity.class, open).setup().get();
        View refuse = activity.findViewById(R.id.refuseButton);
        // The tap waits until the screen shows the refuse button.
        waitFor(() -> refuse.getVisibility() == View.VISIBLE);
        refuse.performClick();
        // The fragment exists before its content is ready; a GONE progress bar marks the end of
        // its load.
        waitFor(() -> activity.closeChainFragment != null && activity.closeChainFragment.getView() != null
                && activity.closeChainFragment.getView().findViewById(R.id.progressBar).getVisibility() == View.GONE);
        return FragmentCloseChainBinding.bind(activity.closeChainFragment.getView());
    }

    @Test
    public void chainScreenShowsTheChainAndRefusalCancelsItsTripsWithTheChainUuid() throws Exception {
        FragmentCloseChainBinding chain = openChain();
        assertEquals("96 \u20ac", chain.itemChainLine.cost.getText().toString());
        assertEquals("max: 1", passengers(chain).getText().toString());
        // One colour per trip, so three trips give yellow, green and blue; a set ignores their
        // order.
        assertEquals(Set.of(Color.YELLOW, Color.GREEN, Color.BLUE), addressColours(chain));

        chain.cancelButton.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog fine = (AlertDialog) ShadowDialog.getLatestDialog();
        // Only the 29 euro fine is checked, as part of the message text.
        assertTrue(((TextView) fine.findViewById(android.R.id.message)).getText().toString().contains("\u20ac29"));
        fine.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // Three status changes, one per trip of the chain.
        waitFor(() -> server.statusChanges().size() == 3);
        for (long id : new long[]{1007, 1008, 1009}) {
            // Every trip of the chain must reach status 10.
            assertEquals(10, server.trip(id).get("status").getAsInt());
        }
        for (JsonObject change : server.statusChanges()) {
            assertEquals(CHAIN, change.get("x_uuid").getAsString());
        }
        // The fine is recorded against the same chain uuid.
        assertEquals(CHAIN, server.fines().get(0).get("chain_uuid").getAsString());
    }

    @Test
    public void aTripChangedMeanwhileShows659() throws Exception {
        FragmentCloseChainBinding chain = openChain();
        // The server marks 1008 changed after the screen has loaded, so the app meets the change
        // only when it refuses.
        server.updateTrip(1008, "{\"is_changed\":true}");
        chain.cancelButton.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(app().getString(R.string.dialog_group_trip_cancellation_this_time_message),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // Trip 1008 stays at status 2.
        assertEquals(2, server.trip(1008).get("status").getAsInt());
    }

    /** The chain's passenger figure (its address rows hold views of the same ids, so the row's own child is taken). */
    private static TextView passengers(FragmentCloseChainBinding chain) {
        // Scans only the direct children of the list root. If none has the id babySeadLayout the
        // helper returns null, and the assert then fails on a NullPointerException.
        ViewGroup list = chain.itemChainList.getRoot();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).getId() == R.id.babySeadLayout) return list.getChildAt(i).findViewById(R.id.amountPassenger);
        }
        return null;
    }

    /** The colours of the chain's address rows (not the links between trips): one per trip. */
    private static Set<Integer> addressColours(FragmentCloseChainBinding chain) {
        Set<Integer> colours = new HashSet<>();
        // The chainAddress children mix address rows and links between trips. Only rows with an
        // addressTitle count, and only a ColorDrawable background gives a colour.
        for (int i = 0; i < chain.itemChainList.chainAddress.getChildCount(); i++) {
            View row = chain.itemChainList.chainAddress.getChildAt(i);
            View line = row.findViewById(R.id.lineViewTop);
            if (row.findViewById(R.id.addressTitle) != null && line.getBackground() instanceof ColorDrawable) {
                colours.add(((ColorDrawable) line.getBackground()).getColor());
            }
        }
        return colours;
    }
}
