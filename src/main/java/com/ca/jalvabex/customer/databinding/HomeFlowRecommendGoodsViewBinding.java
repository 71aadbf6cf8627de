/*
 * Binds a layout whose root view is a RecommendGoodsView and exposes it through getRoot. The
 * one-argument inflate delegates to the three-argument form, which inflates the layout, attaches
 * it if asked, and then calls bind.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.p_main.home.ch.adapter.widgets.card.RecommendGoodsView;

public final class HomeFlowRecommendGoodsViewBinding implements ViewBinding {
    @NonNull
    private final RecommendGoodsView rootView;

    private HomeFlowRecommendGoodsViewBinding(@NonNull RecommendGoodsView rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public RecommendGoodsView getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeFlowRecommendGoodsViewBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the inflated root gets no layout params from a container and
        // stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeFlowRecommendGoodsViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.home_flow_recommend_goods_view, parent, false);
        if (attachToParent) {
            // The inflater was told not to attach, so this explicit add is the only place the view
            // enters parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeFlowRecommendGoodsViewBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new HomeFlowRecommendGoodsViewBinding((RecommendGoodsView) rootView);
    }
}
