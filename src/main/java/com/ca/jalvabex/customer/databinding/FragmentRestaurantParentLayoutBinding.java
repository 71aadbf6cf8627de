/*
 * Wraps the fragment_restaurant_parent_layout tree, whose root is a ConstraintLayout, in an object
 * with final fields for its category card, shipping-type tab strip and restaurant container. The
 * inflate methods build the tree and pass it to bind, or callers hand an existing tree straight to
 * bind. bind resolves each child once and throws rather than return a partly filled object.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.restaurantdetail.view.card.RestaurantGoodsCategoryCardView;
import com.ca.jalvabex.customer.app.restaurantdetail.view.widgets.ShippingTypeMagicTabView;

public final class FragmentRestaurantParentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RestaurantGoodsCategoryCardView categoryCard;

  @NonNull
  public final ShippingTypeMagicTabView changeShippingTypeIndicator;

  @NonNull
  public final FrameLayout restaurantContainer;

  private FragmentRestaurantParentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RestaurantGoodsCategoryCardView categoryCard,
      @NonNull ShippingTypeMagicTabView changeShippingTypeIndicator,
      @NonNull FrameLayout restaurantContainer) {
    this.rootView = rootView;
    this.categoryCard = categoryCard;
    this.changeShippingTypeIndicator = changeShippingTypeIndicator;
    this.restaurantContainer = restaurantContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRestaurantParentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRestaurantParentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because LayoutInflater would otherwise return
    // the parent instead of this layout's root. The root is added by hand below so that bind still
    // gets the layout's top view.
    View root = inflater.inflate(R.layout.fragment_restaurant_parent_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRestaurantParentLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups run in field order, and each failure breaks out of this block to the throw below, so
    // only the first missing view is reported.
    missingId: {
      id = R.id.category_card;
      RestaurantGoodsCategoryCardView categoryCard = ViewBindings.findChildViewById(rootView, id);
      if (categoryCard == null) {
        break missingId;
      }

      id = R.id.change_shipping_type_indicator;
      ShippingTypeMagicTabView changeShippingTypeIndicator = ViewBindings.findChildViewById(rootView, id);
      if (changeShippingTypeIndicator == null) {
        break missingId;
      }

      id = R.id.restaurant_container;
      FrameLayout restaurantContainer = ViewBindings.findChildViewById(rootView, id);
      if (restaurantContainer == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's top element is not a
      // ConstraintLayout.
      return new FragmentRestaurantParentLayoutBinding((ConstraintLayout) rootView, categoryCard,
          changeShippingTypeIndicator, restaurantContainer);
    }
    // Example: a tree holding category_card but not change_shipping_type_indicator leaves id at
    // the second id, so the message ends in id/change_shipping_type_indicator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
