/*
 * STAND-IN for com.google.android.gms.maps.UiSettings of Google Play services maps. The served maps library is
 * AndroidX-only and needs Google Play services, so this plain stand-in is used instead: it draws no
 * map; the map fragment shows the camera and each marker's position as text.
 */
package com.google.android.gms.maps;

public final class UiSettings {

    private boolean allGesturesEnabled = true;

    UiSettings() {
    }

    public void setAllGesturesEnabled(boolean enabled) {
        allGesturesEnabled = enabled;
    }
}
