/*
 * Binds the restaurant list item layout to six typed custom views: information, labels, name,
 * photo, rank-and-propagate and status. inflate attaches the layout's views to a required parent
 * and binds that parent, so the parent is the root. bind looks the six ids up in a fixed order and
 * either returns a binding holding all of them or throws. Callers then reach the views through the
 * public fields, which are never null once constructed.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.common.ui.widgets.RestaurantItemStatusView;

import com.ca.jalvabex.android.restaurant.list.views.RestaurantItemInformationView;
import com.ca.jalvabex.android.restaurant.list.views.RestaurantItemLabelsView;
import com.ca.jalvabex.android.restaurant.list.views.RestaurantItemNameView;
import com.ca.jalvabex.android.restaurant.list.views.RestaurantItemPhotoView;
import com.ca.jalvabex.android.restaurant.list.views.RestaurantItemRankAndPropagateView;
import com.ca.jalvabex.customer.R;

public final class RestaurantItemViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Field names follow the layout ids, not the class names: restaurantItemInformation comes from
   * restaurant_item_information and holds a RestaurantItemInformationView.
   */
  @NonNull
  public final RestaurantItemInformationView restaurantItemInformation;

  @NonNull
  public final RestaurantItemLabelsView restaurantItemLabelsView;

  @NonNull
  public final RestaurantItemNameView restaurantItemNameView;

  @NonNull
  public final RestaurantItemPhotoView restaurantItemPhoto;

  @NonNull
  public final RestaurantItemRankAndPropagateView restaurantItemRankAndPropagateView;

  /**
   * Unlike the other five views, this class comes from a common UI package, not the restaurant
   * list views package.
   */
  @NonNull
  public final RestaurantItemStatusView restaurantItemStatus;

  /**
   * The constructor is private and bind is its only caller, and bind calls it only after all six
   * lookups succeed, so every field is non-null.
   */
  private RestaurantItemViewBinding(@NonNull View rootView,
      @NonNull RestaurantItemInformationView restaurantItemInformation,
      @NonNull RestaurantItemLabelsView restaurantItemLabelsView,
      @NonNull RestaurantItemNameView restaurantItemNameView,
      @NonNull RestaurantItemPhotoView restaurantItemPhoto,
      @NonNull RestaurantItemRankAndPropagateView restaurantItemRankAndPropagateView,
      @NonNull RestaurantItemStatusView restaurantItemStatus) {
    this.rootView = rootView;
    this.restaurantItemInformation = restaurantItemInformation;
    this.restaurantItemLabelsView = restaurantItemLabelsView;
    this.restaurantItemNameView = restaurantItemNameView;
    this.restaurantItemPhoto = restaurantItemPhoto;
    this.restaurantItemRankAndPropagateView = restaurantItemRankAndPropagateView;
    this.restaurantItemStatus = restaurantItemStatus;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because @NonNull does not stop a null from reaching this method at
    // runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the layout's views to parent and returns parent itself, which is why bind gets
    // parent.
    inflater.inflate(R.layout.restaurant_item_view, parent);
    return bind(parent);
  }

  @NonNull
  public static RestaurantItemViewBinding bind(@NonNull View rootView) {
    // Views are looked up in order; id holds the one reported if a lookup fails.
    int id;
    missingId: {
      // The order here decides which id the exception names. With both photo and status missing,
      // the checks stop at restaurant_item_photo, the fourth lookup, and status is never searched.
      id = R.id.restaurant_item_information;
      RestaurantItemInformationView restaurantItemInformation = ViewBindings.findChildViewById(rootView, id);
      if (restaurantItemInformation == null) {
        break missingId;
      }

      id = R.id.restaurant_item_labels_view;
      RestaurantItemLabelsView restaurantItemLabelsView = ViewBindings.findChildViewById(rootView, id);
      if (restaurantItemLabelsView == null) {
        break missingId;
      }

      id = R.id.restaurant_item_name_view;
      RestaurantItemNameView restaurantItemNameView = ViewBindings.findChildViewById(rootView, id);
      if (restaurantItemNameView == null) {
        break missingId;
      }

      id = R.id.restaurant_item_photo;
      RestaurantItemPhotoView restaurantItemPhoto = ViewBindings.findChildViewById(rootView, id);
      if (restaurantItemPhoto == null) {
        break missingId;
      }

      id = R.id.restaurant_item_rank_and_propagate_view;
      // A view with this id but of another class fails with ClassCastException at this assignment,
      // rather than with the missing-view message.
      RestaurantItemRankAndPropagateView restaurantItemRankAndPropagateView = ViewBindings.findChildViewById(rootView, id);
      if (restaurantItemRankAndPropagateView == null) {
        break missingId;
      }

      id = R.id.restaurant_item_status;
      RestaurantItemStatusView restaurantItemStatus = ViewBindings.findChildViewById(rootView, id);
      if (restaurantItemStatus == null) {
        break missingId;
      }

      return new RestaurantItemViewBinding(rootView, restaurantItemInformation,
          restaurantItemLabelsView, restaurantItemNameView, restaurantItemPhoto,
          restaurantItemRankAndPropagateView, restaurantItemStatus);
    }
    // getResourceName returns the full name, with package, type and entry, so the message reads
    // like package:id/restaurant_item_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
