/*
 * Binds the restaurant-list fragment layout to a ConstraintLayout root, a recycler view and a
 * skeleton view. It has the same shape as MemberMiniRestaurantListFragmentLayoutBinding but
 * inflates its own layout resource. Both inflate overloads end in bind, which resolves the two
 * children by ID. bind throws a NullPointerException naming the first one it cannot find.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;

public final class MemberRestaurantListFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView restaurantsListRv;

  /**
   * Declared as plain View, so the lookup accepts whatever view class the layout places under
   * skeleton_view.
   */
  @NonNull
  public final View skeletonView;

  private MemberRestaurantListFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView restaurantsListRv, @NonNull View skeletonView) {
    this.rootView = rootView;
    this.restaurantsListRv = restaurantsListRv;
    this.skeletonView = skeletonView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberRestaurantListFragmentLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberRestaurantListFragmentLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters with attach false; the addView below
    // attaches it, and it fails when attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.member_restaurant_list_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberRestaurantListFragmentLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and is reported by its resource name.
    int id;
    missingId: {
      // The recycler view is checked first, so if both views are missing the message names
      // restaurants_list_rv, never skeleton_view.
      id = R.id.restaurants_list_rv;
      RecyclerView restaurantsListRv = ViewBindings.findChildViewById(rootView, id);
      if (restaurantsListRv == null) {
        break missingId;
      }

      id = R.id.skeleton_view;
      View skeletonView = ViewBindings.findChildViewById(rootView, id);
      if (skeletonView == null) {
        break missingId;
      }

      // The cast comes after both lookups; a root of another class throws ClassCastException here.
      return new MemberRestaurantListFragmentLayoutBinding((ConstraintLayout) rootView,
          restaurantsListRv, skeletonView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
