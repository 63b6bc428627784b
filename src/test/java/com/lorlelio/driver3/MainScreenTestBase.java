package com.lorlelio.driver3;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.widget.TextView;

import com.lorlelio.driver3.view.activity.MainActivity;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.regex.Matcher;

/** A signed-in driver on the main screen (all location permissions granted), with readers of what it shows. */
abstract class MainScreenTestBase extends ServerTestBase {
    protected ActivityController<MainActivity> mainScreen;

    @After
    public void dropRemoteConfig() {
        System.clearProperty("remote.config");
    }

    /** Signs in and opens the main screen once the trips are fetched. */
    protected MainActivity openMain(String login) throws Exception {
        signIn(login);
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        mainScreen = Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> tripsFetchedSince(0));
        return mainScreen.get();
    }

    /** Serves remote config from the stand-in's settings file with these lines changed; fetches older than 2 s are redone. */
    protected void remoteConfig(String... lines) throws Exception {
        String text = new String(Files.readAllBytes(Paths.get("stubs/resources/firebase_remote_config.properties")), StandardCharsets.UTF_8);
        for (String line : lines) text = text.replaceAll("(?m)^" + line.substring(0, line.indexOf('=') + 1) + ".*$", Matcher.quoteReplacement(line));
        File file = File.createTempFile("remote_config", ".properties");
        file.deleteOnExit();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        System.setProperty("remote.config", file.getPath());
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
    }

    protected static String toastText() {
        if (ShadowToast.getLatestToast() == null) return null;
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.text)).getText().toString();
    }

    /** Whether the dialog shown last is showing and shows the given text. */
    protected static boolean latestDialogShows(String text) {
        return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(text);
    }

    /** The dialog shown last, once it shows the given text. */
    protected static Dialog waitForDialog(String text) {
        waitFor(() -> latestDialogShows(text));
        return ShadowDialog.getLatestDialog();
    }
}
