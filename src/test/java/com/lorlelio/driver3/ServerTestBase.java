package com.lorlelio.driver3;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.work.WorkManager;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorlelio.driver3.service.notifications.FirebaseMessagingRouterService;
import com.lorlelio.driver3.view.activity.MainActivity;
import com.lorlelio.driver3.view.activity.SplashActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import stub.server.DriverServer;

/** Robolectric tests against the stand-in driver server, started once and reseeded before each test. */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestBase {
    /** Login of the sample seed's self-assigning driver 101. */
    public static final String LOGIN = "79161234567";
    protected static DriverServer server;

    @Before
    public void startServer() throws Exception {
        // A device has an ANDROID_ID (the app's hardware id); Robolectric's has none until set.
        Settings.Secure.putString(app().getContentResolver(), Settings.Secure.ANDROID_ID, "3f6a1c9e8b20d475");
        // Android starts WorkManager through the manifest's startup provider, which Robolectric doesn't run:
        // a fresh one for each test, on real background threads with delays on the device clock.
        WorkManagerTestInitHelper.initializeTestWorkManager(app(), WorkManagerTestInitHelper.ExecutorsMode.USE_TIME_BASED_SCHEDULING);
        // A phone can play the app's signal sound.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app(), AppConfig.getSignalUri(app())), new ShadowMediaPlayer.MediaInfo(1000, 0));
        if (server == null) {
            server = DriverServer.start();
        } else {
            server.loadSeed(System.getProperty("driver.server.seed", "stubs/seed.json"));
        }
    }

    /** Cancelled work winds down (a tick may wait on the main looper) before the next test. */
    @After
    public void stopWork() {
        WorkManager.getInstance(app()).cancelAllWork();
        long end = System.currentTimeMillis() + 2000;
        waitFor(() -> System.currentTimeMillis() > end);
        WorkManagerTestInitHelper.closeWorkDatabase();
    }

    @AfterClass
    public static void stopServer() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    protected App app() {
        return (App) RuntimeEnvironment.getApplication();
    }

    /** Signs in as the server issues a session (password request + auth) and keeps it as the app does. */
    protected void signIn(String login) throws Exception {
        OkHttpClient client = new OkHttpClient();
        post(client, "driver/auth/password", "{\"login\":\"" + login + "\"}");
        JsonObject auth = post(client, "driver/auth/auth", "{\"login\":\"" + login + "\",\"password\":\""
                + server.passwordCode(login) + "\",\"device_info\":{\"os\":\"android\",\"app_version\":\"126\",\"hardware_id\":\"test\",\"lang\":\"en\"}}");
        JsonObject result = auth.getAsJsonObject("result");
        app().getAppComponent().getSignInSharedPref().setLogin(login);
        app().getAppComponent().getSignInSharedPref().setToken(result.get("token").getAsString());
        app().getAppComponent().getSignInSharedPref().setRefreshToken(result.get("refresh_token").getAsString());
    }

    private JsonObject post(OkHttpClient client, String path, String json) throws Exception {
        Request request = new Request.Builder().url(server.baseUrl() + path)
                .post(RequestBody.create(json, MediaType.get("application/json"))).build();
        try (Response response = client.newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    /** FCM hands a push (its message id and data) to the app's messaging service. */
    protected void deliver(FirebaseMessagingRouterService messaging, String messageId, JsonObject data) {
        Bundle extras = new Bundle();
        extras.putString("google.message_id", messageId);
        for (String key : data.keySet()) extras.putString(key, data.get(key).getAsString());
        messaging.onMessageReceived(new RemoteMessage(extras));
    }

    /** The server's push reaches the app and its notification is tapped: the splash screen hands it to the main screen. */
    protected Intent tapPushedNotification(JsonObject push) {
        deliver(Robolectric.buildService(FirebaseMessagingRouterService.class).create().get(),
                push.get("message_id").getAsString(), push.getAsJsonObject("data"));
        NotificationManager notifications = app().getSystemService(NotificationManager.class);
        Intent tapped = shadowOf(shadowOf(notifications).getAllNotifications().get(0).contentIntent).getSavedIntent();
        Intent next = shadowOf(Robolectric.buildActivity(SplashActivity.class, tapped).setup().get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    /** How many times the server's log holds this line ("GET /driver/trips 200"). */
    protected static int requests(String line) {
        return (int) server.requestLog().stream().filter(line::equals).count();
    }

    /** Whether the app fetched the trips more than the given times and has handled the last answer. */
    protected boolean tripsFetchedSince(int fetches) {
        return requests("GET /driver/trips 200") > fetches && !app().getOrderListVM().observeProgress().blockingFirst();
    }

    /** Every shown text under a view, one a line. */
    protected static String texts(View v) {
        StringBuilder b = new StringBuilder();
        collect(v, b);
        return b.toString();
    }

    private static void collect(View v, StringBuilder b) {
        if (v == null || v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) b.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), b);
        }
    }

    /** Runs the main looper until the condition holds (background Rx work finishes on its own threads). */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 60000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
