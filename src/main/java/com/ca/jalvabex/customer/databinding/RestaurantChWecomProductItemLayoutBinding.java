/*
 * Binds a layout whose root element is itself the product item view, so there are no child
 * lookups. bind only checks for null and casts the root, and getRoot returns that custom view.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.restaurantdetail_ch.view.widgets.RestaurantWeComProductItemView;

public final class RestaurantChWecomProductItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RestaurantWeComProductItemView rootView;

  private RestaurantChWecomProductItemLayoutBinding(
      @NonNull RestaurantWeComProductItemView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RestaurantWeComProductItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantChWecomProductItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantChWecomProductItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the item itself, which bind requires; with
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.restaurant_ch_wecom_product_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantChWecomProductItemLayoutBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so without this check a binding could hold a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RestaurantChWecomProductItemLayoutBinding((RestaurantWeComProductItemView) rootView);
  }
}
