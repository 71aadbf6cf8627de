package com.talmetec.talmetec.api.response.restaurant;

import com.talmetec.talmetec.model.restaurant.RestaurantSortItem;

import java.util.ArrayList;

/**
 * The delivery restaurants' sections in their order (never null).
 */
public class GetRestaurantSequenceResponse {
    public ArrayList<RestaurantSortItem> restaurantSortItems;

    public GetRestaurantSequenceResponse(ArrayList<RestaurantSortItem> restaurantSortItems) {
        this.restaurantSortItems = restaurantSortItems;
    }
}
