/*
 * Binds a restaurant list screen whose ConstraintLayout root holds a SimpleRestaurantFilterView, a
 * RecyclerView and a plain skeleton View. The one-argument inflate delegates to the three-argument
 * form, which inflates the layout and hands the new root to bind. bind looks up the three children
 * by id in a fixed order and either returns a binding or throws with the resource name of the
 * first missing one.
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
import com.ca.jalvabex.customer.app.p_main.home.ch.adapter.widgets.SimpleRestaurantFilterView;

public final class FragmentAllianceRestaurantsListEnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleRestaurantFilterView restaurantsListFilter;

  @NonNull
  public final RecyclerView restaurantsListRv;

  @NonNull
  public final View skeletonView;

  private FragmentAllianceRestaurantsListEnBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleRestaurantFilterView restaurantsListFilter,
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
  public static FragmentAllianceRestaurantsListEnBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passing no parent means the root is neither attached nor given a container's layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllianceRestaurantsListEnBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached lets the caller decide about attaching. When attachToParent is true,
    // parent must be non-null or addView below throws.
    View root = inflater.inflate(R.layout.fragment_alliance_restaurants_list_en, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllianceRestaurantsListEnBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break keeps the failing id. If the filter and
    // skeleton are both absent, id is R.id.restaurants_list_filter, because that lookup runs first
    // and stops the search.
    missingId: {
      id = R.id.restaurants_list_filter;
      SimpleRestaurantFilterView restaurantsListFilter = ViewBindings.findChildViewById(rootView, id);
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

      // A non-ConstraintLayout root makes this cast throw ClassCastException.
      return new FragmentAllianceRestaurantsListEnBinding((ConstraintLayout) rootView,
          restaurantsListFilter, restaurantsListRv, skeletonView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
