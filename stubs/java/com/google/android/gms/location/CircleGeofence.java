// Part of the stand-in for Google Play services location (com.google.android.gms.location): the
// Geofence that Geofence.Builder builds, a circle around a point.
package com.google.android.gms.location;

final class CircleGeofence implements Geofence {

    final String requestId;
    final double latitude;
    final double longitude;
    final float radius;
    final int transitionTypes;
    final long expirationDuration;
    final int notificationResponsiveness;

    CircleGeofence(String requestId, double latitude, double longitude, float radius, int transitionTypes,
                   long expirationDuration, int notificationResponsiveness) {
        this.requestId = requestId;
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
        this.transitionTypes = transitionTypes;
        this.expirationDuration = expirationDuration;
        this.notificationResponsiveness = notificationResponsiveness;
    }

    @Override
    public String getRequestId() {
        return requestId;
    }

    @Override
    public String toString() {
        return "Geofence[" + requestId + " " + latitude + "," + longitude + " r=" + radius + "]";
    }
}
