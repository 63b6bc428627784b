/*
 * Checks each way the app reaches a support phone: the drawer item and the toolbar menu, the
 * dialog shown to a blocked driver, and the trip screen's dispatcher menu. A @Before step makes
 * the device a GSM phone on a German network and registers a dialer activity for ACTION_DIAL on
 * tel: URIs. The dial intent can then be started and read back from the activity's shadow.
 */
package com.lorlelio.driver3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.telephony.TelephonyManager;

import com.lorlelio.driver3.view.activity.DetailChatMapActivity;
import com.lorlelio.driver3.view.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

/** The phones dialog from the drawer, the toolbar and the blocked-driver dialog dials the regional support number. */
public class CallSupportJobTest extends MainScreenTestBase {
    /** PhoneManager's number for Germany, where the device's GSM network is. */
    private static final String SUPPORT_DE = "+1 555 010 0003";

    @Before
    public void deviceInGermanyWithADialer() {
        // The shadow's network country de is what selects the German support number, SUPPORT_DE.
        TelephonyManager telephony = app().getSystemService(TelephonyManager.class);
        shadowOf(telephony).setPhoneType(TelephonyManager.PHONE_TYPE_GSM);
        shadowOf(telephony).setNetworkCountryIso("de");
        // Registers an activity matching ACTION_DIAL with the default category and the tel scheme,
        // so the package manager resolves a dialer for that intent.
        ComponentName dialer = new ComponentName("com.example.dialer", "com.example.dialer.DialActivity");
        ShadowPackageManager packages = shadowOf(app().getPackageManager());
        packages.addActivityIfNotPresent(dialer);
        IntentFilter dial = new IntentFilter(Intent.ACTION_DIAL);
        dial.addCategory(Intent.CATEGORY_DEFAULT);
        dial.addDataScheme("tel");
        packages.addIntentFilterForActivity(dialer, dial);
    }

    @Test
    public void drawerAndToolbarShowTheSupportPhoneAndDialIt() throws Exception {
        MainActivity main = openMain(LOGIN);
        main.findViewById(R.id.item_phone).performClick();
        // waitForDialog returns the dialog showing this text.
        Dialog phones = waitForDialog(SUPPORT_DE);
        phones.findViewById(R.id.support_phone).performClick();
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + SUPPORT_DE, dial.getDataString());
        phones.dismiss();

        // The toolbar's dispatcher item must open a new dialog, not bring back the one dismissed
        // above.
        shadowOf(main).clickMenuItem(R.id.actionbar_menu_dispatcher);
        assertNotSame(phones, waitForDialog(SUPPORT_DE));
    }

    @Test
    public void blockedDriverDialogCallsSupport() throws Exception {
        MainActivity main = openMain("79031112233");
        waitFor(() -> app().getAppComponent().getSignInSharedPref().getDriver() != null);
        // Counting trip fetches so far lets the wait below notice only the fetch that the tap
        // starts.
        int fetches = requests("GET /driver/trips 200");
        main.findViewById(R.id.item_order_list).performClick();
        waitFor(() -> tripsFetchedSince(fetches));
        // Takes the activity through pause, stop, restart and resume before looking for the
        // blocked dialog.
        mainScreen.pause().stop().restart().resume();

        Dialog blocked = waitForDialog("Your account is blocked. Please contact the dispatcher.");
        blocked.findViewById(R.id.callSupportContainer).performClick();
        // The call row of the blocked dialog leads to the same phones dialog, whose number is then
        // dialled.
        waitForDialog(SUPPORT_DE).findViewById(R.id.support_phone).performClick();
        assertEquals("tel:" + SUPPORT_DE, shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void tripScreenDispatcherButtonDialsTheTripsDispatcher() throws Exception {
        openMain(LOGIN);
        DetailChatMapActivity trip = Robolectric.buildActivity(DetailChatMapActivity.class,
                new Intent(app(), DetailChatMapActivity.class).putExtra("TRIP_ID_TAG", 1002L)).setup().get();
        waitFor(() -> {   // the dispatcher's number shows once the screen holds the dispatcher it fetched
            // The menu click is repeated on each poll, so every attempt opens a fresh dialog and
            // checks the latest one.
            shadowOf(trip).clickMenuItem(R.id.actionbar_menu_dispatcher);
            return latestDialogShows("+493012345678");
        });
        // The coordinator_phone row dials the dispatcher's number.
        ShadowDialog.getLatestDialog().findViewById(R.id.coordinator_phone).performClick();
        assertEquals("tel:+493012345678", shadowOf(trip).getNextStartedActivity().getDataString());
    }
}
