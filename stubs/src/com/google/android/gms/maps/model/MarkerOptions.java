/*
 * STAND-IN for com.google.android.gms.maps.model.MarkerOptions of Google Play services maps. The served maps
 * library is AndroidX-only and needs Google Play services, so this plain stand-in is used instead: it
 * draws no map; the map fragment shows the camera and each marker's position as text.
 */
package com.google.android.gms.maps.model;

public final class MarkerOptions {

    private LatLng position;
    private BitmapDescriptor icon;
    private boolean draggable;

    public MarkerOptions position(LatLng latLng) {
        position = latLng;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor iconDescriptor) {
        icon = iconDescriptor;
        return this;
    }

    public MarkerOptions draggable(boolean draggable) {
        this.draggable = draggable;
        return this;
    }

    public LatLng getPosition() {
        return position;
    }
}
