package com.talmetec.talmetec.service;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import androidx.core.content.ContextCompat;
import androidx.core.location.LocationManagerCompat;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.talmetec.talmetec.api.promise.Promise;
import com.talmetec.talmetec.model.user.Address;
import com.talmetec.talmetec.model.user.Coordinate;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The device's position: the latest fix the system knows (GPS, else network), read while the app may use the location,
 * and kept in {@link #coordinate} for the requests that send it; an address for a position (the system geocoder) or for
 * a place the user picked (its position from Places, then the geocoder).
 */
public class GeoLocationService extends BaseService {
    public final MutableLiveData<Coordinate> coordinate = new MutableLiveData<>();
    private static final Executor GEOCODE_EXECUTOR = Executors.newSingleThreadExecutor();

    public GeoLocationService(Context context) {
        super(context);
    }

    public boolean hasLocationPermission() {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    public boolean isLocationEnabled() {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return locationManager != null && LocationManagerCompat.isLocationEnabled(locationManager);
    }

    /**
     * The position last kept, or null before one was read.
     */
    public Coordinate getCoordinate() {
        return coordinate.getValue();
    }

    public Coordinate getCurrentCoordinate() {
        return getCurrentCoordinate(true);
    }

    /**
     * Reads the device's latest known position; null without permission or a fix. With keep, it also becomes the kept
     * one (posted, so any thread may ask).
     */
    @SuppressWarnings("MissingPermission")
    public Coordinate getCurrentCoordinate(boolean keep) {
        if (!hasLocationPermission()) return null;
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) return null;
        Location location = null;
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            if (location == null && locationManager.isProviderEnabled(provider)) {
                location = locationManager.getLastKnownLocation(provider);
            }
        }
        if (location == null) return null;
        Coordinate current = new Coordinate(location.getLatitude(), location.getLongitude());
        if (keep) coordinate.postValue(current);
        return current;
    }

    public Coordinate getCurrentLocation() {
        return getCurrentCoordinate();
    }

    public Coordinate getUserBestLocation() {
        Coordinate current = getCurrentCoordinate();
        return current != null ? current : getCoordinate();
    }

    /**
     * The address at a position, from the system geocoder; null when it knows none.
     */
    public Address reverseGeocode(Coordinate position) throws IOException {
        List<android.location.Address> found = new Geocoder(context).getFromLocation(position.getLatitude(), position.getLongitude(), 1);
        if (found == null || found.isEmpty()) return null;
        android.location.Address place = found.get(0);
        Address address = new Address();
        String street = place.getThoroughfare();
        if (street != null && place.getSubThoroughfare() != null) street = place.getSubThoroughfare() + " " + street;
        address.address_1 = street != null ? street : place.getAddressLine(0);
        address.city = place.getLocality();
        address.state = place.getAdminArea();
        address.zip_code = place.getPostalCode();
        address.country = place.getCountryCode();
        address.latitude = (float) position.getLatitude();
        address.longitude = (float) position.getLongitude();
        return address;
    }

    /**
     * Resolves with the address of a place found by search (its position from Places, then {@link #reverseGeocode});
     * rejects when the place can't be fetched or has no address.
     */
    public Promise fetchPlaceAddress(String placeId) {
        return new Promise((resolve, reject) -> Places.createClient(context)
                .fetchPlace(FetchPlaceRequest.builder(placeId, Arrays.asList(Place.Field.ID, Place.Field.LAT_LNG)).build())
                .addOnSuccessListener(GEOCODE_EXECUTOR, response -> {
                    LatLng position = response.getPlace().getLatLng();
                    try {
                        Address address = reverseGeocode(new Coordinate(position.latitude, position.longitude));
                        if (address != null) resolve.apply(address);
                        else reject.apply(new IOException("No address for place " + placeId));
                    } catch (IOException e) {
                        reject.apply(e);
                    }
                })
                .addOnFailureListener(reject::apply));
    }

    /**
     * The distance between two points, in metres.
     */
    public static float distanceBetween(Coordinate from, Coordinate to) {
        float[] results = new float[1];
        Location.distanceBetween(from.getLatitude(), from.getLongitude(), to.getLatitude(), to.getLongitude(), results);
        return results[0];
    }
}
