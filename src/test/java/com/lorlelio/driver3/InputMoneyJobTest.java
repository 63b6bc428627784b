/*
 * Tests the amount sheet that an archive row's pay button opens. openPayment opens the archive on
 * today's single trip, taps its pay button and waits for the sheet; sheet() finds it among the
 * main screen's fragments once it has a view. type() inserts the characters one at a time at the
 * cursor, so the field's formatting runs after each key. The tests cover a save with no network
 * that completes once the network returns, a save with the server gone, and the formatting rules.
 */
package com.lorlelio.driver3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.lorlelio.driver3.databinding.ItemArchiveOrderBinding;
import com.lorlelio.driver3.view.dialog.InputMoneyBottomDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowNetworkInfo;

/** The pay button of an archive row asks for the amount and saves it for that payment. */
public class InputMoneyJobTest extends ArchiveTestBase {

    /** Today's trip 905 has an open payment (id 3); its pay button opens the amount sheet. */
    private InputMoneyBottomDialog openPayment() throws Exception {
        openArchive(1);
        ItemArchiveOrderBinding.bind(row(1)).payButton.performClick();
        waitFor(() -> sheet() != null);
        return sheet();
    }

    private InputMoneyBottomDialog sheet() {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof InputMoneyBottomDialog && f.getView() != null) return (InputMoneyBottomDialog) f;
        }
        return null;
    }

    /** Types the text one key at a time, as the keyboard does. */
    private static void type(EditText field, String keys) {
        // Each character goes in at getSelectionEnd, so any change the formatting makes to the
        // cursor applies to the next key.
        for (char c : keys.toCharArray()) field.getText().insert(field.getSelectionEnd(), String.valueOf(c));
    }

    @Test
    public void anAmountSavedWithoutNetworkWaitsForItAndThenMarksTheRowPaid() throws Exception {
        InputMoneyBottomDialog sheet = openPayment();
        ConnectivityManager connectivity = app().getSystemService(ConnectivityManager.class);
        // The current network is kept so it can be restored later.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // A null active network makes ConnectivityManager report the device as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        type(sheet.getView().findViewById(R.id.editTextCurrency), "1234.5");
        sheet.getView().findViewById(R.id.saveButton).performClick();
        // The toast shows while the server still has no amount for payment 3.
        waitFor(() -> app().getString(R.string.no_internet_connection).equals(toastText()));
        assertTrue(server.payment(3).get("amount").isJsonNull());

        shadowOf(connectivity).setActiveNetworkInfo(online);
        // Restoring the network is not enough; the CONNECTIVITY_ACTION broadcast is what tells the
        // app the network is back.
        app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // The save then goes through, and the sheet closes once it has.
        waitFor(() -> !server.payment(3).get("amount").isJsonNull() && sheet() == null);
        // The typed 1234.5 is stored with two decimals.
        assertEquals("1234.50", server.payment(3).get("amount").getAsString());
        // The row shows the amount grouped, as 1,234.5 euro.
        waitFor(() -> "1,234.5 \u20ac".equals(ItemArchiveOrderBinding.bind(row(1)).textPaymentValue.getText().toString()));
        assertEquals(View.INVISIBLE, ItemArchiveOrderBinding.bind(row(1)).payButton.getVisibility());
    }

    @Test
    public void anAmountSavedWhileTheServerCantBeReachedSaysThereIsNoConnection() throws Exception {
        InputMoneyBottomDialog sheet = openPayment();
        // With the server stopped, the device still has a network but nothing answers, which must
        // give the same no-connection toast.
        server.stop();
        server = null;
        type(sheet.getView().findViewById(R.id.editTextCurrency), "10");
        sheet.getView().findViewById(R.id.saveButton).performClick();
        waitFor(() -> app().getString(R.string.no_internet_connection).equals(toastText()));
    }

    @Test
    public void theAmountIsFormattedAsTyped() throws Exception {
        EditText amount = openPayment().getView().findViewById(R.id.editTextCurrency);
        // Each pair is what is typed and what the field must then show.
        String[][] typedShown = {
                {"1234567", "1,234,567"},     // the whole part is grouped
                {"1234.567", "1,234.56"},     // at most two fraction digits
                {".5", "0.5"},                // a leading separator gets its zero
                {"12,5", "125"},              // the locale's grouping mark typed is dropped
                {"1.2.3", "1.23"},            // only the first separator counts
        };
        for (String[] c : typedShown) {
            // Cleared between cases, so each one starts from an empty field.
            amount.setText("");
            type(amount, c[0]);
            // c[0] is the assert message, which names the input that failed.
            assertEquals(c[0], c[1], amount.getText().toString());
        }
    }
}
