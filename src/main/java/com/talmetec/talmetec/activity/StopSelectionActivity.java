/*
 * Lets the user pick a pickup stop from a list and a Google map, and returns the chosen stop to
 * the caller. Stops are fetched through the lunch menu service, shown in the list adapter and as
 * map markers, and then the camera is placed on the device location, a searched place, or a fixed
 * fallback point. Whichever point is chosen becomes searchLocation, and the stops and their
 * markers are re-sorted by distance from it so that list rows and marker indices match. The map
 * and the stop fetch finish in either order: addStopMarkers returns early without a map, and
 * onMapReady adds the markers later if stopsLoaded is already set.
 */
package com.talmetec.talmetec.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.talmetec.talmetec.R;
import com.talmetec.talmetec.adapter.PickUpLocationAdapter;
import com.talmetec.talmetec.adapter.PlaceAutocompleteAdapter;
import com.talmetec.talmetec.api.UrlBuilder;
import com.talmetec.talmetec.api.promise.Promise;
import com.talmetec.talmetec.api.request.base.ApiRequest;
import com.talmetec.talmetec.app.TalmetecApplication;
import com.talmetec.talmetec.managers.AnalyticsManager;
import com.talmetec.talmetec.model.lunch.Route;
import com.talmetec.talmetec.model.lunch.Stop;
import com.talmetec.talmetec.service.AlertService;
import com.talmetec.talmetec.service.LunchMenuService;
import com.talmetec.talmetec.util.ErrorMessages;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.PlacesClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance receives map readiness, stop choices from the list adapter, and marker taps, so all
 * three share the fields below.
 */
public class StopSelectionActivity extends BaseActivity implements OnMapReadyCallback,
        PickUpLocationAdapter.PickUpLocationAdapterCallback, GoogleMap.OnMarkerClickListener {

    private final AlertService dialogHelper;
    private final LunchMenuService stopRepository;
    private AutoCompleteTextView searchInput;
    private ListView stopListView;
    private GoogleMap map;
    private PlaceAutocompleteAdapter placeAdapter;
    private PickUpLocationAdapter pickUpAdapter;
    /**
     * Set only after a successful fetch, so that onMapReady knows whether it must add the markers
     * itself.
     */
    private boolean stopsLoaded;
    private ArrayList<Stop> stops;
    private ImageButton clearButton;
    /**
     * The point the list is sorted around; it comes from a picked place, the device's last
     * location, or the fallback coordinate in showLocationOnMap.
     */
    private LatLng searchLocation;
    /**
     * The single pin for the searched or current location; each new pin first removes the previous
     * one.
     */
    private Marker selectedMarker;
    /**
     * Markers for stops that have coordinates, in the order they were added; sortByDistance
     * reorders them with the same distance rule as the stops, so list positions can index into
     * this list.
     */
    private ArrayList<Marker> stopMarkers;

    // AutoCompleteTextView
    private final AdapterView.OnItemClickListener placeSelectionListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            // The adapter can return null for a position it no longer holds, and the tap is then
            // ignored.
            final com.google.android.libraries.places.api.model.AutocompletePrediction
                    selectedItem = placeAdapter.getItem(position);

            if (selectedItem == null) {
                return;
            }

            final String selectedPlaceId = selectedItem.getPlaceId();
            // A null style gives the prediction's primary text with no styling spans.
            final CharSequence selectedPrimaryText = selectedItem.getPrimaryText(null);
            searchInput.setText(selectedPrimaryText);

            // Specify the fields to return.
            List<com.google.android.libraries.places.api.model.Place.Field> placeFields =
                    Arrays.asList(
                            com.google.android.libraries.places.api.model.Place.Field.ID,
                            com.google.android.libraries.places.api.model.Place.Field.NAME,
                            com.google.android.libraries.places.api.model.Place.Field.LAT_LNG);

            // Construct a request object, passing the place ID and fields array.
            FetchPlaceRequest request = FetchPlaceRequest.builder(selectedPlaceId, placeFields).build();

            // Create a PlacesClient
            PlacesClient placesClient = Places.createClient(StopSelectionActivity.this);

            // Add a listener to handle the response
            placesClient.fetchPlace(request).addOnSuccessListener((response) -> {

                // Runs later, when the place lookup succeeds; nothing here happens if the lookup
                // fails.
                com.google.android.libraries.places.api.model.Place place = response.getPlace();
                searchLocation = place.getLatLng();
                // Runs before the map check, so the list is still re-sorted around the place when
                // the map is not ready.
                refreshStopList();

                if (map == null || searchLocation == null) {
                    return;
                }
                if (selectedMarker != null) {
                    selectedMarker.remove();
                }
                // If adding the marker fails, the error is only logged and the camera still moves
                // to the place.
                try {
                    selectedMarker = map.addMarker(new MarkerOptions()
                            .position(searchLocation).
                                    title(getString(R.string.pin_your_location))
                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.talmetec_marker)));
                    selectedMarker.showInfoWindow();

                } catch (Exception e) {
                    e.printStackTrace();
                }

                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                builder.include(searchLocation);
                // Zoom 15 centres closely on the picked place.
                map.animateCamera(CameraUpdateFactory.newLatLngZoom(searchLocation, 15));

            });

            // Runs as soon as the prediction is tapped, without waiting for the place lookup.
            clearButton.setVisibility(View.VISIBLE);

            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
            }

        }
    };

    /**
     * Both services come from the application singleton when the activity object is built, so the
     * application must already be set up by then.
     */
    public StopSelectionActivity() {
        super();
        stopRepository = TalmetecApplication.getInstance().getUserService().getLunchMenuService();
        dialogHelper = TalmetecApplication.getInstance().getUserService().getAlertService();
        stops = new ArrayList<>();
    }

    /**
     * The loading dialog stays up until one of the two callbacks dismisses it; retry from the
     * error alert comes back here.
     */
    void loadStops() {
        dialogHelper.showLoading(this);

        stopRepository.fetchStops()
                .then(this::onStopsLoaded)
                .fail(this::onLoadError);
    }

    /**
     * The adapter still holds the list it was built with; its contents are replaced when
     * refreshStopList runs at the end of the location step started here. addStopMarkers does
     * nothing if the map is not ready yet.
     */
    private Promise onStopsLoaded(Object ignore) throws Exception {
        stopsLoaded = true;
        dialogHelper.dismissLoading();

        stops = stopRepository.getStops();
        pickUpAdapter.notifyDataSetChanged();

        addStopMarkers();
        requestDeviceLocation();

        return null;
    }

    private void retryLoadStops() {
        loadStops();
    }

    /**
     * A VolleyError gets its own message, and any other failure keeps the generic text. Returning
     * the throwable passes it on along the promise chain.
     */
    private Object onLoadError(Object throwable) throws Exception {
        dialogHelper.dismissLoading();

        String errorMessage = getString(R.string.failed_to_load_pickup_locations);
        if (throwable instanceof VolleyError) {
            errorMessage = ErrorMessages.fromVolleyError((VolleyError) throwable);
        }

        dialogHelper.showAlert(this, getString(R.string.network_error), errorMessage, getString(R.string.retry), this::retryLoadStops);

        return throwable;
    }

    /**
     * Uses the row position as an index into stopMarkers, which relies on both lists being sorted
     * the same way by sortByDistance.
     */
    private void onStopSelected(AdapterView<?> adapterView, View view, int position, long id) {
        if (map != null) {
            Marker marker = stopMarkers.get(position);
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            builder.include(marker.getPosition());
            map.animateCamera(CameraUpdateFactory.newLatLngZoom(marker.getPosition(), 15));
            marker.showInfoWindow();
        }
        stopListView.setSelection(position);
    }

    private void onBackClicked(View view) {
        finish();
    }

    /**
     * Index 2 of getCompoundDrawables is the right-hand drawable. A release at least as far right
     * as the view's right edge minus the drawable width minus 24 px clears the text; for example,
     * with right 1000 and a 48 px icon, x of 928 or more clears. Returning true consumes that
     * touch.
     */
    private boolean onSearchTouch(View v, MotionEvent event) {
        final int DRAWABLE_RIGHT = 2;

        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (searchInput.getCompoundDrawables() != null && searchInput.getCompoundDrawables()[DRAWABLE_RIGHT] != null) {
                if (event.getRawX() >= (searchInput.getRight() - searchInput.getCompoundDrawables()[DRAWABLE_RIGHT].getBounds().width() - 24)) {
                    searchInput.setText("");
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    /**
     * Only stops with both coordinates are included, and 50 px of padding keeps the edge markers
     * off the border.
     */
    void fitCameraToStops() {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        if (stopRepository.getStops() == null || stopRepository.getStops().isEmpty()) {
            return;
        }

        for (Stop stop : stopRepository.getStops()) {
            if (stop.address != null && stop.address.latitude != null && stop.address.longitude != null) {
                builder.include(new LatLng(stop.address.latitude.floatValue(), stop.address.longitude.floatValue()));
            }
        }
        map.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 50));
    }

    /**
     * Sorting happens only once a search point exists; until then the repository's order is shown.
     */
    void refreshStopList() {
        if (searchLocation != null) {
            pickUpAdapter.setSearchPoint(searchLocation);
            sortByDistance(searchLocation);
        }
        pickUpAdapter.clear();
        pickUpAdapter.addAll(stops);
        pickUpAdapter.notifyDataSetChanged();
    }

    /**
     * A null location means the provider had no last fix, and it leads to the fallback view.
     */
    private void onLocationReceived(Location location) {
        if (location != null) {
            searchLocation = new LatLng(location.getLatitude(), location.getLongitude());
        }
        showLocationOnMap(location != null);
    }

    /**
     * The camera first jumps to fit all stops, then animates to the pin, so the final view centres
     * on the pin. A real location gets a titled pin at zoom 15. Otherwise a fixed coordinate is
     * used at the wider zoom 11, and it also becomes searchLocation so the list is still sorted.
     * The list is refreshed even when the map is missing.
     */
    void showLocationOnMap(boolean fromCurrentLocation) {
        if (map != null) {
            fitCameraToStops();

            if (selectedMarker != null) {
                selectedMarker.remove();
            }

            if (fromCurrentLocation) {
                selectedMarker = map.addMarker(new MarkerOptions()
                        .position(searchLocation).
                                title(getString(R.string.pin_your_location))
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.talmetec_marker)));
                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                builder.include(searchLocation);

                map.animateCamera(CameraUpdateFactory.newLatLngZoom(searchLocation, 15));
                selectedMarker.showInfoWindow();

            } else {
                searchLocation = new LatLng(41.878111, -87.629535);
                selectedMarker = map.addMarker(new MarkerOptions()
                        .position(searchLocation).icon(BitmapDescriptorFactory.fromResource(R.drawable.talmetec_marker)));
                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                builder.include(searchLocation);

                map.animateCamera(CameraUpdateFactory.newLatLngZoom(searchLocation, 11));
                selectedMarker.showInfoWindow();
            }
        }
        refreshStopList();
    }

    /**
     * The fallback is used only when both fine and coarse permission are missing; either one is
     * enough to ask for the last known location.
     */
    void requestDeviceLocation() {
        if ((ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)
                && (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED)) {
            showLocationOnMap(false);
        } else {
            FusedLocationProviderClient fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
            fusedLocationClient.getLastLocation().addOnSuccessListener(this::onLocationReceived);
        }
    }

    /**
     * The stops are re-read from the repository and then sorted in place, nearest first. The
     * comparator truncates the metre difference to int, so stops closer than 1 m apart compare
     * equal: 120.7 and 120.2 give (int) 0.5 = 0. Collections.sort is stable, so such ties keep
     * their earlier order.
     */
    void sortByDistance(final LatLng searchLocation) {
        stops = stopRepository.getStops();

        Collections.sort(stops, (v1, v2) -> {
            android.location.Location location1 = new android.location.Location("point 1");
            location1.setLatitude(v1.address.latitude.floatValue());
            location1.setLongitude(v1.address.longitude.floatValue());

            android.location.Location location2 = new android.location.Location("point 2");
            location2.setLatitude(v2.address.latitude.floatValue());
            location2.setLongitude(v2.address.longitude.floatValue());

            android.location.Location userLocation = new android.location.Location("search point");
            userLocation.setLatitude(searchLocation.latitude);
            userLocation.setLongitude(searchLocation.longitude);

            float distance1 = location1.distanceTo(userLocation);
            float distance2 = location2.distanceTo(userLocation);

            return (int) (distance1 - distance2);
        });


        // The markers are sorted by the same rule, so index i in stopMarkers matches row i of the
        // list.
        Collections.sort(stopMarkers, (m1, m2) -> {

            android.location.Location location1 = new android.location.Location("point 1");
            location1.setLatitude(m1.getPosition().latitude);
            location1.setLongitude(m1.getPosition().longitude);

            android.location.Location location2 = new android.location.Location("point 2");
            location2.setLatitude(m2.getPosition().latitude);
            location2.setLongitude(m2.getPosition().longitude);

            android.location.Location userLocation = new android.location.Location("search point");
            userLocation.setLatitude(searchLocation.latitude);
            userLocation.setLongitude(searchLocation.longitude);

            float distance1 = location1.distanceTo(userLocation);
            float distance2 = location2.distanceTo(userLocation);

            return (int) (distance1 - distance2);

        });

    }

    /**
     * Analytics properties are set first; a JSON failure is only logged. The route's next cutoff
     * time is stored and the service cache is cleared before the POST of stop_id is queued. The
     * activity finishes without waiting for that request, and the stop goes back in the result
     * intent.
     */
    @Override
    public void didSelectStop(Stop stop) {
        AnalyticsManager.logEvent("Press pickup here button");
        Route route = stop.route;
        try {
            JSONObject o = new JSONObject();
            o.put("Selected Stop", "Selected");
            o.put("Last Selected Stop Name", stop.name);
            o.put("Last Selected Route", route.name);

            AnalyticsManager.setSuperProperties(o);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        stopRepository.setNextCutoffTime(route.next_cutoff_time);
        stopRepository.clearCache();
        ApiRequest apiRequest = new ApiRequest<>(Request.Method.POST, UrlBuilder.postStopSelectionUrl(), Object.class, null, null)
                .setKeyValue("stop_id", stop.id);
        TalmetecApplication.getRequestQueue().add(apiRequest);

        Intent intent = new Intent();
        intent.putExtra("stop", stop);
        setResult(Activity.RESULT_OK, intent);
        finish();

    }

    /**
     * Each stop is added inside its own try, so one failing marker does not stop the rest. Stops
     * without coordinates get no marker, and that is why marker indices can line up with list rows
     * only after sorting.
     */
    void addStopMarkers() {
        if (map == null) {
            return;
        }
        if (stopRepository.getStops() == null) {
            return;
        }

        for (Stop stop : stopRepository.getStops()) {
            if (stop.address == null || stop.address.latitude == null || stop.address.longitude == null) {
                continue;
            }
            try {
                Marker marker = map.addMarker(new MarkerOptions()
                        .position(new LatLng(stop.address.latitude.floatValue(), stop.address.longitude.floatValue()))
                        .title(stop.name)
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.talmetec_blue_marker)));
                if (marker != null) {
                    stopMarkers.add(marker);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The map loads asynchronously through onMapReady. stopMarkers and the adapter are created
     * before loadStops because the fetch's success path uses both.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_pickup);

        // Need to call MapsInitializer before doing any CameraUpdateFactory calls
        MapsInitializer.initialize(this.getApplicationContext());
        // Obtain the SupportMapFragment and get notified when the map is ready to be used.
        SupportMapFragment mapFragment =
                (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        if (mapFragment != null) {
            mapFragment.getMapAsync(this);
        }

        TextView title = findViewById(R.id.title);
        title.setTypeface(TalmetecApplication.getInstance().getBoldTypeface());

        // Must exist before any call to addStopMarkers or sortByDistance, since both use it
        // without a null check.
        stopMarkers = new ArrayList<Marker>();
        stops = stopRepository.getStops();
        pickUpAdapter = new PickUpLocationAdapter(this, stops);
        stopListView = findViewById(R.id.listView);
        pickUpAdapter.setCallback(this);
        stopListView.setAdapter(pickUpAdapter);
        stopListView.setOnItemClickListener((adapterView, view, position, id) -> {
            onStopSelected(adapterView, view, position, id);
        });

        loadStops();

        clearButton = findViewById(R.id.button_clear);
        // This button finishes the activity; the search text is cleared by the drawable tap
        // handled in onSearchTouch.
        clearButton.setOnClickListener(v -> onBackClicked(v));

        searchInput = findViewById(R.id.searchInput);
        searchInput.setTypeface(TalmetecApplication.getInstance().getSemiboldTypeface());
        searchInput.setOnItemClickListener(placeSelectionListener);

        // AutoCompleteTextView and PlaceAutocompleteAdapter
        placeAdapter = new PlaceAutocompleteAdapter(this, Places.createClient(this));
        searchInput.setAdapter(placeAdapter);
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear icon appears only while there is text, so on empty input the touch
                // handler finds no right drawable and ignores the tap.
                if (editable.toString().isEmpty()) {
                    searchInput.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                } else {
                    searchInput.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_clear_text, 0);
                }
            }
        });
        searchInput.setOnTouchListener((v, event) -> onSearchTouch(v, event));
    }

    /**
     * Only the first map is kept. Turning on the my-location layer throws SecurityException
     * without location permission, which is only logged.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        if (map == null) {
            map = googleMap;
            map.setOnMarkerClickListener(this);
            try {
                map.setMyLocationEnabled(true);
            } catch (SecurityException e) {
                e.printStackTrace();
            }
            if (stopsLoaded) {
                addStopMarkers();
            }
        }
    }

    /**
     * The search pin is not in stopMarkers and gives -1, so it leaves the list alone. Returning
     * false keeps the map's default behaviour of centring on the marker and opening its info
     * window.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        int position = stopMarkers.indexOf(marker);
        if (position != -1) {
            stopListView.setSelection(position);
        }
        return false;
    }

    /**
     * The screen is tracked again each time the activity returns to the foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsManager.trackScreen("Select Pickup Location");
    }
}
