/*
 * Gives typed access to the super coupon category restaurant list layout: a back image, a title
 * image, a title ConstraintLayout and two FrameLayouts, one for restaurants and one for the list
 * filter. inflate builds the tree from the layout resource and optionally attaches it to a parent.
 * bind then looks up the five children in a fixed order and constructs the binding only when all
 * are present.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;

public final class SuperCouponCategoryRestaurantListActivityBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to ConstraintLayout, and is what getRoot returns.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivTitle;

  @NonNull
  public final ConstraintLayout landingTitleView;

  @NonNull
  public final FrameLayout restaurantFrameLayout;

  @NonNull
  public final FrameLayout restaurantsListFilterContainer;

  /**
   * Private, so callers obtain instances only through bind or the inflate methods that end in it.
   */
  private SuperCouponCategoryRestaurantListActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivTitle,
      @NonNull ConstraintLayout landingTitleView, @NonNull FrameLayout restaurantFrameLayout,
      @NonNull FrameLayout restaurantsListFilterContainer) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivTitle = ivTitle;
    this.landingTitleView = landingTitleView;
    this.restaurantFrameLayout = restaurantFrameLayout;
    this.restaurantsListFilterContainer = restaurantsListFilterContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuperCouponCategoryRestaurantListActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuperCouponCategoryRestaurantListActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams for the root here. With false, inflate returns the layout
    // root, which is what bind expects; a true attachToParent then adds it to parent, which must
    // be non-null.
    View root = inflater.inflate(R.layout.super_coupon_category_restaurant_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuperCouponCategoryRestaurantListActivityBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error names the first missing one.
    int id;
    missingId: {
      // Lookup order is iv_back, iv_title, landing_title_view, restaurant_frame_layout,
      // restaurants_list_filter_container. If both iv_title and restaurant_frame_layout are
      // absent, only iv_title is reported.
      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_title;
      AppCompatImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.landing_title_view;
      ConstraintLayout landingTitleView = ViewBindings.findChildViewById(rootView, id);
      if (landingTitleView == null) {
        break missingId;
      }

      id = R.id.restaurant_frame_layout;
      FrameLayout restaurantFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (restaurantFrameLayout == null) {
        break missingId;
      }

      id = R.id.restaurants_list_filter_container;
      FrameLayout restaurantsListFilterContainer = ViewBindings.findChildViewById(rootView, id);
      if (restaurantsListFilterContainer == null) {
        break missingId;
      }

      // Requires a ConstraintLayout layout root; any other root type makes the cast throw
      // ClassCastException.
      return new SuperCouponCategoryRestaurantListActivityBinding((ConstraintLayout) rootView, ivBack,
          ivTitle, landingTitleView, restaurantFrameLayout, restaurantsListFilterContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
