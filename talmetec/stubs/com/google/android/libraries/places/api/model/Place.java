// Stand-in for Google Places (com.google.android.libraries.places:places; the served 6.x needs Compose and lifecycle 2.9,
// against this build's 2.6.2): place search and details come from Google's servers. None here: a search finds the places
// of places.json (beside Places.java) whose address holds the query, and a fetch gives such a place (else it fails).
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
