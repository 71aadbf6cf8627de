/*
 * Binds a layout whose root view is a NormalRestaurantGoodsWidget, a type from the restaurants
 * widgets package, and returns it from getRoot. Both inflate overloads end in bind, which only
 * casts and wraps the root. The binding therefore holds no references to child views.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.restaurants.view.widgets.NormalRestaurantGoodsWidget;

public final class HomeFlowRestaurantGoodsViewEnBinding implements ViewBinding {
    @NonNull
    private final NormalRestaurantGoodsWidget rootView;

    private HomeFlowRestaurantGoodsViewEnBinding(@NonNull NormalRestaurantGoodsWidget rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public NormalRestaurantGoodsWidget getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeFlowRestaurantGoodsViewEnBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeFlowRestaurantGoodsViewEnBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent passed here supplies layout params, but the inflater does not attach;
        // attachToParent governs that next.
        View root = inflater.inflate(R.layout.home_flow_restaurant_goods_view_en, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true; a null parent throws
            // here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeFlowRestaurantGoodsViewEnBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a NormalRestaurantGoodsWidget throws ClassCastException.
        return new HomeFlowRestaurantGoodsViewEnBinding((NormalRestaurantGoodsWidget) rootView);
    }
}
