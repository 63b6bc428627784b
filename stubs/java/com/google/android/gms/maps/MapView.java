// Stand-in for com.google.android.gms.maps.MapView (Google Maps SDK): a plain FrameLayout that owns
// a GoogleMap stand-in. It draws the map's lines and markers over a plain background (the style's
// geometry colour) in Web Mercator around the camera, turns drags into camera gestures and taps
// into marker and info window clicks, and keeps the camera across onSaveInstanceState/onCreate.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.appcompat.content.res.AppCompatResources;

import com.google.android.gms.maps.CameraUpdateFactory.Mercator;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;

public class MapView extends FrameLayout {

    private static final String KEY_CAMERA = "com.google.android.gms.maps.MapView.camera";
    private static final int DAY_BACKGROUND = 0xffebe7e0;

    private final GoogleMap map = new GoogleMap(this);
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final SparseArray<Drawable> icons = new SparseArray<>();
    private final GestureDetector gestures;
    private boolean gestureStarted;
    private boolean destroyed;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        // Only drags, single taps and double taps are read: there is no pinch zoom, rotation or
        // tilt gesture as in the SDK's map, and nothing here consults the map's UiSettings.
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                gestureStarted = false;
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                CameraPosition c = map.getCameraPosition();
                LatLng target = fromScreen(getWidth() / 2f + dx, getHeight() / 2f + dy);
                map.apply(CameraUpdateFactory.newCameraPosition(new CameraPosition(target, c.zoom, c.tilt, c.bearing)),
                        gestureStarted ? 0 : GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE);
                gestureStarted = true;
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                Marker hit = markerAt(e.getX(), e.getY());
                if (hit != null) map.onMarkerTapped(hit);
                else map.onMapTapped();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // The zoom keeps the camera target, so the point under the finger is not held in
                // place.
                map.apply(CameraUpdateFactory.zoomIn(), GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE);
                return true;
            }
        });
    }

    public void getMapAsync(final OnMapReadyCallback callback) {
        handler.post(() -> {
            if (!destroyed) callback.onMapReady(map);
        });
    }

    public void onCreate(Bundle savedInstanceState) {
        destroyed = false;
        double[] c = savedInstanceState == null ? null : savedInstanceState.getDoubleArray(KEY_CAMERA);
        if (c != null) {
            map.setCamera(new CameraPosition(new LatLng(c[0], c[1]), (float) c[2], (float) c[3], (float) c[4]));
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        CameraPosition c = map.getCameraPosition();
        outState.putDoubleArray(KEY_CAMERA, new double[]{c.target.latitude, c.target.longitude, c.zoom, c.tilt, c.bearing});
    }

    /**
     * Empty, as are onPause and onStop, while the SDK's MapView uses these lifecycle calls to run
     * and pause its renderer.
     */
    public void onStart() {
    }

    public void onResume() {
        invalidate();
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
        destroyed = true;
        map.stopAnimation();
        icons.clear();
    }

    public void onLowMemory() {
        icons.clear();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestures.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Integer background = map.getStyleBackground();
        canvas.drawColor(background != null ? background : DAY_BACKGROUND);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        for (Polyline line : map.getPolylines()) {
            Path path = new Path();
            for (int i = 0; i < line.getPoints().size(); i++) {
                PointF p = toScreen(line.getPoints().get(i));
                if (i == 0) path.moveTo(p.x, p.y);
                else path.lineTo(p.x, p.y);
            }
            paint.setColor(line.getColor());
            paint.setStrokeWidth(line.getWidth());
            canvas.drawPath(path, paint);
        }
        float density = getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(14 * density);
        for (Marker marker : map.getMarkers()) {
            PointF p = toScreen(marker.getPosition());
            Drawable icon = marker.getIcon() == null ? null : icon(marker.getIcon().getResourceId());
            int w = icon != null && icon.getIntrinsicWidth() > 0 ? icon.getIntrinsicWidth() : (int) (24 * density);
            int h = icon != null && icon.getIntrinsicHeight() > 0 ? icon.getIntrinsicHeight() : (int) (24 * density);
            if (icon != null) {
                icon.setBounds((int) (p.x - w / 2f), (int) (p.y - h), (int) (p.x + w / 2f), (int) p.y);
                icon.draw(canvas);
            } else {
                paint.setColor(Color.RED);
                canvas.drawCircle(p.x, p.y - h / 2f, w / 2f, paint);
            }
            if (marker.isInfoWindowShown()) {
                String text = marker.getSnippet() == null ? marker.getTitle() : marker.getTitle() + " — " + marker.getSnippet();
                float tw = paint.measureText(text);
                float top = p.y - h - 28 * density;
                paint.setColor(Color.WHITE);
                canvas.drawRect(p.x - tw / 2 - 8 * density, top, p.x + tw / 2 + 8 * density, top + 24 * density, paint);
                paint.setColor(Color.BLACK);
                canvas.drawText(text, p.x - tw / 2, top + 17 * density, paint);
            }
        }
    }

    private Drawable icon(int resId) {
        Drawable d = icons.get(resId);
        if (d == null) {
            try {
                d = AppCompatResources.getDrawable(getContext(), resId);
            } catch (RuntimeException e) {
                d = null;
            }
            if (d != null) icons.put(resId, d);
        }
        return d;
    }

    private double worldSize() {
        return 256.0 * getResources().getDisplayMetrics().density * Math.pow(2, map.getCameraPosition().zoom);
    }

    PointF toScreen(LatLng point) {
        LatLng t = map.getCameraPosition().target;
        double world = worldSize();
        double dx = Mercator.x(point.longitude) - Mercator.x(t.longitude);
        if (dx > 0.5) dx -= 1;
        if (dx < -0.5) dx += 1;
        double dy = Mercator.y(point.latitude) - Mercator.y(t.latitude);
        return new PointF((float) (getWidth() / 2.0 + dx * world), (float) (getHeight() / 2.0 + dy * world));
    }

    LatLng fromScreen(float x, float y) {
        LatLng t = map.getCameraPosition().target;
        double world = worldSize();
        double wx = Mercator.x(t.longitude) + (x - getWidth() / 2.0) / world;
        double wy = Mercator.y(t.latitude) + (y - getHeight() / 2.0) / world;
        return new LatLng(Mercator.latitude(Math.max(0, Math.min(1, wy))), Mercator.longitude(wx));
    }

    private Marker markerAt(float x, float y) {
        float radius = 24 * getResources().getDisplayMetrics().density;
        Marker best = null;
        float bestDistance = radius;
        for (Marker m : map.getMarkers()) {
            PointF p = toScreen(m.getPosition());
            // The pin stands above its point, so the hit area is centred half a pin higher.
            float d = (float) Math.hypot(p.x - x, p.y - radius / 2 - y);
            if (d <= bestDistance) {
                best = m;
                bestDistance = d;
            }
        }
        return best;
    }
}
