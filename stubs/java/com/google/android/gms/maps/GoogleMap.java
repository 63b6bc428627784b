// Stand-in for com.google.android.gms.maps.GoogleMap (Google Maps SDK). No map renderer is rebuilt:
// the map keeps what it is given (markers, lines, camera, traffic flag, style, listeners), and its
// MapView draws the markers and lines plainly and turns touches into gestures.
package com.google.android.gms.maps;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class GoogleMap {

    static final float MIN_ZOOM = 2f;
    static final float MAX_ZOOM = 21f;

    public interface OnCameraMoveStartedListener {
        int REASON_GESTURE = 1;
        int REASON_API_ANIMATION = 2;
        int REASON_DEVELOPER_ANIMATION = 3;

        void onCameraMoveStarted(int reason);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    private final MapView view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), MIN_ZOOM, 0f, 0f);
    private boolean trafficEnabled;
    private Integer styleBackground;
    private OnCameraMoveStartedListener cameraMoveStartedListener;
    private OnMarkerClickListener markerClickListener;
    private OnInfoWindowClickListener infoWindowClickListener;
    private CancelableCallback pendingCallback;

    GoogleMap(MapView view) {
        this.view = view;
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void moveCamera(CameraUpdate update) {
        stopAnimation();
        apply(update, OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION);
    }

    public void animateCamera(CameraUpdate update) {
        animateCamera(update, 0, null);
    }

    /** The camera is set at once; the callback hears onFinish on the main thread. */
    public void animateCamera(CameraUpdate update, int durationMs, final CancelableCallback callback) {
        stopAnimation();
        apply(update, OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION);
        if (callback != null) {
            pendingCallback = callback;
            handler.post(() -> {
                if (pendingCallback == callback) {
                    pendingCallback = null;
                    callback.onFinish();
                }
            });
        }
    }

    public void stopAnimation() {
        CancelableCallback callback = pendingCallback;
        pendingCallback = null;
        if (callback != null) callback.onCancel();
    }

    public void setTrafficEnabled(boolean enabled) {
        // Only the flag is kept and nothing draws traffic, whereas the SDK shows a live traffic
        // layer when this is on.
        trafficEnabled = enabled;
        view.invalidate();
    }

    public boolean isTrafficEnabled() {
        return trafficEnabled;
    }

    /** False (and the style kept) when the JSON is not a style array. */
    public boolean setMapStyle(MapStyleOptions options) {
        if (options == null) {
            styleBackground = null;
            view.invalidate();
            return true;
        }
        try {
            JSONArray rules = new JSONArray(options.getJson());
            Integer background = null;
            for (int i = 0; i < rules.length(); i++) {
                JSONObject rule = rules.getJSONObject(i);
                String feature = rule.optString("featureType", "all");
                String element = rule.optString("elementType", "all");
                // Only rules for all features with the element type all or geometry are read, and
                // only the first colour found becomes the plain background; every other styler has
                // no effect, unlike the SDK, which restyles each matching feature.
                if (!feature.equals("all") || !(element.equals("all") || element.equals("geometry"))) continue;
                JSONArray stylers = rule.optJSONArray("stylers");
                for (int j = 0; stylers != null && j < stylers.length(); j++) {
                    String color = stylers.getJSONObject(j).optString("color", null);
                    if (color != null && background == null) background = android.graphics.Color.parseColor(color);
                }
            }
            styleBackground = background;
            view.invalidate();
            return true;
        } catch (JSONException | IllegalArgumentException e) {
            return false;
        }
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setOnCameraMoveStartedListener(OnCameraMoveStartedListener listener) {
        cameraMoveStartedListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        infoWindowClickListener = listener;
    }

    public void clear() {
        markers.clear();
        polylines.clear();
        view.invalidate();
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        view.invalidate();
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options);
        polylines.add(polyline);
        view.invalidate();
        return polyline;
    }

    /** The markers on the map, oldest first (for the host and tests to see what is shown). */
    public List<Marker> getMarkers() {
        return Collections.unmodifiableList(markers);
    }

    /** The lines on the map, oldest first (for the host and tests to see what is shown). */
    public List<Polyline> getPolylines() {
        return Collections.unmodifiableList(polylines);
    }

    Integer getStyleBackground() {
        return styleBackground;
    }

    void apply(CameraUpdate update, int reason) {
        CameraPosition next = update.move.apply(camera, view.getWidth(), view.getHeight(),
                view.getResources().getDisplayMetrics().density);
        // Reason 0: a gesture already under way goes on, and its start was told before.
        if (reason != 0 && cameraMoveStartedListener != null) cameraMoveStartedListener.onCameraMoveStarted(reason);
        float zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, next.zoom));
        camera = new CameraPosition(next.target, zoom, next.tilt, next.bearing);
        view.invalidate();
    }

    void setCamera(CameraPosition position) {
        camera = position;
        view.invalidate();
    }

    /** Handles a tap on a marker as the SDK does: info window clicks, marker clicks, default centring. */
    void onMarkerTapped(Marker marker) {
        // A tap on a marker whose info window is showing counts as an info window click here,
        // while the SDK fires that listener only for taps on the window itself.
        if (marker.isInfoWindowShown()) {
            if (infoWindowClickListener != null) infoWindowClickListener.onInfoWindowClick(marker);
            return;
        }
        if (markerClickListener != null && markerClickListener.onMarkerClick(marker)) return;
        for (Marker m : markers) m.hideInfoWindow();
        marker.showInfoWindow();
        final CameraPosition c = camera;
        apply(new CameraUpdate((cur, w, h, d) -> new CameraPosition(marker.getPosition(), c.zoom, c.tilt, c.bearing)),
                OnCameraMoveStartedListener.REASON_API_ANIMATION);
    }

    void onMapTapped() {
        for (Marker m : markers) m.hideInfoWindow();
        view.invalidate();
    }
}
