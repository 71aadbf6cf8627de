/*
 * Holds a typed reference to the single required view of the restaurant info card,
 * restaurant_name_tv. inflate attaches the layout's views to the given parent and binds that
 * parent.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class OrderCreateRestaurantInfoCardLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView restaurantNameTv;

  private OrderCreateRestaurantInfoCardLayoutBinding(@NonNull View rootView,
      @NonNull AppCompatTextView restaurantNameTv) {
    this.rootView = rootView;
    this.restaurantNameTv = restaurantNameTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderCreateRestaurantInfoCardLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Fails fast before inflating, leaving the parent's children unchanged when the argument is
    // null.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.order_create_restaurant_info_card_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static OrderCreateRestaurantInfoCardLayoutBinding bind(@NonNull View rootView) {
    // With only one view to find, a direct null check replaces the labeled block the other card
    // bindings use, and the same message is thrown.
    int id = R.id.restaurant_name_tv;
    AppCompatTextView restaurantNameTv = ViewBindings.findChildViewById(rootView, id);
    if (restaurantNameTv == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new OrderCreateRestaurantInfoCardLayoutBinding(rootView, restaurantNameTv);
  }
}
