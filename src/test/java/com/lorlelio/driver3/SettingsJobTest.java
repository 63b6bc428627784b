/*
 * Drives the screens reached from the main screen's drawer against the test server. It checks the
 * version label, that clearing the cache refetches and re-stores the nine trips, and the three
 * outcomes of the update check: an update dialog, a blocked-driver dialog and an up-to-date toast.
 * Robolectric does not launch the next screen by itself, so each test reads the intent its
 * previous screen started and builds that activity from it. Request counts from the server log are
 * taken before an action, so later waits compare against that baseline rather than a fixed number.
 */
package com.lorlelio.driver3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.lorlelio.driver3.model.Trip;
import com.lorlelio.driver3.view.activity.AboutActivity;
import com.lorlelio.driver3.view.activity.MainActivity;
import com.lorlelio.driver3.view.activity.SettingsActivity;
import com.lorlelio.driver3.view.dialog.BlockedDriverDialog;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/** About and Settings from the drawer; clear cache; check update (update dialog, blocked driver, up to date). */
public class SettingsJobTest extends MainScreenTestBase {

    @Test
    public void drawerOpensAboutAndSettingsWhereClearCacheFetchesTheTripsAgain() throws Exception {
        MainActivity main = openMain(LOGIN);
        main.findViewById(R.id.item_about).performClick();
        Intent about = shadowOf(main).getNextStartedActivity();
        assertEquals(AboutActivity.class.getName(), about.getComponent().getClassName());
        AboutActivity aboutScreen = Robolectric.buildActivity(AboutActivity.class, about).setup().get();
        // The build in brackets, 126, sits below both the 127 that the update test advertises and
        // the minimum of 130 it sets.
        assertEquals("Version 1.099(126)", ((TextView) aboutScreen.findViewById(R.id.version)).getText().toString());

        SettingsActivity settings = openSettings(main);
        // Clearing the cache is checked only once Room holds the full list, so the nine stored
        // trips are awaited first.
        waitFor(() -> storedTrips() == 9);
        // Baseline of successful trip fetches; the wait after the click needs a fetch beyond it.
        int fetches = requests("GET /driver/trips 200");
        settings.findViewById(R.id.clear_cache_button).performClick();
        assertEquals(app().getString(R.string.clear_cache_done), toastText());
        // The toast is shown synchronously, but the refetch and the storing run later, so both a
        // new fetch and nine rows again are polled for.
        waitFor(() -> tripsFetchedSince(fetches) && storedTrips() == 9);
    }

    @Test
    public void checkUpdateWithANewerBuildOnTheServerShowsTheUpdateDialog() throws Exception {
        // Remote config advertises build 127, one above the installed 126.
        remoteConfig("latest_app_version=127");
        signIn(LOGIN);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Opening settings already sends one version request, before any click.
        waitFor(() -> requests("GET /drivers/get-actual-app-version 200") == 1);

        // The seed is reloaded with min_allow_build raised from 120 to 130, above the installed
        // build, and the driver signs in again so that the next check meets the new server state.
        String seed = new String(Files.readAllBytes(Paths.get("stubs/seed.json")), StandardCharsets.UTF_8);
        server.load(new StringReader(seed.replace("\"min_allow_build\":120", "\"min_allow_build\":130")));
        signIn(LOGIN);
        settings.findViewById(R.id.check_update).performClick();
        Dialog update = waitForDialog("Update the app");
        assertTrue(texts(update.getWindow().getDecorView()).contains("A new version of the app is out.\n\nUpdate it to go on working."));
        // Tapping update must start a view of the app's store page, which is checked through its
        // data string.
        update.findViewById(R.id.tv_update).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.lorlelio.driver3",
                shadowOf(settings).getNextStartedActivity().getDataString());
    }

    @Test
    public void checkUpdateForABlockedDriverShowsTheBlockedDialog() throws Exception {
        // The test expects this login's driver to be blocked; the driver saved in shared prefs is
        // awaited before settings open.
        MainActivity main = openMain("79031112233");
        waitFor(() -> app().getAppComponent().getSignInSharedPref().getDriver() != null);
        SettingsActivity settings = openSettings(main);
        int fetches = requests("GET /driver/trips 200");
        // The update check is clicked only after this forced trip refetch has completed.
        settings.findViewById(R.id.clear_cache_button).performClick();
        waitFor(() -> tripsFetchedSince(fetches));

        settings.findViewById(R.id.check_update).performClick();
        Dialog blocked = waitForDialog("Access closed");
        String shown = texts(blocked.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Your account is blocked. Please contact the dispatcher.") && shown.contains("3.10"));
        // The blocked notice must come from a BlockedDriverDialog fragment, not just from any
        // dialog with the same text.
        assertTrue(settings.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof BlockedDriverDialog));
    }

    @Test
    public void checkUpdateForAnUnblockedDriverOnTheLatestBuildSaysUpToDate() throws Exception {
        SettingsActivity settings = openSettings(openMain("447700900123"));
        int checks = requests("GET /drivers/get-actual-app-version 200");
        settings.findViewById(R.id.check_update).performClick();
        // The click must cause a version request beyond the baseline and leave the not-need-update
        // toast showing.
        waitFor(() -> requests("GET /drivers/get-actual-app-version 200") > checks
                && app().getString(R.string.not_need_update).equals(toastText()));
    }

    /**
     * Clicks the drawer's settings item and builds SettingsActivity from the intent it started,
     * failing if another screen was started.
     */
    private SettingsActivity openSettings(MainActivity main) {
        main.findViewById(R.id.item_settings).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(SettingsActivity.class, next).setup().get();
    }

    /** The current trips Room holds, read as the main screen reads them. */
    private int storedTrips() {
        // Only the first emission of active trips is taken, and the method polls until the
        // subscriber has set it. An empty list still counts as set, so with no rows the method
        // returns zero rather than waiting forever.
        AtomicReference<List<Trip>> rows = new AtomicReference<>();
        app().getOrderListVM().observeActiveTrips().firstElement().subscribe(rows::set);
        waitFor(() -> rows.get() != null);
        return rows.get().size();
    }
}
