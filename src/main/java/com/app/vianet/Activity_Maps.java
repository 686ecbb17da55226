/*
 * Shows one draggable marker on a Google Map at coordinates passed as "lat" and "lng" string
 * extras, or at a fixed default point when the intent carries no extras. onCreate settles latlong
 * before it asks the fragment for the map, because onMapReady runs later and reads that field to
 * place both the camera and the marker.
 */
package com.app.vianet;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

public class Activity_Maps extends FragmentActivity implements OnMapReadyCallback {

    LatLng latlong;
    private GoogleMap mGoogleMap;
    UiSettings mUiSettings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maps);

        Bundle bun = getIntent().getExtras();
        if (bun != null) {
            // Both extras must hold numeric strings: Double.parseDouble throws
            // NullPointerException for a missing key and NumberFormatException for text such as
            // "abc".
            latlong = new LatLng(Double.parseDouble(bun.getString("lat")), Double.parseDouble(bun.getString("lng")));
            Log.d("error", "onCreate: " + bun.getString("lat") + bun.getString("lng"));
        } else {
            latlong = new LatLng(27.671652, 85.312292);
        }

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
    }


    //callBack for Google Maps
    @Override
    public void onMapReady(GoogleMap googleMap) {

        mGoogleMap = googleMap;
        // Zoom is clamped to the 5–20 range, so the 17.5 used for the first camera move below
        // falls inside it.
        mGoogleMap.setMinZoomPreference(5);
        mGoogleMap.setMaxZoomPreference(20);
        mGoogleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        mUiSettings = mGoogleMap.getUiSettings();
        mUiSettings.setAllGesturesEnabled(true);
        mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latlong,17.5f));
        mGoogleMap.addMarker(new MarkerOptions().position(latlong).icon(BitmapDescriptorFactory.fromResource(R.drawable.marker)).draggable(true));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
