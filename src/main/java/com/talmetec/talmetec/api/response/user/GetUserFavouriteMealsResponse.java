/*
 * Holds the favourite meal ids read from favorite_meal_ids. The getter never returns null: when
 * the field is missing it returns a fresh empty list, and adding to that list does not store
 * anything.
 */
package com.talmetec.talmetec.api.response.user;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class GetUserFavouriteMealsResponse {

    @SerializedName("favorite_meal_ids")
    private ArrayList<Integer> favoriteMealIds;

    public ArrayList<Integer> getFavoriteMealIds() {
        return (favoriteMealIds == null) ? new ArrayList<Integer>() : favoriteMealIds;
    }

    public void setFavoriteMealIds(ArrayList<Integer> favoriteMealIds) {
        this.favoriteMealIds = favoriteMealIds;
    }
}
