/*
 * Drives the archive tab of the main screen against the test server's seeded trips. Each test
 * opens the archive through ArchiveTestBase, switches its filter and waits for a given row count.
 * It then reads rows by adapter position, where 0 is the totals header and 1 onward are trips,
 * newest first. The first test follows a payment made on the trip screen back into its archive row
 * through the activity result. The second checks that the period dates are saved in the sign-in
 * preferences and reloaded. The third edits the seed before loading to cover a zero total and
 * empty addresses.
 */
package com.lorlelio.driver3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlelio.driver3.core.api.dto.Payment;
import com.lorlelio.driver3.databinding.ItemArchiveOrderBinding;
import com.lorlelio.driver3.model.ArchiveFilter;
import com.lorlelio.driver3.view.activity.DetailChatMapActivity;
import com.lorlelio.driver3.view.dialog.InputMoneyBottomDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Calendar;

/** The archive tab: payment totals, finished trips newest first with their pay state, date filters. */
public class ArchiveJobTest extends ArchiveTestBase {

    @Test
    public void archiveShowsTotalsAndTripsNewestFirstAndAPaymentMadeOnTheTripScreenUpdatesItsRow() throws Exception {
        // The Today filter shows one trip; the seven-day button then widens the list to all five
        // seeded trips.
        openArchive(1);
        archive().getView().findViewById(R.id.sevenDayFilterButton).performClick();
        waitForTrips(5);
        assertEquals("2 rides", ((TextView) row(0).findViewById(R.id.countTrips)).getText().toString());
        // Totals per currency: 52 euro on the first line, then, after a newline, a left-to-right
        // mark and a plus sign, the ruble sum.
        assertEquals("52 \u20ac\n\u200e+ 2,800 \u20bd", ((TextView) row(0).findViewById(R.id.countMoney)).getText().toString());
        // 905 (today, unpaid), 902 (entered, not confirmed), 901 (paid), 903 and 904 (cancelled).
        String[] origins = {"Alexanderplatz 7", "BER Airport, Terminal 1", "Alexanderplatz 7",
                "Berlin Hauptbahnhof, Europaplatz 1", "Hotel Spreeblick, Friedrichstrasse 120"};
        // Position i + 1 skips the header row.
        for (int i = 0; i < origins.length; i++) {
            assertEquals(origins[i], trip(i + 1).originAddressView.getText().toString());
        }
        // Each pay state has its own view: a pay button when unpaid, the entered amount when not
        // confirmed, a done icon when paid, and a cancelled label.
        assertEquals(View.VISIBLE, trip(1).payButton.getVisibility());
        assertEquals("2,800 \u20bd", trip(2).textPaymentValue.getText().toString());
        assertEquals(View.VISIBLE, trip(3).iconPayDone.getVisibility());
        assertEquals(View.VISIBLE, trip(4).textCancelled.getVisibility());
        assertEquals(View.VISIBLE, trip(5).textCancelled.getVisibility());

        // The trip screen of 905 asks for the unpaid amount (the driver's cost, 32) and hands the payment back.
        row(1).performClick();
        // The row click starts the trip screen through the main activity, so the intent is read
        // from its shadow; TRIP_ID_TAG carries the trip id as a Long.
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(905L, open.getSerializableExtra("TRIP_ID_TAG"));
        DetailChatMapActivity screen = Robolectric.buildActivity(DetailChatMapActivity.class, open).setup().get();
        // The test polls until the amount sheet appears on the trip screen.
        waitFor(() -> moneyDialog(screen) != null);
        TextView amount = moneyDialog(screen).getView().findViewById(R.id.editTextCurrency);
        assertEquals("32", amount.getText().toString());
        moneyDialog(screen).getView().findViewById(R.id.saveButton).performClick();
        // All three must hold: the server stored 32.00 for payment 3, the screen set a result, and
        // that result's Payment carries an amount. Finishing the screen on the server check alone
        // could come before the result exists.
        waitFor(() -> "\"32.00\"".equals(server.payment(3).get("amount").toString())
                && shadowOf(screen).getResultIntent() != null
                && ((Payment) shadowOf(screen).getResultIntent().getSerializableExtra("payment_of_archive")).getAmount() != null);
        screen.finish();
        // Robolectric does not pass results between activities by itself, so the main screen is
        // handed the trip screen's result the way the system would after finish.
        shadowOf(main).receiveResult(open, Activity.RESULT_OK, shadowOf(screen).getResultIntent());

        // After the result the row shows 32 euro. The pay button becomes INVISIBLE rather than
        // GONE, so it still takes its space in the row.
        waitFor(() -> "32 \u20ac".equals(trip(1).textPaymentValue.getText().toString())
                && trip(1).textPaymentValue.getVisibility() == View.VISIBLE);
        assertEquals(View.INVISIBLE, trip(1).payButton.getVisibility());
        // The header count rises from 2 to 3 with the new payment.
        waitFor(() -> "3 rides".equals(((TextView) row(0).findViewById(R.id.countTrips)).getText().toString()));
    }

    @Test
    public void periodFilterReloadsWithItsTwoDates() throws Exception {
        openArchive(1);
        archive().getView().findViewById(R.id.periodDayFilterButton).performClick();
        waitForTrips(5);
        // Three days back as the start reloads the list with 4 trips. The picker's minimum date
        // must lie within a minute of two months ago, because the test reads the clock a moment
        // after the app does.
        DatePickerDialog from = pick(R.id.periodFrom, 3);
        Calendar twoMonthsBack = Calendar.getInstance();
        twoMonthsBack.add(Calendar.MONTH, -2);
        assertTrue(Math.abs(from.getDatePicker().getMinDate() - twoMonthsBack.getTimeInMillis()) < 60000);
        waitForTrips(4);
        // One day back as the end narrows the list to 3 trips.
        pick(R.id.periodTo, 1);
        waitForTrips(3);

        // The filter stores dates as text: the start day begins at 00:00:00 and the end day closes
        // at 23:59:59, so both days count in full.
        ArchiveFilter filter = app().getAppComponent().getSignInSharedPref().getFilter();
        assertEquals(day(3) + " 00:00:00", filter.getStartTimeFrom());
        assertEquals(day(1) + " 23:59:59", filter.getStartTimeTo());
        // The server gave what lies between those dates: 902, 901 and 903, and their payments' totals.
        assertEquals("BER Airport, Terminal 1", trip(1).originAddressView.getText().toString());
        assertEquals("Berlin Hauptbahnhof, Europaplatz 1", trip(3).originAddressView.getText().toString());
        assertEquals("52 \u20ac\n\u200e+ 2,800 \u20bd", ((TextView) row(0).findViewById(R.id.countMoney)).getText().toString());

        // Opened again, the archive shows the saved dates: a new "to" date keeps the saved "from".
        main.findViewById(R.id.bottom_nav_list).performClick();
        // Waiting until the old fragment is gone keeps waitForTrips from reading it instead of the
        // new one.
        waitFor(() -> archive() == null);
        main.findViewById(R.id.bottom_nav_archive).performClick();
        waitForTrips(3);
        // Two days back as the new end drops the list to 2 trips, while the saved start stays.
        pick(R.id.periodTo, 2);
        waitForTrips(2);
        filter = app().getAppComponent().getSignInSharedPref().getFilter();
        assertEquals(day(3) + " 00:00:00", filter.getStartTimeFrom());
        assertEquals(day(2) + " 23:59:59", filter.getStartTimeTo());
    }

    /** A currency with no sum between two others, and a trip whose routes have no address. */
    @Test
    public void aZeroTotalBetweenTwoSumsKeepsTheirSeparatorAndARowWithoutAddressesShowsNoOrigin() throws Exception {
        // The seed is read as text and changed by exact string replacement before the server loads
        // it. Each search string must match the seed's JSON exactly, spacing and key order
        // included; if it doesn't, nothing is replaced and no error is raised.
        String seed = new String(Files.readAllBytes(Paths.get("stubs/seed.json")), StandardCharsets.UTF_8);
        // The payment of 904 moves to GBP with no amount, which gives a currency whose sum is
        // zero; routes 35 and 36 lose their addresses.
        server.load(new StringReader(seed
                .replace("\"object_id\":904,\"amount\":null,\"created_at\":\"now-5d\",\"paid_at\":null,\"trip_currency\":\"EUR\"",
                        "\"object_id\":904,\"amount\":null,\"created_at\":\"now-5d\",\"paid_at\":null,\"trip_currency\":\"GBP\"")
                .replace("{\"id\":35,\"address\":\"Hotel Spreeblick, Friedrichstrasse 120\"", "{\"id\":35,\"address\":\"\"")
                .replace("{\"id\":36,\"address\":\"BER Airport, Terminal 1\"", "{\"id\":36,\"address\":\"\"")));
        openArchive(1);
        archive().getView().findViewById(R.id.sevenDayFilterButton).performClick();
        waitForTrips(5);
        // The header line matches the one from the plain seed: the zero GBP total adds nothing,
        // and the euro and ruble sums keep their separator.
        assertEquals("52 \u20ac\n\u200e+ 2,800 \u20bd", ((TextView) row(0).findViewById(R.id.countMoney)).getText().toString());

        // The row of 905 is bound to 904 (position 5), as a recycled row is.
        RecyclerView.ViewHolder recycled = list().getChildViewHolder(row(1));
        ((RecyclerView.Adapter) ((ConcatAdapter) list().getAdapter()).getAdapters().get(0)).bindViewHolder(recycled, 5);
        // An empty origin must show as empty text, with nothing left from the address of trip 905.
        assertEquals("", ItemArchiveOrderBinding.bind(recycled.itemView).originAddressView.getText().toString());
    }

    /**
     * Binds the archive row layout onto a laid-out row; position 0 is the header, not a trip row.
     */
    private ItemArchiveOrderBinding trip(int position) {
        return ItemArchiveOrderBinding.bind(row(position));
    }

    /**
     * Returns the last InputMoneyBottomDialog that already has a view, or null while there is
     * none; callers poll it until the sheet is up.
     */
    private static InputMoneyBottomDialog moneyDialog(DetailChatMapActivity screen) {
        InputMoneyBottomDialog shown = null;
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof InputMoneyBottomDialog && f.getView() != null) shown = (InputMoneyBottomDialog) f;
        }
        return shown;
    }

    /** Picks the date so many days back in the period field's date picker. */
    private DatePickerDialog pick(int field, int daysBack) {
        // The period field is a compound view; the click goes to its inner date view, which opens
        // the picker.
        archive().getView().findViewById(field).findViewById(R.id.date).performClick();
        // The picker is the newest dialog shown.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_YEAR, -daysBack);
        // Sets today minus daysBack (with 3, the day three days before now) and confirms with the
        // positive button, which triggers the reload.
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return picker;
    }

    /**
     * Formats the day that many days back in the app's date format, the text the filter stores
     * before its time part.
     */
    private static String day(int daysBack) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_YEAR, -daysBack);
        return AppConfig.sdf.format(day.getTime());
    }
}
