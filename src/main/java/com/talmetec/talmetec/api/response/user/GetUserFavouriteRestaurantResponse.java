/*
 * Holds the favourite restaurant ids read from favorite_restaurant_ids. Unlike the meal holder,
 * the getter returns null when the field is absent, so callers must check it.
 */
package com.talmetec.talmetec.api.response.user;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class GetUserFavouriteRestaurantResponse {

    @SerializedName("favorite_restaurant_ids")
    private ArrayList<Integer> favoriteRestaurantIds;

    public ArrayList<Integer> getFavoriteRestaurantIds() {
        return favoriteRestaurantIds;
    }

    public void setFavoriteRestaurantIds(ArrayList<Integer> favoriteRestaurantIds) {
        this.favoriteRestaurantIds = favoriteRestaurantIds;
    }
}
