/*
 * Checks the warnings the main screen raises from device state, from a remote config message and
 * from a device clock that disagrees with the server's. Device state is changed through
 * Robolectric shadows of the connectivity, location and notification managers. Each expected
 * warning is polled for, either as text in the window or as a dialog. The server clock that one
 * test shifts is reset after every test so the offset cannot carry into the next test.
 */
package com.lorlelio.driver3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;

import com.lorlelio.driver3.view.activity.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Clock;
import java.time.Duration;

/** App-wide warnings from the device state, the remote service message and a wrong device clock. */
public class WarningsJobTest extends MainScreenTestBase {

    @After
    public void serverClockBack() {
        server.setClock(null);
    }

    @Test
    public void noInternetGpsOffAndNotificationsOffAreShownAsTheDeviceChanges() throws Exception {
        MainActivity main = openMain(LOGIN);
        ConnectivityManager connectivity = app().getSystemService(ConnectivityManager.class);
        // The active network is kept so it can be restored; if it stayed null the internet warning
        // would remain and the final assertFalse would fail.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // Changing the shadow alone sends nothing; this connectivity broadcast is what the app
        // receives.
        app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        waitFor(() -> texts(main.getWindow().getDecorView()).contains(app().getString(R.string.dialog_internet_warning)));

        shadowOf(connectivity).setActiveNetworkInfo(network);
        LocationManager location = app().getSystemService(LocationManager.class);
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        Dialog gps = waitForDialog(app().getString(R.string.dialog_gps_warning));

        // Notifications are turned off before GPS comes back, so once the GPS dialog closes, the
        // notification warning is the one expected on screen.
        shadowOf(app().getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        waitFor(() -> !gps.isShowing()
                && texts(main.getWindow().getDecorView()).contains(app().getString(R.string.dialog_notification_warning)));
        assertFalse(texts(main.getWindow().getDecorView()).contains(app().getString(R.string.dialog_internet_warning)));
    }

    @Test
    public void remoteServiceMessageIsShownInASnackbar() throws Exception {
        remoteConfig("driver_en_error_app_notification=Planned maintenance tonight, 23:00-01:00 UTC.");
        MainActivity main = openMain(LOGIN);
        waitFor(() -> texts(main.getWindow().getDecorView()).contains("Planned maintenance tonight, 23:00-01:00 UTC."));
    }

    @Test
    public void deviceClockAnHourOffTheServersShowsTheWrongTimeWarningOnSelfAssignment() throws Exception {
        // The server's clock runs one hour ahead of the device's, so the two disagree when the
        // driver asks for self-assignment.
        server.setClock(Clock.offset(Clock.systemUTC(), Duration.ofHours(1)));
        MainActivity main = ArchiveTestBase.settledMain(this);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(52.5219);
        here.setLongitude(13.4132);
        here.setTime(System.currentTimeMillis());
        shadowOf(app().getSystemService(LocationManager.class)).simulateLocation(here);

        main.findViewById(R.id.buttonGetRide).performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && texts(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView()).contains(app().getString(R.string.snackbar_wrong_offset)));
        // The warning must come with exactly one self-assignment request rejected with 400.
        assertEquals(1, requests("GET /driver/trips/selfassignment-list 400"));
        AlertDialog wrongTime = ShadowAlertDialog.getLatestAlertDialog();
        wrongTime.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The button click posts work to the main looper; idling it runs that work before the
        // started activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The positive button must open the system date settings.
        assertEquals(Settings.ACTION_DATE_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());
    }
}
