package com.talmetec.talmetec.adapter;

import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;

/**
 * The old home's name for the pickup tab's restaurant list ({@link PickupRestaurantAdapter}).
 */
public class PickupRestaurantSelectionAdapter extends PickupRestaurantAdapter {

    public PickupRestaurantSelectionAdapter(ArrayList<Item> items, OnRestaurantSelectionItemAdapterListener listener,
                                            LifecycleOwner lifecycleOwner) {
        super(items, listener, lifecycleOwner);
    }
}
