/*
 * Binds goods_reviews_ch_fragment_layout, whose only bound view is its root, a
 * ChRestaurantEvaluateView. inflate builds the tree and hands its root to bind. bind does no id
 * lookup and only casts the root, so getRoot and goodsReviewsListView return the same object.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ca.jalvabex.android.restaurant.evaluate.ch.views.ChRestaurantEvaluateView;
import com.ca.jalvabex.customer.R;

public final class GoodsReviewsChFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final ChRestaurantEvaluateView rootView;

  @NonNull
  public final ChRestaurantEvaluateView goodsReviewsListView;

  private GoodsReviewsChFragmentLayoutBinding(@NonNull ChRestaurantEvaluateView rootView,
      @NonNull ChRestaurantEvaluateView goodsReviewsListView) {
    this.rootView = rootView;
    this.goodsReviewsListView = goodsReviewsListView;
  }

  @Override
  @NonNull
  public ChRestaurantEvaluateView getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsReviewsChFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsReviewsChFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the layout root rather than parent. parent must be non-null if
    // attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.goods_reviews_ch_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsReviewsChFragmentLayoutBinding bind(@NonNull View rootView) {
    // This check makes a null root fail here with the message rootView, even though the parameter
    // is annotated non-null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself serves as the list view, so a root of any other type throws
    // ClassCastException.
    ChRestaurantEvaluateView goodsReviewsListView = (ChRestaurantEvaluateView) rootView;

    return new GoodsReviewsChFragmentLayoutBinding((ChRestaurantEvaluateView) rootView, goodsReviewsListView);
  }
}
