package com.talmetec.talmetec.adapter;

import androidx.lifecycle.LifecycleOwner;

import com.talmetec.talmetec.model.restaurant.Restaurant;
import com.talmetec.talmetec.viewmodel.restaurant.RestaurantSort;

import java.util.ArrayList;
import java.util.Locale;

/**
 * The pickup tab's restaurant list: as the other tabs', and each row tells how far the restaurant is (how it is sorted
 * too, when the list is sorted by rating).
 */
public class PickupRestaurantAdapter extends RestaurantSelectionItemAdapter {

    public PickupRestaurantAdapter(ArrayList<Item> items, OnRestaurantSelectionItemAdapterListener listener,
                                   LifecycleOwner lifecycleOwner) {
        super(items, listener, lifecycleOwner);
    }

    @Override
    protected String sortedByText(Restaurant restaurant) {
        String distance = String.format(Locale.US, "%.1f mi", restaurant.distanceFromUser / 1609.344f);
        String sortedBy = super.sortedByText(restaurant);
        return sortedBy == null || sortedBy.equals(distance) ? distance : distance + " · " + sortedBy;
    }
}
