/*
 * Binds a layout whose root view is a RestaurantGoodsViewV2, held in a single final field. Callers
 * inflate the layout resource through either overload or wrap an existing view with bind. Every
 * path ends in the cast and the private constructor.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.p_main.home.ch.adapter.widgets.card.RestaurantGoodsViewV2;

public final class HomeFlowRestaurantGoodsViewV2Binding implements ViewBinding {
    @NonNull
    private final RestaurantGoodsViewV2 rootView;

    private HomeFlowRestaurantGoodsViewV2Binding(@NonNull RestaurantGoodsViewV2 rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public RestaurantGoodsViewV2 getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeFlowRestaurantGoodsViewV2Binding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and attach off, giving a detached root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeFlowRestaurantGoodsViewV2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached first, so it is attached only through the explicit addView
        // below.
        View root = inflater.inflate(R.layout.home_flow_restaurant_goods_view_v2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeFlowRestaurantGoodsViewV2Binding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast fails with ClassCastException when the view is some other type.
        return new HomeFlowRestaurantGoodsViewV2Binding((RestaurantGoodsViewV2) rootView);
    }
}
