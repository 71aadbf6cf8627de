/*
 * Binds a layout whose root view is a RestaurantGoodsAdViewV2 and exposes it as that type. The
 * three-argument inflate hands the new view to bind. bind checks for null, casts and wraps the
 * view, with no child lookups.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.p_main.home.ch.adapter.widgets.card.RestaurantGoodsAdViewV2;

public final class HomeFlowRestaurantGoodsAdViewV2Binding implements ViewBinding {
    @NonNull
    private final RestaurantGoodsAdViewV2 rootView;

    private HomeFlowRestaurantGoodsAdViewV2Binding(@NonNull RestaurantGoodsAdViewV2 rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public RestaurantGoodsAdViewV2 getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeFlowRestaurantGoodsAdViewV2Binding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): a detached root without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeFlowRestaurantGoodsAdViewV2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.home_flow_restaurant_goods_ad_view_v2, parent, false);
        // Attachment is the caller's choice, and the inflater never adds the view itself, so
        // within this method it is added at most once.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeFlowRestaurantGoodsAdViewV2Binding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the given view is not a RestaurantGoodsAdViewV2.
        return new HomeFlowRestaurantGoodsAdViewV2Binding((RestaurantGoodsAdViewV2) rootView);
    }
}
