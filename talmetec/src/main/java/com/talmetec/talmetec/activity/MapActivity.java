package com.talmetec.talmetec.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.talmetec.talmetec.R;
import com.talmetec.talmetec.model.lunch.Stop;

/**
 * The checkout's "show in map" screen (opened by PickupLocation): the lunch stop of the intent's "stop" extra as a
 * marker on a map centred on it.
 */
public class MapActivity extends BaseActivity implements OnMapReadyCallback {
    private Stop stop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);
        stop = (Stop) getIntent().getSerializableExtra("stop");
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onMapReady(@NonNull GoogleMap map) {
        LatLng position = stop.address.getLatLng();
        map.addMarker(new MarkerOptions().position(position).title(stop.name));
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(position, 15));
    }
}
