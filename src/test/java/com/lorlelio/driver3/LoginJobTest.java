/*
 * Drives the login screen end to end against the test server from ServerTestBase. Each test opens
 * login through the splash screen with location and a network in place, types a phone key by key,
 * asks for a password and checks what both the screen and the server show. The evidence is the
 * server's request log, the SMS and pushes it sent and the codes it issued. The server's clock is
 * shifted to fake earlier code requests. waitFor, click and type all idle the main looper, so
 * queued UI work runs before the next assertion.
 */
package com.lorlelio.driver3;

import static android.Manifest.permission.ACCESS_BACKGROUND_LOCATION;
import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lorlelio.driver3.service.notifications.FirebaseMessagingRouterService;
import com.lorlelio.driver3.view.activity.LoginActivity;
import com.lorlelio.driver3.view.activity.MainActivity;
import com.lorlelio.driver3.view.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Clock;
import java.time.Duration;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** Typing a phone finds its country, the password is requested and signing in opens the orders. */
public class LoginJobTest extends ServerTestBase {

    @Test
    public void typedPhoneAndIssuedCodeSignIn() {
        LoginActivity login = openLogin();
        click(login, R.id.get_password_button);             // no phone yet: no password is asked for
        click(login, R.id.sign_in_button);                  // nor is anyone signed in
        typePhone(login, "+79161234567");
        // The field formats the number as digits arrive, so the shown text gains spaces and a
        // hyphen that were never typed.
        assertEquals("+7 916 123-45-67", text(login, R.id.login_et2));
        // A Locale with an empty language gives the country's display name in the default locale,
        // the same name the screen shows.
        assertEquals(new Locale("", "RU").getDisplayName(), text(login, R.id.country_name_tv));
        assertEquals("RU", login.findViewById(R.id.flag_view_iv).getContentDescription());
        // Typing "+7" makes the app look up calling code 7; the next assertion checks that typing
        // alone reaches no auth endpoint.
        waitFor(() -> server.requestLog().contains("GET /callingcode/7 200"));
        assertFalse(server.requestLog().stream().anyMatch(l -> l.contains("/driver/auth/")));

        requestPassword(login);                             // the server knows no push token of this phone (1215):
        waitFor(() -> server.sentSms().size() == 1);        // the app asks for an SMS instead
        // passwordCode reads the code the server issued for LOGIN, so the test signs in with the
        // real value.
        type(login, R.id.password_et, server.passwordCode(LOGIN));
        click(login, R.id.sign_in_button);
        // peek leaves the intent queued, so the next line can still take it with
        // getNextStartedActivity.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        // The started intent is replayed into a real MainActivity; setup runs it through create,
        // start and resume.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Being signed in shows as an order list holding at least one item from the seeded server.
        waitFor(() -> {
            RecyclerView list = main.findViewById(R.id.recyclerView);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
        });
    }

    @Test
    public void wrongCodeShowsWrongPassword() {
        LoginActivity login = openLogin();
        typePhone(login, "+79161234567");
        requestPassword(login);
        waitFor(() -> login.findViewById(R.id.password_et).isFocused());   // the app took the answer to the code request
        // Picks a six-digit code that surely differs from the issued one: 999999, or 999998 when
        // 999999 was issued.
        type(login, R.id.password_et, server.passwordCode(LOGIN).equals("999999") ? "999998" : "999999");
        click(login, R.id.sign_in_button);
        waitFor(() -> login.findViewById(R.id.password_alert).getVisibility() == View.VISIBLE);
        assertEquals(login.getString(R.string.api_err_wrong_login_or_password), text(login, R.id.password_alert_description));
        // No activity was started, so the wrong code keeps the driver on login.
        assertEquals(null, shadowOf(login).peekNextStartedActivity());
    }

    @Test
    public void requestWithinAMinuteShowsCountdown() throws Exception {
        // Asks for a code over HTTP before the screen does, so the app's own request comes second
        // and is the one refused.
        requestCodeElsewhere();                             // 801: a code was sent less than a minute ago
        LoginActivity login = openLogin();
        typePhone(login, "+79161234567");
        requestPassword(login);
        waitFor(() -> text(login, R.id.password_time_tv).startsWith(login.getString(R.string.password_time_tv)));
        // The countdown text ends with a number of seconds, and the get-password button has no
        // listener while it runs.
        assertTrue(text(login, R.id.password_time_tv).matches(".* \\d+ seconds"));
        assertFalse(login.findViewById(R.id.get_password_button).hasOnClickListeners());
        // Exactly one 429 appears in the log: the app's request was refused once.
        assertEquals(1, server.requestLog().stream().filter(l -> l.endsWith(" 429")).count());
    }

    @Test
    public void sixthRequestInAnHourShowsTheLimit() throws Exception {
        // Each pass moves the server clock back i minutes, so the five requests are stamped 5, 4,
        // 3, 2 and 1 minutes ago, all within the hour.
        for (int i = 5; i > 0; i--) {                       // 802: five codes in the last hour
            server.setClock(Clock.offset(Clock.systemUTC(), Duration.ofMinutes(-i)));
            requestCodeElsewhere();
        }
        // null gives the server back its normal clock, so the app's own request is timed now.
        server.setClock(null);
        LoginActivity login = openLogin();
        typePhone(login, "+79161234567");
        requestPassword(login);
        waitFor(() -> text(login, R.id.password_time_tv).equals(login.getString(R.string.api_err_password_limit)));
        // Unlike the countdown case, the button keeps its listener after the limit message.
        assertTrue(login.findViewById(R.id.get_password_button).hasOnClickListeners());
    }

    @Test
    public void codeArrivingByPushFillsItselfInAndSignsIn() throws Exception {
        // This phone had a session a while ago: its start sent the device's push token, then the driver left.
        server.setClock(Clock.offset(Clock.systemUTC(), Duration.ofMinutes(-5)));
        // With the clock five minutes back, signIn's own code request falls outside the one-minute
        // window that would otherwise bring up the countdown.
        signIn(LOGIN);
        server.setClock(null);
        // The token is stored before SplashActivity runs, so the session that starts there can
        // report it to the server.
        app().getAppComponent().getSignInSharedPref().setPushToken("fcm-token-of-this-phone");
        SplashActivity earlier = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), shadowOf(earlier).getNextStartedActivity().getComponent().getClassName());
        // The device record's push_token is a JSON string, and toString keeps its quotes, hence
        // the escaped quotes in the expected value.
        waitFor(() -> server.devices(101).stream().anyMatch(d -> d.get("push_token").toString().equals("\"fcm-token-of-this-phone\"")));
        // Logout ends the app's session, while the server keeps the device with its token for the
        // next code request.
        app().getMainVM().logout();

        LoginActivity login = openLogin();
        typePhone(login, "+79161234567");
        requestPassword(login);
        // This time one push is sent where the first test saw one SMS.
        waitFor(() -> server.sentPushes().size() == 1);
        JsonObject push = server.sentPushes().get(0);
        assertEquals(25, push.get("type").getAsInt());
        // The push's message id and data reach the app's messaging service as FCM would hand them
        // over, with no action on the login screen.
        deliver(Robolectric.buildService(FirebaseMessagingRouterService.class).create().get(),
                push.get("message_id").getAsString(), push.getAsJsonObject("data"));

        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        // null shows that the server holds no unused code for LOGIN any more.
        assertEquals(null, server.passwordCode(LOGIN));     // the pushed code was used up by the sign-in
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    /** The login screen as the launcher opens it on a phone with location granted, a fix and a network. */
    private LoginActivity openLogin() {
        // Granted before the splash screen starts, so its startup already sees them.
        shadowOf(app()).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION, ACCESS_BACKGROUND_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(52.52);
        here.setLongitude(13.40);
        here.setTime(System.currentTimeMillis());
        // The simulated fix is stamped with the current time so that it reads as fresh.
        shadowOf(app().getSystemService(LocationManager.class)).simulateLocation(here);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Login is built from the intent that splash queued, so it gets whatever extras splash put
        // there.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));   // as the sticky one reaches a new receiver
        // The password field's focus listener is taken as the sign that the screen has wired its
        // fields.
        waitFor(() -> login.findViewById(R.id.password_et).getOnFocusChangeListener() != null);
        return login;
    }

    /** Types the number key by key, as the country lookup runs at the third digit. */
    private static void typePhone(LoginActivity login, String phone) {
        EditText field = login.findViewById(R.id.login_et2);
        // Appending one character at a time fires the field's text listeners once per key, as a
        // keyboard would, where setText would fire them once.
        for (char c : phone.toCharArray()) {
            field.getText().append(c);
            // A condition that is always true just idles the main looper once.
            waitFor(() -> true);
            // \D strips the plus sign and the formatting, so for "+79161234567" the check fires
            // once 7, 9 and 1 are in.
            if (field.getText().toString().replaceAll("\\D", "").length() == 3) {  // the lookup's answer greys the button
                waitFor(() -> !login.findViewById(R.id.get_password_button).isClickable());
            }
        }
        // The flag layout shows once the country is known.
        waitFor(() -> login.findViewById(R.id.flag_layout).getVisibility() == View.VISIBLE);
    }

    /** "Get password", then "get a new password" in the dialog it opens. */
    private static void requestPassword(LoginActivity login) {
        click(login, R.id.get_password_button);
        // getLatestDialog is the dialog that the get-password click has just opened.
        ShadowDialog.getLatestDialog().findViewById(R.id.get_new_password).performClick();
    }

    /**
     * Posts the same password request the app makes, on a client of its own, and closes the
     * response unread.
     */
    private void requestCodeElsewhere() throws Exception {
        Request request = new Request.Builder().url(server.baseUrl() + "driver/auth/password")
                .post(RequestBody.create("{\"login\":\"" + LOGIN + "\"}", MediaType.get("application/json"))).build();
        new OkHttpClient().newCall(request).execute().close();
    }

    private static void type(LoginActivity login, int id, String text) {
        ((EditText) login.findViewById(id)).setText(text);
        waitFor(() -> true);
    }

    private static void click(LoginActivity login, int id) {
        login.findViewById(id).performClick();
        waitFor(() -> true);
    }

    private static String text(LoginActivity login, int id) {
        return ((TextView) login.findViewById(id)).getText().toString();
    }
}
