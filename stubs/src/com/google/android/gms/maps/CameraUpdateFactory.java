/*
 * STAND-IN for com.google.android.gms.maps.CameraUpdateFactory of Google Play services maps. The served maps library is
 * AndroidX-only and needs Google Play services, so this plain stand-in is used instead: it draws no
 * map; the map fragment shows the camera and each marker's position as text.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate(latLng, zoom);
    }
}
