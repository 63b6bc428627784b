/*
 * Tests the trip's map page on trip 1002. openMap places the driver at the pick-up point, opens
 * the trip, switches the pager to the map page and captures the GoogleMap once it shows three
 * markers. tapPickupInfoWindow centres the map and taps the pick-up pin twice, which opens either
 * the navigator chooser or the store. install registers fake apps that answer ACTION_VIEW for a
 * URI scheme, so the chooser has entries to list.
 */
package com.lorlelio.driver3.trip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.Marker;
import com.lorlelio.driver3.R;
import com.lorlelio.driver3.core.cache.MapSettingsSharedPref;
import com.lorlelio.driver3.view.activity.DetailChatMapActivity;
import com.lorlelio.driver3.view.fragment.BottomChooserFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowPackageManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The map page shows the trip's points and the driver, toggles traffic and night, zooms, centres and offers navigators. */
public class MapJobTest extends TripPagesTestBase {
    private DetailChatMapActivity trip;
    /**
     * The map fragment's root view, which holds the map and its buttons.
     */
    private View page;
    private GoogleMap map;

    /** Trip 1002 on the map page, the driver at its pick-up point. */
    private void openMap() throws Exception {
        driverAt(52.3667, 13.5033);
        trip = openTripScreen(1002);
        ((ViewPager) trip.findViewById(R.id.custom_view_pager)).setCurrentItem(2);
        page = trip.mapFragment.getView();
        ((MapView) page.findViewById(R.id.map_view)).getMapAsync(m -> map = m);
        waitFor(() -> map != null && map.getMarkers().size() == 3);
    }

    private List<Integer> pins() {
        List<Integer> pins = new ArrayList<>();
        // Collects the icon resource ids in marker order, so the list reads car, A, B.
        for (Marker m : map.getMarkers()) pins.add(m.getIcon().getResourceId());
        return pins;
    }

    /** Centres on the driver, then taps the pick-up pin there twice: the first tap opens its info window, the second taps it. */
    private void tapPickupInfoWindow() {
        page.findViewById(R.id.centre_position_button).performClick();
        View mapView = page.findViewById(R.id.map_view);
        float x = mapView.getWidth() / 2f;
        // 12 dp above the centre, where the pick-up pin sits once the map is centred on the
        // driver; at density 2 that is 24 px above the middle.
        float y = mapView.getHeight() / 2f - 12 * mapView.getResources().getDisplayMetrics().density;
        for (int i = 0; i < 2; i++) {
            long t = SystemClock.uptimeMillis();
            mapView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
            mapView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
            // Idling 400 ms after each tap lets the map finish handling it before the next one.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        }
    }

    private void install(String pkg, String scheme) {
        ShadowPackageManager pm = shadowOf(app().getPackageManager());
        ComponentName activity = new ComponentName(pkg, pkg + ".Main");
        // A fake activity with a default ACTION_VIEW filter for the scheme, so package queries for
        // that URI find it.
        pm.addActivityIfNotPresent(activity);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme(scheme);
        pm.addIntentFilterForActivity(activity, filter);
        // An 8×8 icon so the chooser has something to show for the app.
        pm.setApplicationIcon(pkg, new BitmapDrawable(app().getResources(), Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void mapShowsPointsTogglesTrafficAndNightZoomsCentresAndOffersNavigators() throws Exception {
        install("com.here.app.maps", "geo");
        install("com.google.android.apps.maps", "google.navigation");
        openMap();
        assertEquals(List.of(R.drawable.pin_car2, R.drawable.pin_a, R.drawable.pin_b), pins());
        assertEquals("BER Airport, Terminal 1", map.getMarkers().get(1).getTitle());
        // Waits for the server's path before the toggles, because the polyline is drawn on the
        // redraw they cause.
        waitFor(() -> app().getNavPathVM().getResult() != null);

        page.findViewById(R.id.traffic_button).performClick();
        page.findViewById(R.id.mode_button).performClick();
        waitFor(() -> map.isTrafficEnabled()
                && pins().equals(List.of(R.drawable.pin_car2, R.drawable.pin_a_night, R.drawable.pin_b_night)));
        // A new MapSettingsSharedPref instance reads the stored values, which shows both toggles
        // were saved.
        MapSettingsSharedPref settings = new MapSettingsSharedPref(app());
        assertTrue(settings.isTrafficModeOn() && settings.isNightModeOn());
        // The server's path between the two points is drawn with the redraw.
        assertEquals(11, map.getPolylines().get(0).getPoints().size());

        float zoom = map.getCameraPosition().zoom;
        View plus = page.findViewById(R.id.plus_button);
        // The plus button reacts to touch events rather than performClick, and raises the zoom by
        // exactly 1.
        long t = SystemClock.uptimeMillis();
        plus.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        plus.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        assertEquals(zoom + 1, map.getCameraPosition().zoom, 0.001);

        tapPickupInfoWindow();
        // Centring sets zoom 16 on the driver, whose longitude is the pick-up's 13.5033.
        assertEquals(16, map.getCameraPosition().zoom, 0.001);
        assertEquals(13.5033, map.getCameraPosition().target.longitude, 1e-6);
        BottomChooserFragment[] chooser = new BottomChooserFragment[1];
        // The chooser fragment appears asynchronously after the info-window tap, so it is polled
        // for until it has a view.
        waitFor(() -> {
            for (Fragment f : trip.getSupportFragmentManager().getFragments()) {
                if (f instanceof BottomChooserFragment && f.getView() != null) chooser[0] = (BottomChooserFragment) f;
            }
            return chooser[0] != null;
        });
        RecyclerView icons = chooser[0].getView().findViewById(R.id.list_view);
        icons.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.AT_MOST));
        icons.layout(0, 0, 1080, 400);
        assertEquals(2, icons.getAdapter().getItemCount());
        // The first entry is the HERE app, and tapping it sends a geo: URI with the pick-up
        // coordinates to that package.
        icons.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent here = shadowOf(trip).getNextStartedActivity();
        assertEquals("com.here.app.maps", here.getPackage());
        assertEquals("geo:52.3667,13.5033", here.getDataString());
    }

    @Test
    public void withoutNavigatorsTheInfoWindowOpensTheStore() throws Exception {
        // Only the store app is installed, so there is no navigator to offer, and the tap opens
        // the store page for Google Maps.
        install("com.android.vending", "market");
        openMap();
        tapPickupInfoWindow();
        Intent store = shadowOf(trip).getNextStartedActivity();
        assertEquals("market://details?id=com.google.android.apps.maps", store.getDataString());
    }
}
