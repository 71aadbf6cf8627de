// Stand-in for Google Places (com.google.android.libraries.places:places; the served 6.x needs Compose and lifecycle 2.9,
// against this build's 2.6.2): place search and details come from Google's servers. None here, so a search finds
// no places and a place's details can't be fetched (the task fails); the calls only let the app run.
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

public final class Place {
    public enum Field { ID, NAME, LAT_LNG }

    private final String id;
    private final LatLng latLng;

    public Place(String id, LatLng latLng) {
        this.id = id;
        this.latLng = latLng;
    }

    public String getId() {
        return id;
    }

    public LatLng getLatLng() {
        return latLng;
    }
}
