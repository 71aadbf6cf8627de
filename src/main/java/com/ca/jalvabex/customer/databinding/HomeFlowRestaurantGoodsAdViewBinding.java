/*
 * Binds a layout whose root view is a RestaurantGoodsAdView and returns that root typed through
 * getRoot. The three-argument inflate is the only route to the layout resource. The one-argument
 * overload reaches the private constructor through it, and bind reaches it directly.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.p_main.home.ch.adapter.widgets.card.RestaurantGoodsAdView;

public final class HomeFlowRestaurantGoodsAdViewBinding implements ViewBinding {
    @NonNull
    private final RestaurantGoodsAdView rootView;

    private HomeFlowRestaurantGoodsAdViewBinding(@NonNull RestaurantGoodsAdView rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public RestaurantGoodsAdView getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeFlowRestaurantGoodsAdViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeFlowRestaurantGoodsAdViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false gives the root the parent's layout params without
        // adding it yet.
        View root = inflater.inflate(R.layout.home_flow_restaurant_goods_ad_view, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws a NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeFlowRestaurantGoodsAdViewBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast assumes the layout root is a RestaurantGoodsAdView and throws
        // ClassCastException otherwise.
        return new HomeFlowRestaurantGoodsAdViewBinding((RestaurantGoodsAdView) rootView);
    }
}
