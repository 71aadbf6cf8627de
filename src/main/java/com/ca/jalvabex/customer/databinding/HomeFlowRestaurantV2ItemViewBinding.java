/*
 * Binds a layout whose root view is a RestaurantItemViewV2. It has the same root type as the
 * binding for home_flow_restaurant_item_view but inflates the home_flow_restaurant_v2_item_view
 * resource. Inflation reaches bind, which casts and wraps the root.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.p_main.home.ch.adapter.widgets.card.RestaurantItemViewV2;

public final class HomeFlowRestaurantV2ItemViewBinding implements ViewBinding {
    @NonNull
    private final RestaurantItemViewV2 rootView;

    private HomeFlowRestaurantV2ItemViewBinding(@NonNull RestaurantItemViewV2 rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public RestaurantItemViewV2 getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeFlowRestaurantV2ItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is returned detached and without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeFlowRestaurantV2ItemViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.home_flow_restaurant_v2_item_view, parent, false);
        if (attachToParent) {
            // Throws NullPointerException when attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeFlowRestaurantV2ItemViewBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the view is not a RestaurantItemViewV2.
        return new HomeFlowRestaurantV2ItemViewBinding((RestaurantItemViewV2) rootView);
    }
}
