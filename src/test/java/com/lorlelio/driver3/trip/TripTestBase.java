package com.lorlelio.driver3.trip;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lorlelio.driver3.R;
import com.lorlelio.driver3.ServerTestBase;
import com.lorlelio.driver3.view.activity.DetailChatMapActivity;
import com.lorlelio.driver3.view.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

/** Signed-in driver 101 on the main screen; helpers to read what the screens show. */
abstract class TripTestBase extends ServerTestBase {
    protected MainActivity main;

    protected MainActivity openMain() throws Exception {
        return openMain(LOGIN, 9);
    }

    protected MainActivity openMain(String login, int rows) throws Exception {
        signIn(login);
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> list().getAdapter() != null && list().getAdapter().getItemCount() == rows);
        return main;
    }

    protected RecyclerView list() {
        return main.findViewById(R.id.recyclerView);
    }

    /** What the swipe gesture calls: the refresh listener the list set on its SwipeRefreshLayout. */
    protected void pullToRefresh() throws Exception {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(main.findViewById(R.id.swipeRefreshLayout))).onRefresh();
    }

    /** The list row at this adapter position, laid out. */
    protected View row(int position) {
        RecyclerView list = list();
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the list row of a trip and follows into the trip screen the app starts. */
    protected DetailChatMapActivity tapTrip(int position, long tripId) {
        row(position).findViewById(R.id.item_layout).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        return openTrip(next, tripId);
    }

    protected DetailChatMapActivity openTrip(Intent next, long tripId) {
        DetailChatMapActivity screen = Robolectric.buildActivity(DetailChatMapActivity.class, next).setup().get();
        waitFor(() -> texts(screen.findViewById(R.id.custom_view_pager)).contains(
                server.trip(tripId).getAsJsonArray("routes").get(0).getAsJsonObject().get("address").getAsString()));
        return screen;
    }

    /** The next activity the given one starts, once it does. */
    protected static Intent nextStarted(Activity from) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The driver's last fix, as the location worker keeps it in App.location. */
    protected void driverAt(double lat, double lng) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        app().location = fix;
    }

    /** The showing dialog that holds this text, once there is one. */
    protected static Dialog waitForDialog(String text) {
        Dialog[] found = new Dialog[1];
        try {
            waitFor(() -> {
                for (Dialog d : ShadowDialog.getShownDialogs()) {
                    if (d.isShowing() && texts(d.getWindow().getDecorView()).contains(text)) found[0] = d;
                }
                return found[0] != null;
            });
        } catch (AssertionError e) {
            StringBuilder shown = new StringBuilder("no dialog with \"" + text + "\"; shown:");
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                shown.append("\n").append(d.isShowing()).append(" [").append(texts(d.getWindow().getDecorView())).append(']');
            }
            throw new AssertionError(shown.toString());
        }
        return found[0];
    }
}
