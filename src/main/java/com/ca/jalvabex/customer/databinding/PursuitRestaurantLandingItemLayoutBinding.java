/*
 * Wraps a layout whose root is itself a NormalRestaurantWidget and which exposes no child views.
 * The inflate overloads pass the inflated root to bind, which only casts it, so the widget is
 * reached through getRoot().
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.restaurants.view.widgets.NormalRestaurantWidget;

public final class PursuitRestaurantLandingItemLayoutBinding implements ViewBinding {
  @NonNull
  private final NormalRestaurantWidget rootView;

  private PursuitRestaurantLandingItemLayoutBinding(@NonNull NormalRestaurantWidget rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public NormalRestaurantWidget getRoot() {
    return rootView;
  }

  @NonNull
  public static PursuitRestaurantLandingItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PursuitRestaurantLandingItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pursuit_restaurant_landing_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PursuitRestaurantLandingItemLayoutBinding bind(@NonNull View rootView) {
    // With no child lookups, this null check is the only validation. The cast below throws
    // ClassCastException if the root is of another class.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PursuitRestaurantLandingItemLayoutBinding((NormalRestaurantWidget) rootView);
  }
}
