/*
 * Binds the restaurant_detail_map_layout layout, which has no root of its own. inflate requires a
 * parent, inflates the layout straight into it and binds that parent. rootView is therefore the
 * caller's container, typed only as View, and bind looks up restaurant_map_view among its
 * children.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.map.AppcompatMapBoxView;

public final class RestaurantDetailMapLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppcompatMapBoxView restaurantMapView;

  private RestaurantDetailMapLayoutBinding(@NonNull View rootView,
      @NonNull AppcompatMapBoxView restaurantMapView) {
    this.rootView = rootView;
    this.restaurantMapView = restaurantMapView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantDetailMapLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout is always added to parent, so a null parent is rejected before inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent. Its return value is ignored because bind needs
    // the container itself.
    inflater.inflate(R.layout.restaurant_detail_map_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static RestaurantDetailMapLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.restaurant_map_view;
      AppcompatMapBoxView restaurantMapView = ViewBindings.findChildViewById(rootView, id);
      if (restaurantMapView == null) {
        break missingId;
      }

      return new RestaurantDetailMapLayoutBinding(rootView, restaurantMapView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
