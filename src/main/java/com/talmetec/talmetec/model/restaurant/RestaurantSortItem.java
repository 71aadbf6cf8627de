/*
 * JSON:API "restaurant_collection" model pairing a name from BaseNameModel with a list of
 * restaurant ids. Equality needs the exact same class, and equality and hashing use only the name,
 * so same-named collections with different ids are equal.
 */
package com.talmetec.talmetec.model.restaurant;

import com.talmetec.talmetec.model.base.BaseNameModel;

import java.util.ArrayList;
import java.util.Objects;

import com.github.jasminb.jsonapi.annotations.Type;

@Type("restaurant_collection")
public class RestaurantSortItem extends BaseNameModel {

    private ArrayList<Integer> restaurant_ids;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        RestaurantSortItem that = (RestaurantSortItem) o;
        return Objects.equals(getName(), that.getName());
    }

    public ArrayList<Integer> getRestaurant_ids() {
        return restaurant_ids;
    }

    @Override
    public int hashCode() {
        return Objects.hash(getName());
    }

    public void setRestaurant_ids(ArrayList<Integer> arrayList) {
        // Keeps the caller's list itself, so later changes to it show through getRestaurant_ids.
        restaurant_ids = arrayList;
    }
}
