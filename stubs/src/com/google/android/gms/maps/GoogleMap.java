/*
 * STAND-IN for com.google.android.gms.maps.GoogleMap of Google Play services maps. The served maps library is
 * AndroidX-only and needs Google Play services, so this plain stand-in is used instead: it draws no
 * map; the map fragment shows the camera and each marker's position as text.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {

    public static final int MAP_TYPE_NORMAL = 1;

    private final SupportMapFragment fragment;
    private final UiSettings uiSettings = new UiSettings();
    private final List<MarkerOptions> markers = new ArrayList<>();
    private float minZoom = 2.0f;
    private float maxZoom = 21.0f;
    private int mapType = MAP_TYPE_NORMAL;
    private LatLng cameraTarget = new LatLng(0, 0);
    private float cameraZoom = minZoom;

    GoogleMap(SupportMapFragment fragment) {
        this.fragment = fragment;
    }

    public void setMinZoomPreference(float minZoomPreference) {
        minZoom = minZoomPreference;
    }

    public void setMaxZoomPreference(float maxZoomPreference) {
        maxZoom = maxZoomPreference;
    }

    public void setMapType(int type) {
        mapType = type;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void moveCamera(CameraUpdate update) {
        cameraTarget = update.target;
        cameraZoom = Math.max(minZoom, Math.min(maxZoom, update.zoom));
        fragment.showMap();
    }

    public void addMarker(MarkerOptions options) {
        markers.add(options);
        fragment.showMap();
    }

    /** The map as text: the camera, then one line per marker with its position. */
    String describe() {
        StringBuilder text = new StringBuilder();
        text.append("Map stand-in (no map drawing)\n");
        text.append("Camera: ").append(cameraTarget.latitude).append(", ").append(cameraTarget.longitude)
                .append(", zoom ").append(cameraZoom);
        for (int i = 0; i < markers.size(); i++) {
            MarkerOptions marker = markers.get(i);
            text.append("\nMarker ").append(i + 1).append(": ");
            text.append(marker.getPosition().latitude).append(", ").append(marker.getPosition().longitude);
        }
        return text.toString();
    }
}
