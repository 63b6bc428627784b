package com.lorlelio.driver3.model.google_maps;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * An encoded polyline: each coordinate is a delta from the previous one, in 1e-5 degrees, written
 * as 5-bit chunks offset by 63, low chunk first, 0x20 marking that another chunk follows.
 */
public class RawPolyline {

    private String points;

    public List<LatLng> decodePoints() {
        List<LatLng> result = new ArrayList<>();
        if (points == null) return result;
        int index = 0;
        int lat = 0;
        int lng = 0;
        while (index < points.length()) {
            int[] next = {index};
            lat += decodeValue(next);
            lng += decodeValue(next);
            index = next[0];
            result.add(new LatLng(lat / 1e5, lng / 1e5));
        }
        return result;
    }

    // Reads one signed value starting at at[0] and moves at[0] past it.
    private int decodeValue(int[] at) {
        int shift = 0;
        int value = 0;
        int chunk;
        do {
            chunk = points.charAt(at[0]++) - 63;
            value |= (chunk & 0x1f) << shift;
            shift += 5;
        } while (chunk >= 0x20);
        return (value & 1) != 0 ? ~(value >> 1) : (value >> 1);
    }
}
