/*
 * STAND-IN for com.google.android.gms.maps.SupportMapFragment of Google Play services maps. The served maps library is
 * AndroidX-only and needs Google Play services, so this plain stand-in is used instead: it draws no
 * map; the map fragment shows the camera and each marker's position as text.
 */
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class SupportMapFragment extends Fragment {

    private final GoogleMap map = new GoogleMap(this);
    private TextView textView;

    /** Calls callback.onMapReady with this fragment's map, posted on the main thread. */
    public void getMapAsync(final OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onMapReady(map);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        textView = new TextView(inflater.getContext());
        int padding = (int) (16 * inflater.getContext().getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        showMap();
        return textView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        textView = null;
    }

    void showMap() {
        if (textView != null) {
            textView.setText(map.describe());
        }
    }
}
