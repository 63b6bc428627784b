/*
 * Shows a trip on a Google Map: a car marker at the device location, pins for each route point, a
 * polyline of the fetched track, and a bottom sheet listing the route addresses. onCreateView
 * inflates the layout and requests the map asynchronously; onMapReady stores the map and wires the
 * buttons. The host passes in data through setTrip, setActive and setCurrentLocation, and each
 * location update redraws the whole map from the trip. The colour, traffic and night subscriptions
 * started in onStart trigger the same redraw. Track points are fetched once per fragment, through
 * navPathVM for two routes or trackVM for more, and drawn on each later redraw. A timer-driven
 * is_dragging flag stops the camera from refitting to the route for a while after the user moves
 * the map.
 */
package com.lorlelio.driver3.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.location.Location;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.lorlelio.driver3.App;
import com.lorlelio.driver3.R;
import com.lorlelio.driver3.interfaces.Map;
import com.lorlelio.driver3.interfaces.TapListener;
import com.lorlelio.driver3.interfaces.TapListener2;
import com.lorlelio.driver3.model.NavPath;
import com.lorlelio.driver3.model.NavPathRequest;
import com.lorlelio.driver3.model.Route;
import com.lorlelio.driver3.model.Trip;
import com.lorlelio.driver3.model.google_maps.Track;
import com.lorlelio.driver3.utils.MapsUtils;
import com.lorlelio.driver3.view.activity.DetailChatMapActivity;
import com.lorlelio.driver3.view.view.NewAddressView;
import com.lorlelio.driver3.viewmodel.NavPathVM;
import com.lorlelio.driver3.viewmodel.SimpleRestApiVM;
import com.lorlelio.driver3.viewmodel.TrackVM;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import timber.log.Timber;

public class MapGoFragmentV2 extends Fragment
        implements
        OnMapReadyCallback,
        TapListener2,
        Map,
        TapListener {

    /**
     * Drawable ids for map pins: start, finish and waypoint pins each have day and night variants,
     * and addPoint picks one by is_night_mode_on. The car pin used for the device location has a
     * single variant.
     */
    protected static final int ICON_MAP_POSITION_START = R.drawable.pin_a;
    protected static final int ICON_MAP_POSITION_FINISH = R.drawable.pin_b;
    protected static final int ICON_MAP_POSITION_ORIGIN = R.drawable.pin_car2;
    protected static final int ICON_MAP_POSITION_WAYPOINT = R.drawable.pin_additional;
    protected static final int ICON_MAP_POSITION_START_NIGHT = R.drawable.pin_a_night;
    protected static final int ICON_MAP_POSITION_FINISH_NIGHT = R.drawable.pin_b_night;
    protected static final int ICON_MAP_POSITION_WAYPOINT_NIGHT = R.drawable.pin_additional_night;

    /**
     * Handles to separate subscriptions, so each one can be disposed on its own in the lifecycle
     * callbacks or before it is replaced.
     */
    private Disposable route_observer, color_observer, traffic_observer, night_observer, track_disposable;

    private View centre_position_button;
    private MapView map_view;
    private FloatingActionButton traffic_button, mode_button, sheet_button;

    private AppCompatImageButton minus_button, plus_button;

    /**
     * Background colours for the zoom buttons while pressed and after release, resolved once in
     * onCreate.
     */
    private int pressed_color, unpressed_color;
    /**
     * initial_fetch is true until the first redraw decides whether to fetch the track, and nothing
     * here resets it. initial_setup makes the next redraw rebuild the bottom sheet. is_dragging
     * holds off automatic camera fitting.
     */
    private boolean is_night_mode_on, is_dragging, initial_fetch = true, is_active = false, initial_setup = false;
    private GoogleMap googleMap;
    private NavPathVM navPathVM;
    private LatLngBounds.Builder boundBuilder;
    @Inject
    TrackVM trackVM;
    /**
     * start is the first route point drawn and destination is the last point passed to addPoint;
     * fetchTrack reads both.
     */
    private LatLng start, destination;
    private Location last_known_location;
    private Location currentLocation;
    private int track_color;
    private NestedScrollView bottom_sheet;
    private LinearLayout bottom_address_shit;
    private BottomSheetBehavior bottomSheetBehavior;
    private Trip trip;
    private NewAddressView newAddressView;
    /**
     * Intermediate route points as "lat,lng|" pieces, rebuilt from empty on every redraw.
     */
    private StringBuilder way_points;
    /**
     * Polyline points from the last finished fetch; they persist across redraws because
     * googleMap.clear() removes only what was drawn.
     */
    private List<LatLng> jsonPoints;
    /**
     * Holds at most one pending timer that ends the dragging state; see setMapDraggingTimer.
     */
    private final CompositeDisposable timer_disposable = new CompositeDisposable();
    /**
     * Holds the repeat-zoom interval while a zoom button is held down.
     */
    private CompositeDisposable touchDisposable = new CompositeDisposable();

    public MapGoFragmentV2() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Colours and the view model are resolved here, before any view exists, so the listeners
        // and the first redraw can use them.
        super.onCreate(savedInstanceState);
        App app = App.getApp();
        pressed_color = app.setColor(R.color.iway_green_light);
        unpressed_color = app.setColor(android.R.color.white);
        navPathVM = app.getNavPathVM();
        track_color = app.getResources().getColor(R.color.route_polyline_day_traffic_on);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The map is only set once onMapReady runs, so it may still be null here.
        if (googleMap != null) {
            googleMap.stopAnimation();
        }
        dispose(route_observer);
        map_view.onDestroy();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        App app = App.getApp();
        // Injection has to happen before onStart, because onStart subscribes to trackVM.
        app.getAppComponent().inject(this);
        View view = inflater.inflate(R.layout.fragment_map_v2, container, false);
        centre_position_button = view.findViewById(R.id.centre_position_button);
        traffic_button = view.findViewById(R.id.traffic_button);
        mode_button = view.findViewById(R.id.mode_button);
        sheet_button = view.findViewById(R.id.sheet_button);
        minus_button = view.findViewById(R.id.minus_button);
        plus_button = view.findViewById(R.id.plus_button);
        bottom_sheet = view.findViewById(R.id.bottom_sheet);
        bottom_address_shit = view.findViewById(R.id.bottom_address_sheet);

        // If the MapView cannot be created or restored, the host activity is finished instead of
        // showing a screen without a map.
        try {
            Bundle mapViewBundle = null;
            // Restores the MapView state bundle and the trip that onSaveInstanceState wrote under
            // the same keys.
            if (savedInstanceState != null) {
                mapViewBundle = savedInstanceState.getBundle("MapViewBundleKey");
                trip = (Trip) savedInstanceState.getSerializable("CurrentTripKey");
            }
            map_view = view.findViewById(R.id.map_view);
            map_view.onCreate(mapViewBundle);
            map_view.getMapAsync(this);
        } catch (Exception ignored) {
            if (getActivity() != null && !getActivity().isFinishing()) {
                getActivity().finish();
            }
        }
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // MapView has to receive each lifecycle call from its owner; onStart, onResume, onPause,
        // onStop, onLowMemory and onDestroy all forward to it.
        map_view.onStart();
        //Set color of track
        color_observer = trackVM.getColorObservable().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(integer -> {
                    // A new track colour takes effect only when the polyline is drawn again, so a
                    // full redraw follows with the app's last location.
                    track_color = integer;
                    setCurrentLocation(App.getApp().location);
                }, Timber::e);
        //Set traffic status
        traffic_observer = trackVM.getTrafficObservable().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aBoolean -> {
                    // The subscription can emit before onMapReady, and then the emission is
                    // dropped.
                    if (googleMap == null) {
                        return;
                    }
                    if (aBoolean) {
                        googleMap.setTrafficEnabled(true);
                        traffic_button.setImageDrawable(AppCompatResources.getDrawable(App.getApp(), R.drawable.vector_traffic_green));
                    } else {
                        googleMap.setTrafficEnabled(false);
                        traffic_button.setImageDrawable(AppCompatResources.getDrawable(App.getApp(), R.drawable.vector_traffic_grey));
                    }
                    setCurrentLocation(App.getApp().location);
                }, Timber::e);
        // Set map night or day
        night_observer = trackVM.getNigthObservable().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aBoolean -> {
                    if (googleMap == null) {
                        return;
                    }
                    // addPoint reads this flag to choose day or night pins, which is why the
                    // redraw comes after it is set.
                    is_night_mode_on = aBoolean;
                    if (aBoolean) {
                        googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(App.getApp(), R.raw.night_mode));
                        mode_button.setImageDrawable(AppCompatResources.getDrawable(App.getApp(), R.drawable.vector_sun_grey));
                    } else {
                        googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(App.getApp(), R.raw.day_mode));
                        mode_button.setImageDrawable(AppCompatResources.getDrawable(App.getApp(), R.drawable.vector_moon_grey));
                    }
                    setCurrentLocation(App.getApp().location);
                }, Timber::e);
    }

    @Override
    public void onStop() {
        super.onStop();
        dispose(color_observer);
        dispose(traffic_observer);
        dispose(night_observer);
        // Clearing drops a pending dragging timer and any held zoom repeat, so neither fires while
        // the fragment is stopped.
        timer_disposable.clear();
        touchDisposable.clear();
        map_view.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        map_view.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        map_view.onPause();
    }

    /**
     * Rebuilds the address list in the bottom sheet from the trip and either expands it or
     * collapses it to a peek height. It does nothing until both a trip and a host activity exist.
     */
    private void initBottomSheetBehavior(boolean open) {
        if (trip != null && getActivity() != null) {
            // Resetting the flag means a redraw rebuilds the sheet once after setActive(true), not
            // on every location update.
            initial_setup = false;
            bottom_sheet.setVisibility(View.VISIBLE);
            bottomSheetBehavior = BottomSheetBehavior.from(bottom_sheet);
            bottomSheetBehavior.setHideable(true);
            List<Route> routes = new ArrayList<>();
            if (trip.getRoutes() != null) {
                Collections.addAll(routes, trip.getRoutes());
            }
            // Child 0 is kept and everything after it is removed, working from the last index down
            // so removing a view does not shift the ones still to be removed.
            if (bottom_address_shit.getChildCount() > 1) {
                for (int i = bottom_address_shit.getChildCount() - 1; i > 0; i--) {
                    bottom_address_shit.removeViewAt(i);
                }
            }
            int peek_height = 0;
            // For trip type 2 only the first route gets an address view, and the peek height shows
            // exactly that much.
            if (trip != null && trip.getType() == 2 && !routes.isEmpty()) {
                newAddressView = new NewAddressView(getActivity(), null, 1);
                newAddressView.initView2(trip, routes.get(0), MapGoFragmentV2.this);
                bottom_address_shit.addView(newAddressView);
                peek_height = getViewHeight(bottom_address_shit);
            } else {
                for (int i = 0; i < routes.size(); i++) {
                    newAddressView = new NewAddressView(getActivity(), null, 1);
                    newAddressView.initView2(trip, routes.get(i), MapGoFragmentV2.this);
                    bottom_address_shit.addView(newAddressView);
                    // The height is measured right after the second address view is added. For
                    // example, with three routes the peek shows child 0 and the first two
                    // addresses. With fewer than two routes the peek height stays 0.
                    if (i == 1) {
                        peek_height = getViewHeight(bottom_address_shit);
                    }
                }
            }
            bottomSheetBehavior.setPeekHeight(peek_height);
            if (open) {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            } else {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
            // The button that reopens the sheet is only shown while the sheet is hidden, which the
            // callback below keeps up to date.
            sheet_button.setVisibility(View.INVISIBLE);

            bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(@NonNull View view, int i) {
                    if (i == BottomSheetBehavior.STATE_HIDDEN) {
                        sheet_button.setVisibility(View.VISIBLE);
                    } else {
                        sheet_button.setVisibility(View.INVISIBLE);
                    }
                }

                @Override
                public void onSlide(@NonNull View view, float v) {

                }
            });
        }
    }

    /**
     * Returns the height the view wants when it may be at most as wide as the default display and
     * its height is left unconstrained. It measures the view without waiting for layout.
     */
    private static int getViewHeight(View view) {
        WindowManager wm = (WindowManager) App.getApp().getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int deviceWidth = size.x;

        // AT_MOST with the screen width lets text wrap as it would on screen; UNSPECIFIED lets the
        // height grow to fit all children.
        view.measure(
                View.MeasureSpec.makeMeasureSpec(deviceWidth, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return view.getMeasuredHeight();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // MapView saves its state into its own nested bundle, which is created when it is missing
        // so onCreateView can read it back.
        Bundle mapViewBundle = outState.getBundle("MapViewBundleKey");
        if (mapViewBundle == null) {
            mapViewBundle = new Bundle();
            outState.putBundle("MapViewBundleKey", mapViewBundle);
        }
        // The trip is saved only when one is set; on restore, a missing key leaves trip null until
        // setTrip is called.
        if (trip != null) {
            outState.putSerializable("CurrentTripKey", trip);
        }
        map_view.onSaveInstanceState(mapViewBundle);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        map_view.onLowMemory();
    }

    @Override
    public void onMapReady(GoogleMap gMap) {
        googleMap = gMap;
        // Setup Map
        googleMap.setTrafficEnabled(false);
        googleMap.stopAnimation();
        googleMap.getUiSettings().setCompassEnabled(true);
        googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(App.getApp().getApplicationContext(), R.raw.day_mode));
        // The camera starts at 0,0 with a slight tilt and no zoom set; the first redraw with a
        // location moves it to fit the route.
        CameraPosition cameraPosition = CameraPosition.builder()
                .target(new LatLng(0, 0)) // Map center
                .bearing(0)
                .tilt(15)
                .build();
        googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
        // Setup buttons
        googleMap.setOnCameraMoveStartedListener(i -> {
            // Only user gestures count as dragging. Camera moves started by the app's own
            // animations do not show the centre button or start the 5 s hold.
            if (i == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) {
                centre_position_button.setVisibility(View.VISIBLE);
                setMapDraggingTimer(5000);
            }
        });
        // Returning false keeps the map's default marker behaviour, such as opening the info
        // window.
        googleMap.setOnMarkerClickListener(marker -> {
            setMapDraggingTimer(5000);
            return false;
        });
        // Tapping a marker's info window builds a NewAddressView for that marker's position, with
        // the latest device location and this fragment as listener.
        googleMap.setOnInfoWindowClickListener(marker -> {
            LatLng coordinates = marker.getPosition();
            newAddressView = new NewAddressView(getActivity(), null, 1);
            newAddressView.setCurrentLocation(currentLocation);
            newAddressView.initViewGoogleMap(coordinates, MapGoFragmentV2.this);
        });
        // The tag is the device position that setOrigin stored on the last redraw. The camera
        // animates there at zoom 16, keeps the current tilt, and then pauses refitting for 5 s.
        centre_position_button.setOnClickListener(view -> {
            centre_position_button.setVisibility(View.INVISIBLE);
            Object tag = centre_position_button.getTag();
            if (tag instanceof LatLng) {
                CameraPosition c = googleMap.getCameraPosition();
                CameraPosition cameraPosition7 = CameraPosition.builder()
                        .target((LatLng) tag)
                        .zoom(16)
                        .tilt(c.tilt)
                        .build();
                googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition7), 500, null);
                setMapDraggingTimer(5000);
            }
        });
        // These buttons only change the view model's mode; the subscriptions from onStart update
        // the map and the icons.
        traffic_button.setOnClickListener(view -> trackVM.setTrafficMode());
        mode_button.setOnClickListener(view -> trackVM.setNightMode());
        sheet_button.setOnClickListener(view -> initBottomSheetBehavior(true));

        // The sign codes are those of performAction: 2 zooms out and 1 zooms in.
        setupZoomListener(minus_button, 2);
        setupZoomListener(plus_button, 1);
    }

    /**
     * A held button zooms once at ACTION_DOWN and then every 250 ms until it is released or the
     * gesture is cancelled. For example, holding for one second gives the first zoom plus four
     * repeats, five zoom steps in all.
     */
    private void setupZoomListener(View v, int sign) {
        v.setOnTouchListener((view, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                v.setBackgroundColor(pressed_color);
                performAction(sign);
                // Observable.interval emits on a background scheduler, so the ticks are moved to
                // the main thread before they touch the map.
                touchDisposable.add(Observable.interval(250, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(aLong -> performAction(sign), Timber::e));
            }
            // Clearing the composite stops the repeat but leaves it usable for the next press.
            if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                v.setBackgroundColor(unpressed_color);
                touchDisposable.clear();
            }
            // Consuming every event means the view's own click handling never runs for these
            // buttons.
            return true;
        });
    }

    /**
     * Zooms the camera one step in for sign 1 or out for sign 2; any other value only restarts the
     * hold timer.
     */
    private void performAction(int sign) {
        if (googleMap == null) {
            return;
        }
        // Each zoom step holds off auto-fitting for 30 s, much longer than after a drag.
        setMapDraggingTimer(30000);
        switch (sign) {
            case 1:
                googleMap.animateCamera(CameraUpdateFactory.zoomIn());
                break;
            case 2:
                googleMap.animateCamera(CameraUpdateFactory.zoomOut());
                break;
        }
    }

    /**
     * Marks the map as being dragged and schedules the reset after the given number of
     * milliseconds. Each call clears the earlier timer, so the latest call decides: a 5000 ms call
     * made during a 30000 ms hold ends dragging 5 s later.
     */
    private void setMapDraggingTimer(long time) {
        is_dragging = true;
        timer_disposable.clear();
        timer_disposable.add(Observable.just(1)
                .delay(time, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(integer -> {
                    is_dragging = false;
                    timer_disposable.clear();
                }, throwable -> {
                    is_dragging = false;
                    timer_disposable.clear();
                }));
    }

    @Override
    public void setTrip(Trip current_trip) {
        trip = current_trip;
        // For a completed trip, a Track made of an empty string, an empty point list, the trip's
        // status and 0 is inserted through trackVM. setCurrentLocation draws nothing for completed
        // trips.
        if (current_trip.isCompleted()) {
            trackVM.insertTrack(new Track("",
                    new ArrayList<>(),
                    trip.getStatus(),
                    0L));
        }
    }

    @Override
    public void setCurrentLocation(final Location location) {
        // Redraws happen only with a trip that is not completed, a ready map, a location and an
        // attached activity; if any is missing, the update is ignored.
        if (trip != null && googleMap != null && location != null && !trip.isCompleted() && getActivity() != null) {
            // The map work is posted to the UI thread whichever thread delivered the location.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    currentLocation = location;
                    last_known_location = location;
                    // Every redraw starts from an empty map and new bounds and waypoint buffers,
                    // then adds the car, the route pins, the polyline and the camera fit again.
                    googleMap.clear();
                    way_points = new StringBuilder();
                    boundBuilder = new LatLngBounds.Builder();
                    setOrigin(location);
                    // Exactly two routes use the navigation-path service; more than two use
                    // trackVM; a single valid route only gets a pin.
                    if (trip.getRoutes() != null && trip.getRoutes().length == 2) {
                        Route route_1 = trip.getRoutes()[0];
                        Route route_2 = trip.getRoutes()[1];
                        // A route whose location MapsUtils rejects is not drawn and clears
                        // initial_fetch, so no track is ever fetched for this fragment.
                        if (MapsUtils.locationIsIncorrect(route_1)) {
                            initial_fetch = false;
                        } else {
                            addPoint(route_1, 0, false);
                        }
                        if (MapsUtils.locationIsIncorrect(route_2)) {
                            initial_fetch = false;
                        } else {
                            addPoint(route_2, 1, false);
                        }
                        if (initial_fetch) {
                            initial_fetch = false;
                            // Coordinates are cast to float for the model's own LatLng type.
                            navPathVM.start(new NavPathRequest(new com.lorlelio.driver3.model.LatLng(
                                    (float) route_1.getLocation().getLatitude(),
                                    (float) route_1.getLocation().getLongitude()
                            ), new com.lorlelio.driver3.model.LatLng(
                                    (float) route_2.getLocation().getLatitude(),
                                    (float) route_2.getLocation().getLongitude()
                            )));
                            // Any earlier subscription is dropped before the new one is stored, so
                            // only one listener sets jsonPoints.
                            dispose(route_observer);
                            route_observer = navPathVM.getObservable().subscribe(event -> {
                                // Only a RESPONSE event with a non-null result fills jsonPoints;
                                // other events are ignored.
                                if (event == SimpleRestApiVM.Event.RESPONSE && navPathVM.getResult() != null) {
                                    jsonPoints = ((NavPath) navPathVM.getResult()).getWayPoints();
                                }
                            });
                        }
                    } else if (trip.getRoutes() != null && trip.getRoutes().length > 2) {
                        // With more than two routes, index 0 gets the start pin, the last index
                        // the finish pin, and the rest become waypoints that fetchTrack needs.
                        for (int i = 0; i < trip.getRoutes().length; i++) {
                            Route route = trip.getRoutes()[i];
                            if (MapsUtils.locationIsIncorrect(route)) {
                                initial_fetch = false;
                                continue;
                            }
                            addPoint(route, i, false);
                        }
                        if (initial_fetch) {
                            initial_fetch = false;
                            fetchTrack();
                        }
                    } else if (trip.getRoutes() != null && trip.getRoutes().length > 0 && !MapsUtils.locationIsIncorrect(trip.getRoutes()[0])) {
                        // A single route is drawn with the start pin and is also treated as the
                        // destination.
                        addPoint(trip.getRoutes()[0], 0, true);
                    }
                    // Only points that have already arrived are drawn; a fetch that finishes later
                    // shows up on the next redraw.
                    drawRoute();
                    // initial_setup is true only after setActive(true) and before the sheet has
                    // been built.
                    if (initial_setup) {
                        initBottomSheetBehavior(false);
                    }
                    // While the user is dragging or zooming, the camera stays where it is and only
                    // the markers are refreshed.
                    if (!is_dragging) {
                        centre_position_button.setVisibility(View.VISIBLE);
                        try {
                            // The bounds always include at least the car position from setOrigin,
                            // with 80 px padding. Any failure of the camera update is swallowed so
                            // the redraw still finishes.
                            googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(boundBuilder.build(), 80));
                        } catch (Throwable ignored) {
                        }
                    }
                }
            });
        }
    }

    /**
     * The host must be a DetailChatMapActivity, because the warning path casts to it.
     */
    @Override
    public void setActive(boolean active) {
        is_active = active;
        initial_setup = active;
        // When the fragment becomes active without a known location, a long snackbar warns that
        // GPS is off, unless one is already showing. Its action opens the system settings and
        // finishes the activity.
        if (active && App.getApp().location == null) {
            final DetailChatMapActivity activity = ((DetailChatMapActivity) getActivity());
            if (activity == null || activity.isFinishing() || activity.getSnackbar() == null) {
                return;
            }
            final Snackbar snackbar = activity.getSnackbar();
            if (snackbar.isShown()) {
                return;
            }
            snackbar.setText(getResources().getString(R.string.gps_disabled))
                    .setDuration(Snackbar.LENGTH_LONG)
                    .setAction("Ок", view -> {
                        snackbar.dismiss();
                        startActivity(new Intent(Settings.ACTION_SETTINGS));
                        activity.finish();
                    })
                    .show();
        }
    }

    /**
     * Adds a pin for one route and extends the camera bounds with its position. The index decides
     * the pin: 0 is start, the last index is finish, and any index in between is a waypoint. With
     * four routes that gives start, waypoint, waypoint, finish.
     */
    private void addPoint(Route route, int i, boolean is_origin_finish) {
        // The coordinates are converted through their string form before being parsed as doubles.
        LatLng point = new LatLng(Double.valueOf(String.valueOf(route.location.lat)), Double.valueOf(String.valueOf(route.location.lng)));
        int pin = 0;
        if (i == 0) {
            pin = is_night_mode_on ? ICON_MAP_POSITION_START_NIGHT : ICON_MAP_POSITION_START;
            start = point;
        }
        // With two routes, nothing satisfies this check, so the waypoint buffer stays empty.
        if (i != 0 && i != trip.getRoutes().length - 1) {
            pin = is_night_mode_on ? ICON_MAP_POSITION_WAYPOINT_NIGHT : ICON_MAP_POSITION_WAYPOINT;
            way_points.append(String.format("%s,%s|", point.latitude, point.longitude));
        }
        // For a single route, index 0 is both first and last. This flag keeps the start pin there
        // instead of the finish pin.
        if (is_origin_finish) {
            pin = is_night_mode_on ? ICON_MAP_POSITION_START_NIGHT : ICON_MAP_POSITION_START;
        } else if (i == trip.getRoutes().length - 1) {
            pin = is_night_mode_on ? ICON_MAP_POSITION_FINISH_NIGHT : ICON_MAP_POSITION_FINISH;
        }
        // Every call overwrites destination, so after a redraw it holds the last valid route point
        // that was added.
        destination = point;
        // The marker is added only while the fragment is attached, because getString needs a
        // context; the bounds are extended either way.
        if (isAdded()) {
            googleMap.addMarker(new MarkerOptions()
                    .icon(BitmapDescriptorFactory.fromResource(pin))
                    .title(route.address)
                    .snippet(getString(R.string.make_a_track))
                    .position(point));
        }
        boundBuilder.include(point);

    }

    /**
     * Requests the track for start, destination and waypoints from trackVM and stores its points
     * for the next redraw. A pending request is disposed first, and nothing is requested without
     * waypoints.
     */
    private void fetchTrack() {
        if (track_disposable != null && !track_disposable.isDisposed()) {
            track_disposable.dispose();
        }
        if (way_points.length() == 0) {
            return;
        }
        String origin = String.format("%s,%s", start.latitude, start.longitude);
        String destination_point = String.format("%s,%s", destination.latitude, destination.longitude);
        // Drops the trailing separator: "1.0,2.0|3.0,4.0|" becomes "1.0,2.0|3.0,4.0".
        String way_ponits = way_points.substring(0, way_points.length() - 1);
        // The lookup key joins origin, destination and waypoints with no separator between them.
        String _id = String.format("%s%s%s", origin, destination_point, way_ponits);
        track_disposable = trackVM.getTrackById(_id, origin, destination_point, way_ponits, trip.getStatus(), new Date().getTime())
                .subscribeOn(Schedulers.io())
                .subscribe(track -> {
                    // No observeOn is applied, so jsonPoints is assigned on the io thread.
                    jsonPoints = track.getPoints();
                }, (throwable) -> {
                    Timber.e(throwable);
                });
    }

    private void setOrigin(Location location) {
        LatLng pos = new LatLng(location.getLatitude(), location.getLongitude());
        // Stored as the tag so the centre button can return the camera to the device position.
        centre_position_button.setTag(pos);
        googleMap.addMarker(new MarkerOptions()
            .icon(BitmapDescriptorFactory.fromResource(ICON_MAP_POSITION_ORIGIN))
            .position(pos));
        boundBuilder.include(pos);
    }

    private void drawRoute() {
        if (isAdded() && !isDetached()) {
            // Without fetched points, no polyline is drawn and the map keeps only its markers.
            if (googleMap == null || jsonPoints == null) {
                return;
            }
            // Uses the colour from the latest track-colour emission, or the day traffic colour
            // loaded in onCreate.
            PolylineOptions polyLineOptions = new PolylineOptions()
                    .addAll(jsonPoints)
                    .color(track_color)
                    .width(16);
            googleMap.addPolyline(polyLineOptions);
        }
    }

    /**
     * Animates the camera to a point at zoom 16 with the current tilt, collapses the sheet and
     * holds off refitting for 10 s. bottomSheetBehavior is only assigned by
     * initBottomSheetBehavior, so the sheet must have been built first.
     */
    @Override
    public void showPointOnMap(LatLng coordinates) {
        if (googleMap != null) {
            setMapDraggingTimer(10000);
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            CameraPosition c = googleMap.getCameraPosition();
            CameraPosition cameraPosition = CameraPosition.builder()
                    .target(coordinates)
                    .zoom(16)
                    .tilt(c.tilt)
                    .build();
            googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition), 500, null);
        }
        centre_position_button.setVisibility(View.VISIBLE);
    }

    /**
     * Null-safe disposal that skips handles already disposed, used for each single subscription.
     */
    private void dispose(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * Forwards the photos to the host activity unless it is gone or finishing.
     */
    @Override
    public void showBottomDialog(ArrayList<NewAddressView.IntentBitmap> photos) {
        DetailChatMapActivity activity = (DetailChatMapActivity) getActivity();
        if (activity != null && !activity.isFinishing()) {
            activity.showBottomDialog(photos);
        }
    }
}
