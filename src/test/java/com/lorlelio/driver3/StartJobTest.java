package com.lorlelio.driver3;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.lorlelio.driver3.view.activity.LoginActivity;
import com.lorlelio.driver3.view.activity.MainActivity;
import com.lorlelio.driver3.view.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** J1: the launcher routes to login without a session and to the main screen with one. */
public class StartJobTest extends ServerTestBase {

    @Test
    public void withoutSessionSplashOpensLogin() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void withSessionSplashOpensMainAndForwardsPushExtras() throws Exception {
        signIn(LOGIN);
        Intent launch = new Intent(app(), SplashActivity.class).putExtra("pushwoosh_trip_id", 1002L);
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, launch).setup();
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1002L, next.getLongExtra("TRIP_ID_TAG", -1));
    }
}
