// Stand-in for com.google.android.gms.maps.CameraUpdateFactory (Google Maps SDK). Zoom follows the
// Web Mercator tiling: the world is 256dp wide at zoom 0 and doubles with each zoom level.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newCameraPosition(final CameraPosition cameraPosition) {
        return new CameraUpdate((current, w, h, d) -> cameraPosition);
    }

    public static CameraUpdate zoomIn() {
        return new CameraUpdate((c, w, h, d) -> new CameraPosition(c.target, c.zoom + 1f, c.tilt, c.bearing));
    }

    public static CameraUpdate zoomOut() {
        return new CameraUpdate((c, w, h, d) -> new CameraPosition(c.target, c.zoom - 1f, c.tilt, c.bearing));
    }

    /** Fits the bounds into the map less the padding (px) on every side; needs a laid-out map. */
    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int padding) {
        return new CameraUpdate((c, w, h, density) -> {
            if (w <= 0 || h <= 0) {
                throw new IllegalStateException("Map size can't be 0. Most likely, layout has not yet occurred for the map view.");
            }
            double west = bounds.southwest.longitude;
            double east = bounds.northeast.longitude;
            if (east < west) east += 360.0;
            double spanX = (east - west) / 360.0;
            double ySouth = Mercator.y(bounds.southwest.latitude);
            double yNorth = Mercator.y(bounds.northeast.latitude);
            double spanY = ySouth - yNorth;
            double tile = 256.0 * density;
            double availW = Math.max(1, w - 2 * padding);
            double availH = Math.max(1, h - 2 * padding);
            double zoomX = spanX > 0 ? log2(availW / (tile * spanX)) : GoogleMap.MAX_ZOOM;
            double zoomY = spanY > 0 ? log2(availH / (tile * spanY)) : GoogleMap.MAX_ZOOM;
            double lng = west + (east - west) / 2.0;
            LatLng target = new LatLng(Mercator.latitude((ySouth + yNorth) / 2.0), lng);
            return new CameraPosition(target, (float) Math.min(zoomX, zoomY), 0f, 0f);
        });
    }

    private static double log2(double v) {
        return Math.log(v) / Math.log(2.0);
    }

    /** Web Mercator in world units: x and y run 0..1 from the north-west corner. */
    static final class Mercator {
        private static final double MAX_LAT = 85.05112878;

        static double x(double longitude) {
            return (longitude + 180.0) / 360.0;
        }

        static double y(double latitude) {
            double lat = Math.toRadians(Math.max(-MAX_LAT, Math.min(MAX_LAT, latitude)));
            return 0.5 - Math.log(Math.tan(Math.PI / 4 + lat / 2)) / (2 * Math.PI);
        }

        static double latitude(double y) {
            return Math.toDegrees(2 * Math.atan(Math.exp((0.5 - y) * 2 * Math.PI)) - Math.PI / 2);
        }

        static double longitude(double x) {
            return x * 360.0 - 180.0;
        }
    }
}
