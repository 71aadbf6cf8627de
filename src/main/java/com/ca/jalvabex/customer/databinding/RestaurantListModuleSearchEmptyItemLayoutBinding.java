/*
 * Wraps a layout whose root is a SearchEmptyWidget and finds no child views; both inflate
 * overloads pass the new root to bind, which checks it for null and casts it.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.restaurants.view.widgets.SearchEmptyWidget;

public final class RestaurantListModuleSearchEmptyItemLayoutBinding implements ViewBinding {
  @NonNull
  private final SearchEmptyWidget rootView;

  private RestaurantListModuleSearchEmptyItemLayoutBinding(@NonNull SearchEmptyWidget rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SearchEmptyWidget getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantListModuleSearchEmptyItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent the root is not attached and receives no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantListModuleSearchEmptyItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, if present, is used here only to shape the root's layout params; attaching depends
    // on attachToParent.
    View root = inflater.inflate(R.layout.restaurant_list_module_search_empty_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantListModuleSearchEmptyItemLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException when the root is of a different type.
    return new RestaurantListModuleSearchEmptyItemLayoutBinding((SearchEmptyWidget) rootView);
  }
}
