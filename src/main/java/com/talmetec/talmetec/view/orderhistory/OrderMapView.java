/*
 * Draws an order on an embedded Google map: a destination pin for delivery-type orders, then
 * either the driver marker or one pin per restaurant, with the camera fitted around them. The map
 * arrives asynchronously in onMapReady, and bindOrder may run before or after it. updateMap
 * returns until both the map and the order exist, so whichever call comes second draws the first
 * markers. Later redraws follow the order's driver-location LiveData. clearMap resets the marker
 * fields so the next bind draws from scratch.
 */
package com.talmetec.talmetec.view.orderhistory;

import android.content.Context;
import android.location.Location;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.talmetec.talmetec.R;
import com.talmetec.talmetec.adapter.callbacks.OrderHistoryListener;
import com.talmetec.talmetec.model.order.OrderImpl;
import com.talmetec.talmetec.model.user.Address;
import com.facebook.FacebookSdk;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;

import unnamed.OrderMapBinding;

public class OrderMapView extends LinearLayout implements OnMapReadyCallback {
	private OrderMapBinding binding;
	private OrderHistoryListener listener;
	private OrderImpl order;
	private GoogleMap googleMap;
	private Marker destinationMarker;
	private Marker driverMarker;
	/**
	 * Holds only the restaurant pins, so they can be removed without touching the destination or
	 * driver markers.
	 */
	private final ArrayList<Marker> restaurantMarkers = new ArrayList<>();

	public OrderMapView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		initMap();
	}

	private void clearRestaurantMarkers() {
		for (Marker marker : restaurantMarkers) {
			marker.remove();
		}
		restaurantMarkers.clear();
	}

	private void initMap() {
		binding = OrderMapBinding.inflate(LayoutInflater.from(getContext()), this);
		// A null bundle creates the map without restored state; getMapAsync then hands the map to
		// onMapReady.
		binding.mapView.onCreate(null);
		binding.mapView.getMapAsync(this);
	}

	private void onMapClicked(LatLng latLng) {
		if (listener != null) {
			listener.onClickMap(order);
		}
	}

	private void onDriverLocationChanged(Location location) {
		updateMap();
	}

	private void updateMap() {
		if (googleMap == null) {
			return;
		}
		if (order == null) {
			return;
		}

		switch (order.getOrder().getOrderType()) {
			case ON_DEMAND:
			case GROCERY:
			case LUNCH:
			case PREORDER:
				if (order.getOrder().address != null && order.getOrder().address.hasAvailableLocation()) {
					// The destination pin is added once and kept on later updates, not moved.
					if (destinationMarker == null) {
						destinationMarker = googleMap.addMarker(new MarkerOptions().position(order.getOrder().address.getLatLng())
								.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_pin)));
					}
				}
				break;
		}

		// Driver mode is chosen when either a last or a current driver location exists. Only the
		// current LiveData value can place the driver marker, though.
		if (order.getLastDriverLocation() != null) {
			updateMarkers(true);
		} else {
			if (order.getCurrentDriverLocation().getValue() != null) {
				updateMarkers(true);
			} else {
				updateMarkers(false);
			}
		}
		googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
	}

	private void updateMarkers(boolean fetchDriverLocation) {
		if (fetchDriverLocation) {
			// In driver mode the restaurant pins are removed, so at most the destination and
			// driver markers remain.
			clearRestaurantMarkers();
			Location driverLocation = order.getCurrentDriverLocation().getValue();
			if (driverLocation != null) {
				LatLng driverLatLng = new LatLng(driverLocation.getLatitude(), driverLocation.getLongitude());
				if (driverMarker != null) {
					driverMarker.setPosition(driverLatLng);
					// Rotation changes only when the fix carries a bearing; otherwise the previous
					// heading stays.
					if (driverLocation.hasBearing()) {
						driverMarker.setRotation(driverLocation.getBearing());
					}
				} else {
					driverMarker = googleMap.addMarker(new MarkerOptions().position(driverLatLng)
							.flat(true)
							.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_delivery_pin)));
				}
			}
		} else {
			// Restaurant pins are rebuilt each time, skipping addresses without a location.
			if (!restaurantMarkers.isEmpty()) {
				clearRestaurantMarkers();
			}
			for (Address address : order.getOrder().getRestaurantsAddresses()) {
				if (address.hasAvailableLocation()) {
					restaurantMarkers.add(googleMap.addMarker(new MarkerOptions().position(address.getLatLng())
							.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_res_pin))));
				}
			}
		}

		LatLngBounds.Builder builder = new LatLngBounds.Builder();
		int markerCount = 0;
		if (destinationMarker != null) {
			builder.include(destinationMarker.getPosition());
			markerCount++;
		}
		if (driverMarker != null) {
			builder.include(driverMarker.getPosition());
			markerCount++;
		}
		for (Marker restaurantMarker : restaurantMarkers) {
			builder.include(restaurantMarker.getPosition());
			markerCount++;
		}

		if (destinationMarker != null || driverMarker != null || !restaurantMarkers.isEmpty()) {
			try {
				// A single marker is centered at zoom 14, since its bounds would have no size to
				// fit. Two or more markers are fitted with 150 pixels of padding.
				if (markerCount == 1) {
					LatLng focusLatlng = null;
					if (destinationMarker != null) {
						focusLatlng = destinationMarker.getPosition();
					} else if (driverMarker != null) {
						focusLatlng = driverMarker.getPosition();
					} else {
						focusLatlng = restaurantMarkers.get(0).getPosition();
					}
					if (focusLatlng != null) {
						googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(focusLatlng, 14));
					}
				} else {
					googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 150));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public void clearMap() {
		if (googleMap != null) {
			googleMap.clear();
			// NONE blanks the map tiles; updateMap sets the type back to NORMAL on its next run.
			googleMap.setMapType(GoogleMap.MAP_TYPE_NONE);
			destinationMarker = null;
			driverMarker = null;
			restaurantMarkers.clear();
		}
	}

	public void bindOrder(OrderImpl order, LifecycleOwner lifecycleOwner) {
		this.order = order;

		// Draws only when the map is still empty; after that, updates come from the location
		// observer.
		if (destinationMarker == null &&
				driverMarker == null &&
				restaurantMarkers.isEmpty()) {
			updateMap();
		}

		order.getCurrentDriverLocation().observe(lifecycleOwner, this::onDriverLocationChanged);
	}

	@Override
	public void onMapReady(GoogleMap googleMap) {
		MapsInitializer.initialize(FacebookSdk.getApplicationContext());
		this.googleMap = googleMap;
		googleMap.getUiSettings().setMapToolbarEnabled(false);
		googleMap.setOnMapClickListener(this::onMapClicked);
		if (order != null) {
			if (destinationMarker == null &&
					driverMarker == null &&
					restaurantMarkers.isEmpty()) {
				updateMap();
			}
		}
	}

	public void setOrderHistoryListener(OrderHistoryListener listener) {
		this.listener = listener;
	}
}
