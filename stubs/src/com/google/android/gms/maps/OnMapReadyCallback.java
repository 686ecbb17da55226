/*
 * STAND-IN for com.google.android.gms.maps.OnMapReadyCallback of Google Play services maps. The served maps library is
 * AndroidX-only and needs Google Play services, so this plain stand-in is used instead: it draws no
 * map; the map fragment shows the camera and each marker's position as text.
 */
package com.google.android.gms.maps;

public interface OnMapReadyCallback {

    void onMapReady(GoogleMap googleMap);
}
