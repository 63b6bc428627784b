package com.lorlelio.driver3.background;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.lorlelio.driver3.R;
import com.lorlelio.driver3.view.activity.DetailChatMapActivity;
import com.lorlelio.driver3.view.activity.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

/** A trip starting within 3 h that is not confirmed yet raises the alert; accepting confirms and opens it, and the next trip alerts in turn. */
public class TripAlarmJobTest extends BackgroundTestBase {

    private AlertDialog alert() {
        return ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()
                ? (AlertDialog) ShadowDialog.getLatestDialog() : null;
    }

    @After
    public void defaultRemoteConfig() {
        System.clearProperty("remote.config");
    }

    @Test
    public void alertForTheNextTripIsAcceptedAndOpensIt() throws Exception {
        server.updateTrip(1001, "{\"start_time\":\"now+1h\"}"); // status 1, the nearest of the next 3 h
        // Remote config has the list synced every 5 s; the alarm looks at the stored trips on each sync.
        File config = File.createTempFile("remote_config", ".properties");
        config.deleteOnExit();
        Files.write(config.toPath(), (new String(Files.readAllBytes(Paths.get("stubs/resources/firebase_remote_config.properties")), StandardCharsets.UTF_8)
                .replace("driver_list_autoupdate_timer=300", "driver_list_autoupdate_timer=5")).getBytes(StandardCharsets.UTF_8));
        System.setProperty("remote.config", config.getPath());
        ShadowSystemClock.advanceBy(Duration.ofSeconds(10)); // the app's last fetch is old enough to fetch again
        signIn(LOGIN);
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        // The driver starts the app (it fetches the config and the trips), looks at trip 1002 and leaves.
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> app().getAppComponent().getSignInSharedPref().getDriverId() == 101);
        ActivityController<DetailChatMapActivity> seen = Robolectric.buildActivity(DetailChatMapActivity.class,
                new Intent(app(), DetailChatMapActivity.class).putExtra("TRIP_ID_TAG", 1002L)).setup();
        waitFor(() -> server.requestLog().contains("GET /driver/trips/1002 200"));
        seen.pause().stop().destroy();
        first.pause().stop().destroy();

        // The app is opened again and the list syncs.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> alert() != null);
        assertEquals(app().getString(R.string.notification_alert_trip_title),
                ((TextView) alert().findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(1001L, shadowOf(main).getNextStartedActivity().getLongExtra("TRIP_ID_TAG", -1));
        waitFor(() -> !server.statusChanges().isEmpty());
        assertEquals(1001, server.statusChanges().get(0).get("trip_id").getAsLong());
        assertEquals(2, server.statusChanges().get(0).get("to").getAsInt());
        assertEquals(2, server.trip(1002).get("status").getAsInt());

        // The first alert went away when confirmed, so the next trip within 3 h (1003) raises its own
        // (a sync answered before 1001's new status came back may alert 1001 once more).
        long[] opened = {1001};
        waitFor(() -> {
            if (alert() != null) alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            Intent next = shadowOf(main).getNextStartedActivity();
            if (next != null) opened[0] = next.getLongExtra("TRIP_ID_TAG", -1);
            return opened[0] == 1003;
        });
    }
}
