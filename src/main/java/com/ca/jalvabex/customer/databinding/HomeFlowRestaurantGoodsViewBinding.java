/*
 * Binds a layout whose root view is a RestaurantGoodsView and returns it typed from getRoot. Every
 * instance comes from bind, which both inflate overloads reach after inflating the layout
 * resource.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.p_main.home.ch.adapter.widgets.card.RestaurantGoodsView;

public final class HomeFlowRestaurantGoodsViewBinding implements ViewBinding {
    @NonNull
    private final RestaurantGoodsView rootView;

    private HomeFlowRestaurantGoodsViewBinding(@NonNull RestaurantGoodsView rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public RestaurantGoodsView getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeFlowRestaurantGoodsViewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is inflated detached and without layout params taken from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeFlowRestaurantGoodsViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so a parent only contributes layout params; the addView call below adds
        // the view when requested.
        View root = inflater.inflate(R.layout.home_flow_restaurant_goods_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeFlowRestaurantGoodsViewBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            // Thrown with the parameter name when bind receives null.
            throw new NullPointerException("rootView");
        }

        return new HomeFlowRestaurantGoodsViewBinding((RestaurantGoodsView) rootView);
    }
}
