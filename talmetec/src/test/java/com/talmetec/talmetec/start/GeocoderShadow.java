/*
 * Stands in for Geocoder.getFromLocation: it walks every place that Places.known() returns,
 * measures each one's distance from the asked position, and builds an Address from the place's
 * JSON fields for each one close enough, up to maxResults.
 */
package com.talmetec.talmetec.start;

import android.location.Address;
import android.location.Geocoder;
import android.location.Location;

import com.google.android.libraries.places.api.Places;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The system geocoder (a phone's asks Google's servers): the address of each place the Places stand-in knows within
 * 100 m of the position, none elsewhere. Robolectric's own answers only what a test sets on each Geocoder made.
 */
@Implements(Geocoder.class)
public class GeocoderShadow {

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        List<Address> found = new ArrayList<>();
        for (JsonElement e : Places.known()) {
            JsonObject place = e.getAsJsonObject();
            // distanceBetween writes the distance in metres into the array's first element, so a
            // one-element array is enough.
            float[] metres = new float[1];
            Location.distanceBetween(latitude, longitude, place.get("lat").getAsDouble(), place.get("lng").getAsDouble(), metres);
            // A place exactly 100 m away counts. The loop goes on scanning after the cap is
            // reached, so with maxResults 1 and three places in range, only the first in
            // Places.known() order is returned.
            if (metres[0] <= 100 && found.size() < maxResults) {
                // The locale is fixed, so the result is the same whatever locale the test runs in.
                Address address = new Address(Locale.US);
                address.setSubThoroughfare(place.get("number").getAsString());
                address.setThoroughfare(place.get("street").getAsString());
                address.setLocality(place.get("city").getAsString());
                address.setAdminArea(place.get("state").getAsString());
                address.setPostalCode(place.get("zip").getAsString());
                address.setCountryCode(place.get("country").getAsString());
                // A place named Depot in Austin gives the line "Depot, Austin".
                address.setAddressLine(0, place.get("name").getAsString() + ", " + place.get("city").getAsString());
                address.setLatitude(place.get("lat").getAsDouble());
                address.setLongitude(place.get("lng").getAsDouble());
                found.add(address);
            }
        }
        // When no place lies in range, this is an empty list, not null.
        return found;
    }
}
