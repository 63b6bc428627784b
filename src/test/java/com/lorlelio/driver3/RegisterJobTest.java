/*
 * Opens login through splash, taps registration and checks that it starts MeetingPointActivity,
 * whose web view loads the sign-up page. The test calls the web view client's onPageStarted with
 * the site's root page, as if the form were sent. The success panel then shows, and its button
 * finishes the activity.
 */
package com.lorlelio.driver3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.lorlelio.driver3.view.activity.LoginActivity;
import com.lorlelio.driver3.view.activity.MeetingPointActivity;
import com.lorlelio.driver3.view.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Without Telegram, registration opens the sign-up page; reaching the site's root shows the success panel. */
public class RegisterJobTest extends ServerTestBase {

    @Test
    public void registrationPageEndsOnTheSuccessPanel() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        login.findViewById(R.id.buttonRegistration).performClick();
        // The application's shadow records activity starts from any context, this click included.
        Intent page = shadowOf(app()).getNextStartedActivity();
        assertEquals(MeetingPointActivity.class.getName(), page.getComponent().getClassName());

        MeetingPointActivity meeting = Robolectric.buildActivity(MeetingPointActivity.class, page).setup().get();
        WebView web = meeting.findViewById(R.id.meeting_web_view);
        assertEquals("https://taxi-service.example/chauffeur?appdriver", shadowOf(web).getLastLoadedUrl());
        // The form is sent and the site moves on to its root page.
        shadowOf(web).getWebViewClient().onPageStarted(web, "https://company-global.example/", null);
        // The panel shows as soon as the root page starts loading, with no page content needed.
        assertEquals(View.VISIBLE, meeting.findViewById(R.id.successfulLayout).getVisibility());
        meeting.findViewById(R.id.registrationSuccessfullyButton).performClick();
        assertTrue(meeting.isFinishing());
    }
}
