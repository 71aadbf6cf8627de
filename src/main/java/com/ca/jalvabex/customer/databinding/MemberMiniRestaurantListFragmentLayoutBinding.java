/*
 * Binds the mini restaurant-list fragment layout to typed references: a ConstraintLayout root, a
 * recycler view and a skeleton view. Both inflate overloads build the tree from the layout
 * resource and pass its root to bind. Callers that already hold an inflated tree can call bind
 * directly instead. Either way the result holds all three views, or bind throws a
 * NullPointerException naming the ID it could not find.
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

public final class MemberMiniRestaurantListFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView restaurantsListRv;

  /**
   * Typed only as View, so any view class placed under this ID in the layout satisfies the lookup.
   */
  @NonNull
  public final View skeletonView;

  private MemberMiniRestaurantListFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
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
  public static MemberMiniRestaurantListFragmentLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberMiniRestaurantListFragmentLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent but with attach false, so the parent supplies layout parameters
    // while attaching is left to the addView below; attachToParent true with a null parent fails
    // at that addView.
    View root = inflater.inflate(R.layout.member_mini_restaurant_list_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberMiniRestaurantListFragmentLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and is reported by its resource name.
    int id;
    missingId: {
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

      // The cast is reached only after both children were found; a root that is not a
      // ConstraintLayout throws ClassCastException here instead of the missing-view error.
      return new MemberMiniRestaurantListFragmentLayoutBinding((ConstraintLayout) rootView,
          restaurantsListRv, skeletonView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
