/*
 * Binds a layout whose root is itself a RestaurantListItemAdRestaurantGoodsView, with no child
 * views referenced by ID. bind does no lookups; it only checks the root for null and casts it, so
 * the root view is the one handle this binding gives.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.p_restaurant.listpage.ch.widgets.card.RestaurantListItemAdRestaurantGoodsView;

public final class RestaurantListAdRestaurantGoodsItemViewBinding implements ViewBinding {
  @NonNull
  private final RestaurantListItemAdRestaurantGoodsView rootView;

  private RestaurantListAdRestaurantGoodsItemViewBinding(
      @NonNull RestaurantListItemAdRestaurantGoodsView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RestaurantListItemAdRestaurantGoodsView getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantListAdRestaurantGoodsItemViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantListAdRestaurantGoodsItemViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.restaurant_list_ad_restaurant_goods_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantListAdRestaurantGoodsItemViewBinding bind(@NonNull View rootView) {
    // The check is needed despite @NonNull because the annotation is not enforced at run time; a
    // null root fails here with the message rootView instead of passing a null into the binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException.
    return new RestaurantListAdRestaurantGoodsItemViewBinding(
        (RestaurantListItemAdRestaurantGoodsView) rootView);
  }
}
