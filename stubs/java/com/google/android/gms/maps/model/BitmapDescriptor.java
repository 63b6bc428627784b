// Stand-in for com.google.android.gms.maps.model.BitmapDescriptor (Google Maps SDK): the image of a
// marker, here the drawable resource it names.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {

    private final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

    public int getResourceId() {
        return resourceId;
    }
}
