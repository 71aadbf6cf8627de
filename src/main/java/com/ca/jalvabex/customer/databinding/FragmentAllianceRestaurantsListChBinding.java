/*
 * Binds a restaurant list screen whose ConstraintLayout root holds a RestaurantShortcutFilterView,
 * a RecyclerView and a plain skeleton View. Both inflate overloads funnel into the three-argument
 * one, which inflates the layout and calls bind. bind resolves the three children by id and either
 * returns a binding holding all of them or throws naming the first id it could not find.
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
import com.ca.jalvabex.customer.app.p_main.home.ch.adapter.widgets.RestaurantShortcutFilterView;

public final class FragmentAllianceRestaurantsListChBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RestaurantShortcutFilterView restaurantsListFilter;

  @NonNull
  public final RecyclerView restaurantsListRv;

  @NonNull
  public final View skeletonView;

  private FragmentAllianceRestaurantsListChBinding(@NonNull ConstraintLayout rootView,
      @NonNull RestaurantShortcutFilterView restaurantsListFilter,
      @NonNull RecyclerView restaurantsListRv, @NonNull View skeletonView) {
    this.rootView = rootView;
    this.restaurantsListFilter = restaurantsListFilter;
    this.restaurantsListRv = restaurantsListRv;
    this.skeletonView = skeletonView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllianceRestaurantsListChBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root receives no container layout parameters and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllianceRestaurantsListChBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so parent only shapes layout parameters. Attaching happens below at
    // the caller's choice, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_alliance_restaurants_list_ch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllianceRestaurantsListChBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it still names the failed one. If only the
    // RecyclerView is missing, id is R.id.restaurants_list_rv when control reaches the throw.
    missingId: {
      id = R.id.restaurants_list_filter;
      RestaurantShortcutFilterView restaurantsListFilter = ViewBindings.findChildViewById(rootView, id);
      if (restaurantsListFilter == null) {
        break missingId;
      }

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

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new FragmentAllianceRestaurantsListChBinding((ConstraintLayout) rootView,
          restaurantsListFilter, restaurantsListRv, skeletonView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
