package com.talmetec.talmetec.service;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.talmetec.talmetec.api.promise.Promise;
import com.talmetec.talmetec.api.request.restaurant.GetPickUpRestaurantsRequest;
import com.talmetec.talmetec.app.TalmetecApplication;
import com.talmetec.talmetec.model.order.Order;
import com.talmetec.talmetec.model.order.OrderType;
import com.talmetec.talmetec.model.restaurant.Restaurant;
import com.talmetec.talmetec.model.user.Address;
import com.talmetec.talmetec.model.user.Coordinate;

import java.util.ArrayList;

/**
 * The pickup menu: the pickup restaurants (also as a value the lists watch), the place the user picks up near (its
 * address, also read as the selected location, and its position; each change is told through the location and its
 * change flag), the user's running pickup orders, and the cart of the pickup order ({@link MenuService}'s).
 */
public class PickupService extends MenuService {
    private final MutableLiveData<ArrayList<Restaurant>> pickupRestaurants = new MutableLiveData<>();
    private final MutableLiveData<Address> pickupLocation = new MutableLiveData<>();
    private final MutableLiveData<Boolean> pickupLocationChange = new MutableLiveData<>();
    private Address pickupAddress;
    private Coordinate pickupCoordinate;
    private ArrayList<Order> orders = new ArrayList<>();

    public PickupService(Context context) {
        super(context);
    }

    /**
     * Loads the pickup restaurants; resolves with the response.
     */
    public Promise fetchPickupRestaurants() {
        return new Promise((callback, errorCallback) -> TalmetecApplication.getRequestQueue().add(
                new GetPickUpRestaurantsRequest(true, response -> {
                    allRestaurants = response.getRestaurants() == null ? new ArrayList<>() : response.getRestaurants();
                    pickupRestaurants.postValue(allRestaurants);
                    callback.apply(response);
                }, errorCallback::apply)));
    }

    public MutableLiveData<ArrayList<Restaurant>> getPickupRestaurants() {
        return pickupRestaurants;
    }

    public Address getPickupAddress() {
        return pickupAddress;
    }

    /**
     * The place the user picks up near; the lists hear of the change.
     */
    public void setPickupAddress(Address address) {
        pickupAddress = address;
        pickupLocation.postValue(address);
        pickupLocationChange.postValue(true);
    }

    public Address getSelectedLocation() {
        return pickupAddress;
    }

    public Coordinate getPickupCoordinate() {
        return pickupCoordinate;
    }

    public void setPickupCoordinate(Coordinate coordinate) {
        pickupCoordinate = coordinate;
    }

    public MutableLiveData<Address> getPickupLocation() {
        return pickupLocation;
    }

    public MutableLiveData<Boolean> getPickupLocationChange() {
        return pickupLocationChange;
    }

    /**
     * The user's running pickup orders (as last loaded).
     */
    public ArrayList<Order> getOrders() {
        return orders;
    }

    /**
     * Reloads the user's running orders and keeps the pickup ones; resolves with them.
     */
    public Promise refreshOrders(Object ignored) {
        return TalmetecApplication.getInstance().getServiceManager().getOrderService().refresh().then(result -> {
            ArrayList<Order> pickupOrders = new ArrayList<>();
            for (Order order : TalmetecApplication.getInstance().getServiceManager().getOrderService().getOrders()) {
                if (order.getOrderType() == OrderType.PICKUP) {
                    pickupOrders.add(order);
                }
            }
            orders = pickupOrders;
            return pickupOrders;
        });
    }

    /**
     * Empties the cart and forgets the orders (on sign-out).
     */
    @Override
    public void clear() {
        super.clear();
        orders = new ArrayList<>();
    }
}
