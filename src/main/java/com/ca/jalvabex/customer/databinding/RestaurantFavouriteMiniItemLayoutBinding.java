/*
 * Holds typed references to the views of the restaurant_favourite_mini_item_layout tree: its
 * ConstraintLayout root and seven required children. Callers get an instance from inflate, which
 * inflates the layout and passes the root to bind, or from bind alone for a view inflated
 * elsewhere. bind looks up each child by ID beneath the root in a fixed order. It either returns a
 * binding whose final fields are all non-null or throws a NullPointerException that names the
 * first child it could not find.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

import com.ca.jalvabex.android.restaurant.list.views.RestaurantItemInformationViewV2;
import com.ca.jalvabex.android.restaurant.list.views.RestaurantItemLabelsView;
import com.ca.jalvabex.android.restaurant.list.views.RestaurantItemNameViewV2;
import com.ca.jalvabex.android.restaurant.list.views.RestaurantItemPhotoViewV2;
import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.p_main.home.ch.adapter.widgets.card.RestaurantScoreAndStatusAndRankView;

public final class RestaurantFavouriteMiniItemLayoutBinding implements ViewBinding {
  /**
   * The root of the inflated tree. It is private and reached only through getRoot from the
   * ViewBinding interface.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is found by ID below the root, so it is a different view from rootView even though both
   * are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout clRestaurantLayout;

  @NonNull
  public final GlideImageViewCompat ivCheck;

  @NonNull
  public final RestaurantItemInformationViewV2 restaurantItemInformation;

  @NonNull
  public final RestaurantItemLabelsView restaurantItemLabelsView;

  @NonNull
  public final RestaurantItemNameViewV2 restaurantItemNameView;

  @NonNull
  public final RestaurantItemPhotoViewV2 restaurantItemPhoto;

  @NonNull
  public final RestaurantScoreAndStatusAndRankView restaurantItemRankAndPropagateView;

  /**
   * Only bind calls this constructor, and only after every lookup has returned non-null, so no
   * field is ever null.
   */
  private RestaurantFavouriteMiniItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRestaurantLayout, @NonNull GlideImageViewCompat ivCheck,
      @NonNull RestaurantItemInformationViewV2 restaurantItemInformation,
      @NonNull RestaurantItemLabelsView restaurantItemLabelsView,
      @NonNull RestaurantItemNameViewV2 restaurantItemNameView,
      @NonNull RestaurantItemPhotoViewV2 restaurantItemPhoto,
      @NonNull RestaurantScoreAndStatusAndRankView restaurantItemRankAndPropagateView) {
    this.rootView = rootView;
    this.clRestaurantLayout = clRestaurantLayout;
    this.ivCheck = ivCheck;
    this.restaurantItemInformation = restaurantItemInformation;
    this.restaurantItemLabelsView = restaurantItemLabelsView;
    this.restaurantItemNameView = restaurantItemNameView;
    this.restaurantItemPhoto = restaurantItemPhoto;
    this.restaurantItemRankAndPropagateView = restaurantItemRankAndPropagateView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantFavouriteMiniItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container LayoutParams and is not attached; the caller must
    // add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantFavouriteMiniItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A given parent only supplies matching LayoutParams, and
    // attaching is done separately below so that the inflated item, not the parent, is what bind
    // receives.
    View root = inflater.inflate(R.layout.restaurant_favourite_mini_item_layout, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; with a null parent this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must be a ConstraintLayout. Otherwise the cast at construction throws
   * ClassCastException, but only after all seven lookups have passed.
   */
  @NonNull
  public static RestaurantFavouriteMiniItemLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child; id then holds that child's resource ID.
    int id;
    missingId: {
      id = R.id.cl_restaurant_layout;
      // findChildViewById searches only beneath rootView and returns null when no descendant has
      // the ID. Its generic result is cast to the declared type on assignment, so a view of
      // another type with this ID fails with ClassCastException rather than the missing-view
      // message.
      ConstraintLayout clRestaurantLayout = ViewBindings.findChildViewById(rootView, id);
      if (clRestaurantLayout == null) {
        break missingId;
      }

      id = R.id.iv_check;
      GlideImageViewCompat ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.restaurant_item_information;
      RestaurantItemInformationViewV2 restaurantItemInformation = ViewBindings.findChildViewById(rootView, id);
      if (restaurantItemInformation == null) {
        break missingId;
      }

      id = R.id.restaurant_item_labels_view;
      RestaurantItemLabelsView restaurantItemLabelsView = ViewBindings.findChildViewById(rootView, id);
      if (restaurantItemLabelsView == null) {
        break missingId;
      }

      id = R.id.restaurant_item_name_view;
      RestaurantItemNameViewV2 restaurantItemNameView = ViewBindings.findChildViewById(rootView, id);
      if (restaurantItemNameView == null) {
        break missingId;
      }

      id = R.id.restaurant_item_photo;
      RestaurantItemPhotoViewV2 restaurantItemPhoto = ViewBindings.findChildViewById(rootView, id);
      if (restaurantItemPhoto == null) {
        break missingId;
      }

      id = R.id.restaurant_item_rank_and_propagate_view;
      RestaurantScoreAndStatusAndRankView restaurantItemRankAndPropagateView = ViewBindings.findChildViewById(rootView, id);
      if (restaurantItemRankAndPropagateView == null) {
        break missingId;
      }

      return new RestaurantFavouriteMiniItemLayoutBinding((ConstraintLayout) rootView,
          clRestaurantLayout, ivCheck, restaurantItemInformation, restaurantItemLabelsView,
          restaurantItemNameView, restaurantItemPhoto, restaurantItemRankAndPropagateView);
    }
    // Reached only through a break. For example, if iv_check is absent, id still equals
    // R.id.iv_check, getResourceName turns it into a name of the form package:id/iv_check, and the
    // message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
