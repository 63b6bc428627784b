/*
 * Serializable pair of float coordinates, with a null-aware equality helper and a fixed-format
 * string form.
 */
package com.lorlelio.driver3.model;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.Locale;

@Keep
public class LatLng implements Serializable {

    public final float lat;
    public final float lng;

    public LatLng(float lat, float lng) {
        this.lat = lat;
        this.lng = lng;
    }

    /**
     * True when both are null, or both are non-null and both coordinates match by float ==. So NaN
     * never matches, and 0.0f matches -0.0f.
     */
    public static boolean llEquals(LatLng ll1, LatLng ll2) {
        return ll1 == null && ll2 == null || ll1 != null && ll2 != null && ll1.lat == ll2.lat && ll1.lng == ll2.lng;
    }

    @NonNull
    @Override
    public String toString() {
        // Locale.ROOT keeps a dot as the decimal separator; lat 1.5 and lng 2 print as
        // (1.50000,2.00000).
        return String.format(Locale.ROOT, "(%.5f,%.5f)", lat, lng);
    }
}
