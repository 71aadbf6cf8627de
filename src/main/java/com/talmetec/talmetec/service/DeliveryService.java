package com.talmetec.talmetec.service;

import android.content.Context;

import com.talmetec.talmetec.api.promise.Promise;
import com.talmetec.talmetec.api.request.restaurant.GetPickUpRestaurantsRequest;
import com.talmetec.talmetec.app.TalmetecApplication;

import java.util.ArrayList;

/**
 * The dine-in menu: the dine-in restaurants and the cart of the table order ({@link MenuService}'s). Callers also
 * reach it as the dine-in service.
 */
public class DeliveryService extends MenuService {

    public DeliveryService(Context context) {
        super(context);
    }

    /**
     * Loads the dine-in restaurants; resolves with the response.
     */
    public Promise fetchDineInRestaurants() {
        return new Promise((callback, errorCallback) -> TalmetecApplication.getRequestQueue().add(
                new GetPickUpRestaurantsRequest(false, response -> {
                    allRestaurants = response.getRestaurants() == null ? new ArrayList<>() : response.getRestaurants();
                    callback.apply(response);
                }, errorCallback::apply)));
    }
}
