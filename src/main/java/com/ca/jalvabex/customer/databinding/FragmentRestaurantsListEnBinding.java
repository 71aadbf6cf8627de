/*
 * Wraps the fragment_restaurants_list_en tree, rooted at a ConstraintLayout, and exposes its
 * RestaurantFilterWidget and restaurant RecyclerView as final fields. inflate builds the tree and
 * delegates to bind. bind looks up both children once and throws a NullPointerException naming the
 * first missing id instead of returning a partial binding.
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
import com.ca.jalvabex.customer.app.restaurants.view.widgets.RestaurantFilterWidget;

public final class FragmentRestaurantsListEnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Uses the same restaurants_list_filter id as the shortcut-filter binding but is typed as
   * RestaurantFilterWidget, so in this layout the view under that id must be of this type.
   */
  @NonNull
  public final RestaurantFilterWidget restaurantsListFilter;

  @NonNull
  public final RecyclerView restaurantsListRv;

  private FragmentRestaurantsListEnBinding(@NonNull ConstraintLayout rootView,
      @NonNull RestaurantFilterWidget restaurantsListFilter,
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
  public static FragmentRestaurantsListEnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRestaurantsListEnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_restaurants_list_en, parent, false);
    // Adding the root after inflation keeps the return value of inflate as this layout's root.
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRestaurantsListEnBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block and skips the constructor, so the throw below is
    // reached only when a view is missing.
    missingId: {
      id = R.id.restaurants_list_filter;
      RestaurantFilterWidget restaurantsListFilter = ViewBindings.findChildViewById(rootView, id);
      if (restaurantsListFilter == null) {
        break missingId;
      }

      id = R.id.restaurants_list_rv;
      RecyclerView restaurantsListRv = ViewBindings.findChildViewById(rootView, id);
      if (restaurantsListRv == null) {
        break missingId;
      }

      return new FragmentRestaurantsListEnBinding((ConstraintLayout) rootView,
          restaurantsListFilter, restaurantsListRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
