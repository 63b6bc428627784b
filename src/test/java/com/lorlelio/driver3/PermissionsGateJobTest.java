/*
 * Signs in without granting background location and checks that the main screen shows
 * PermissionsFragment with the bottom navigation hidden. Turning on the switch and confirming its
 * dialog starts this app's details settings for a result. When the permission is granted while the
 * activity is stopped and the result comes back, OrderListFragment and the navigation return.
 */
package com.lorlelio.driver3;

import static android.Manifest.permission.ACCESS_BACKGROUND_LOCATION;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lorlelio.driver3.view.activity.MainActivity;
import com.lorlelio.driver3.view.fragment.OrderListFragment;
import com.lorlelio.driver3.view.fragment.PermissionsFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** Without background location (API 29+) the main screen holds the permission page until it is granted. */
public class PermissionsGateJobTest extends ServerTestBase {

    @Test
    public void permissionPageOpensAppSettingsAndGrantReturnsToTheList() throws Exception {
        signIn(LOGIN);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = main.get();
        // isResumed makes sure the fragment's views are in place before the text is read.
        waitFor(() -> content(activity) instanceof PermissionsFragment && content(activity).isResumed());
        View bottomNav = activity.findViewById(R.id.bottom_navigation_view);
        assertEquals(View.GONE, bottomNav.getVisibility());
        String text = ((TextView) activity.findViewById(R.id.permissionText)).getText().toString();
        assertTrue(text, text.contains(" your location even when ") && text.contains(" Allow all the time in "));

        ((CompoundButton) activity.findViewById(R.id.switchView)).setChecked(true);
        // The switch opens an alert, and its positive button launches settings.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the looper runs the queued start for result.
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + activity.getPackageName(), settings.getDataString());

        // The lifecycle goes as when the user leaves for settings: pause and stop, permission
        // granted, restart, result delivered, then resume.
        main.pause().stop();
        shadowOf(app()).grantPermissions(ACCESS_BACKGROUND_LOCATION);
        main.restart();
        // Settings answers with a cancelled result, so only the newly granted permission can move
        // the screen on.
        shadowOf(activity).receiveResult(settings, Activity.RESULT_CANCELED, null);
        main.resume();
        waitFor(() -> content(activity) instanceof OrderListFragment);
        assertEquals(View.VISIBLE, bottomNav.getVisibility());
        assertTrue(activity.findViewById(R.id.toolbar).isShown());
    }

    private static Fragment content(MainActivity activity) {
        // content_frame holds the screen's current page.
        return activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }
}
