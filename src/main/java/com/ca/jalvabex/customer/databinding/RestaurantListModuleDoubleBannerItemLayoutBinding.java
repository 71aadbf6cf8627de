/*
 * Wraps a layout whose root is a DoubleBannerWidget and exposes that root without looking up any
 * child views; both inflate overloads end in bind, which only checks and casts the root.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.restaurants.view.widgets.DoubleBannerWidget;

public final class RestaurantListModuleDoubleBannerItemLayoutBinding implements ViewBinding {
  @NonNull
  private final DoubleBannerWidget rootView;

  private RestaurantListModuleDoubleBannerItemLayoutBinding(
      @NonNull DoubleBannerWidget rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public DoubleBannerWidget getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantListModuleDoubleBannerItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root receives no parent-specific layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantListModuleDoubleBannerItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params that suit the parent, while
    // attaching is left to the flag below.
    View root = inflater.inflate(R.layout.restaurant_list_module_double_banner_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantListModuleDoubleBannerItemLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view is not a DoubleBannerWidget.
    return new RestaurantListModuleDoubleBannerItemLayoutBinding((DoubleBannerWidget) rootView);
  }
}
