/*
 * Wraps a view whose root is a RestaurantItemRestaurantAndGoodsView in a ViewBinding that holds no
 * child references. Both inflate overloads end in bind, which null-checks and casts the root
 * before the private constructor stores it.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ca.jalvabex.android.restaurant.list.views.RestaurantItemRestaurantAndGoodsView;
import com.ca.jalvabex.customer.R;

public final class RestaurantListRestaurantGoodsItemViewBinding implements ViewBinding {
  /**
   * Set once in the constructor, so getRoot returns the same instance for the whole life of the
   * binding.
   */
  @NonNull
  private final RestaurantItemRestaurantAndGoodsView rootView;

  private RestaurantListRestaurantGoodsItemViewBinding(
      @NonNull RestaurantItemRestaurantAndGoodsView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RestaurantItemRestaurantAndGoodsView getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantListRestaurantGoodsItemViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantListRestaurantGoodsItemViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so parent can still supply layout params while the
    // inflated root is returned; with attachToParent true and parent null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.restaurant_list_restaurant_goods_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantListRestaurantGoodsItemViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class fails here with ClassCastException.
    return new RestaurantListRestaurantGoodsItemViewBinding((RestaurantItemRestaurantAndGoodsView) rootView);
  }
}
