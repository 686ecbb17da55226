/*
 * STAND-IN for com.google.android.gms.maps.model.LatLng of Google Play services maps. The served maps
 * library is AndroidX-only and needs Google Play services, so this plain stand-in is used instead: it
 * draws no map; the map fragment shows the camera and each marker's position as text.
 */
package com.google.android.gms.maps.model;

public final class LatLng {

    public final double latitude;
    public final double longitude;

    /** Latitude is clamped to [-90, 90]; longitude is wrapped into [-180, 180). */
    public LatLng(double latitude, double longitude) {
        if (-180.0 <= longitude && longitude < 180.0) {
            this.longitude = longitude;
        } else {
            this.longitude = ((longitude - 180.0) % 360.0 + 360.0) % 360.0 - 180.0;
        }
        this.latitude = Math.max(-90.0, Math.min(90.0, latitude));
    }
}
