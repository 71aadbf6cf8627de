/*
 * Wraps a list of restaurants fixed at construction; the getter returns that same list, so a
 * caller that changes it changes what this response holds.
 */
package com.talmetec.talmetec.api.response.restaurant;

import com.talmetec.talmetec.model.restaurant.Restaurant;

import java.util.ArrayList;

/**
 * The restaurants a restaurant request returned.
 */
public class RestaurantArrayResponse {
    private final ArrayList<Restaurant> restaurants;

    public RestaurantArrayResponse(ArrayList<Restaurant> restaurants) {
        this.restaurants = restaurants;
    }

    public ArrayList<Restaurant> getRestaurants() {
        return restaurants;
    }
}
