/*
 * Holds a layout whose root view is a DoubleThreeBannerWidget and has no child fields; each
 * inflate overload creates the layout, adds it to a parent only on request, and hands the root to
 * bind, which checks and casts it.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.restaurants.view.widgets.DoubleThreeBannerWidget;

public final class RestaurantListModuleDoubleThreeBannerItemLayoutBinding implements ViewBinding {
  @NonNull
  private final DoubleThreeBannerWidget rootView;

  private RestaurantListModuleDoubleThreeBannerItemLayoutBinding(
      @NonNull DoubleThreeBannerWidget rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public DoubleThreeBannerWidget getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantListModuleDoubleThreeBannerItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantListModuleDoubleThreeBannerItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent is used only to create suitable layout params here; adding to the parent
    // happens separately, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.restaurant_list_module_double_three_banner_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantListModuleDoubleThreeBannerItemLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException when the view is of another type.
    return new RestaurantListModuleDoubleThreeBannerItemLayoutBinding((DoubleThreeBannerWidget) rootView);
  }
}
