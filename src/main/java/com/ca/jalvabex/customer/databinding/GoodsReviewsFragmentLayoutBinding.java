/*
 * Binds goods_reviews_fragment_layout, whose single bound view is its root, an
 * EnRestaurantEvaluateView. inflate builds the tree and passes its root to bind. bind casts that
 * root and stores it twice, so getRoot and goodsReviewsListView refer to one view.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ca.jalvabex.android.restaurant.evaluate.en.views.EnRestaurantEvaluateView;
import com.ca.jalvabex.customer.R;

public final class GoodsReviewsFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final EnRestaurantEvaluateView rootView;

  @NonNull
  public final EnRestaurantEvaluateView goodsReviewsListView;

  private GoodsReviewsFragmentLayoutBinding(@NonNull EnRestaurantEvaluateView rootView,
      @NonNull EnRestaurantEvaluateView goodsReviewsListView) {
    this.rootView = rootView;
    this.goodsReviewsListView = goodsReviewsListView;
  }

  @Override
  @NonNull
  public EnRestaurantEvaluateView getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsReviewsFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsReviewsFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the layout root instead of parent. Attaching is manual, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.goods_reviews_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsReviewsFragmentLayoutBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView, despite the non-null annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup by id is done: the root is the list view, and a root of another type throws
    // ClassCastException.
    EnRestaurantEvaluateView goodsReviewsListView = (EnRestaurantEvaluateView) rootView;

    return new GoodsReviewsFragmentLayoutBinding((EnRestaurantEvaluateView) rootView, goodsReviewsListView);
  }
}
