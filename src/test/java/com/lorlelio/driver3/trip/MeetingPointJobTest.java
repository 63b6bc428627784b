package com.lorlelio.driver3.trip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.google.gson.JsonArray;
import com.lorlelio.driver3.R;
import com.lorlelio.driver3.view.activity.DetailChatMapActivity;
import com.lorlelio.driver3.view.activity.MeetingPointActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowWebView;

/** The meeting-point button opens the trip's page in a WebView; a loaded page is kept and shown offline. */
public class MeetingPointJobTest extends TripPagesTestBase {

    @Test
    public void meetingPointPageLoadsAndIsShownAgainOffline() throws Exception {
        String url = server.baseUrl() + "meeting-points/1002";
        JsonArray routes = server.trip(1002).getAsJsonArray("routes");
        routes.get(0).getAsJsonObject().addProperty("meeting_point", url);
        server.updateTrip(1002, "{\"routes\":" + routes + "}");
        shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);

        DetailChatMapActivity trip = openTripScreen(1002);
        trip.findViewById(R.id.addressList).findViewById(R.id.buttonMeetingPoint).performClick();
        Intent next = shadowOf(trip).getNextStartedActivity();
        assertEquals(MeetingPointActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(url, next.getStringExtra(MeetingPointActivity.MEETING_POINT));

        WebView web = Robolectric.buildActivity(MeetingPointActivity.class, next).setup().get()
                .findViewById(R.id.meeting_web_view);
        ShadowWebView shadow = shadowOf(web);
        assertEquals(url, shadow.getLastLoadedUrl());
        shadow.getWebViewClient().onPageStarted(web, url, null);
        shadow.getWebViewClient().onPageFinished(web, url);
        assertEquals(View.VISIBLE, web.getVisibility());
        assertTrue(app().getAppComponent().getCacheSharedPref().getBooleanByUrl(url));

        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        MeetingPointActivity offline = Robolectric.buildActivity(MeetingPointActivity.class, next).setup().get();
        WebView cached = offline.findViewById(R.id.meeting_web_view);
        assertEquals(url, shadowOf(cached).getLastLoadedUrl());
        assertEquals(WebSettings.LOAD_CACHE_ONLY, cached.getSettings().getCacheMode());
        assertEquals(View.GONE, offline.findViewById(R.id.error_layout).getVisibility());
    }
}
