/*
 * Binds a layout whose root view is a RestaurantItemViewV2 and exposes it through getRoot. The
 * three-argument inflate inflates home_flow_restaurant_item_view, attaches it on request, and
 * passes the result to bind.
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

public final class HomeFlowRestaurantItemViewBinding implements ViewBinding {
    @NonNull
    private final RestaurantItemViewV2 rootView;

    private HomeFlowRestaurantItemViewBinding(@NonNull RestaurantItemViewV2 rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public RestaurantItemViewV2 getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeFlowRestaurantItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeFlowRestaurantItemViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is deferred, so the parent only shapes layout params at inflation.
        View root = inflater.inflate(R.layout.home_flow_restaurant_item_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeFlowRestaurantItemViewBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            // bind rejects null with a NullPointerException carrying the parameter name.
            throw new NullPointerException("rootView");
        }

        // Any root that is not a RestaurantItemViewV2 throws ClassCastException on this cast.
        return new HomeFlowRestaurantItemViewBinding((RestaurantItemViewV2) rootView);
    }
}
