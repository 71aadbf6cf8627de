/*
 * Binds a layout whose root view is a RecommendRestaurantsView. The binding's sole state is that
 * root, set once in the private constructor. Callers get a binding either by inflating the layout
 * resource or by handing an existing view to bind.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.p_main.home.ch.adapter.widgets.card.RecommendRestaurantsView;

public final class HomeFlowRecommendRestaurantsViewBinding implements ViewBinding {
    @NonNull
    private final RecommendRestaurantsView rootView;

    private HomeFlowRecommendRestaurantsViewBinding(@NonNull RecommendRestaurantsView rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public RecommendRestaurantsView getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeFlowRecommendRestaurantsViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeFlowRecommendRestaurantsViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params here; attachToParent decides separately
        // whether the view is added below.
        View root = inflater.inflate(R.layout.home_flow_recommend_restaurants_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeFlowRecommendRestaurantsViewBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            // Guards a direct call to bind with null, throwing a NullPointerException named for
            // the parameter.
            throw new NullPointerException("rootView");
        }

        // Any view that is not a RecommendRestaurantsView makes this cast throw
        // ClassCastException.
        return new HomeFlowRecommendRestaurantsViewBinding((RecommendRestaurantsView) rootView);
    }
}
