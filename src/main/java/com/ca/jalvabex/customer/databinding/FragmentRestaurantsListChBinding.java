/*
 * Wraps the fragment_restaurants_list_ch tree, rooted at a ConstraintLayout, and exposes its
 * RestaurantShortcutFilterView and restaurant RecyclerView as final fields. Either inflate method
 * builds the tree and hands it to bind. bind can also wrap a tree inflated elsewhere, provided it
 * holds both ids.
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

public final class FragmentRestaurantsListChBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RestaurantShortcutFilterView restaurantsListFilter;

  @NonNull
  public final RecyclerView restaurantsListRv;

  private FragmentRestaurantsListChBinding(@NonNull ConstraintLayout rootView,
      @NonNull RestaurantShortcutFilterView restaurantsListFilter,
      @NonNull RecyclerView restaurantsListRv) {
    this.rootView = rootView;
    this.restaurantsListFilter = restaurantsListFilter;
    this.restaurantsListRv = restaurantsListRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRestaurantsListChBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment, leaving the caller to place the
    // returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRestaurantsListChBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attachment is done by hand below so that the inflater
    // returns this layout's root, not parent.
    View root = inflater.inflate(R.layout.fragment_restaurants_list_ch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRestaurantsListChBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.restaurants_list_filter;
      // The view under restaurants_list_filter must be a RestaurantShortcutFilterView.
      // findChildViewById returns it through an unchecked generic cast, so a different type
      // surfaces as ClassCastException at this assignment.
      RestaurantShortcutFilterView restaurantsListFilter = ViewBindings.findChildViewById(rootView, id);
      if (restaurantsListFilter == null) {
        break missingId;
      }

      id = R.id.restaurants_list_rv;
      RecyclerView restaurantsListRv = ViewBindings.findChildViewById(rootView, id);
      if (restaurantsListRv == null) {
        break missingId;
      }

      return new FragmentRestaurantsListChBinding((ConstraintLayout) rootView,
          restaurantsListFilter, restaurantsListRv);
    }
    // Example: a tree with the filter but no restaurants_list_rv leaves id at that second id, so
    // the message ends in id/restaurants_list_rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
