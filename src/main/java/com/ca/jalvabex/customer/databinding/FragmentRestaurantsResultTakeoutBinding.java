/*
 * Wraps the fragment_restaurants_result_takeout tree, rooted at a ConstraintLayout, and exposes
 * its RestaurantFilterWidget, result RecyclerView and MaterialTagFlowLayout type filter as final
 * fields. inflate builds the tree and delegates to bind. bind resolves the three children once in
 * order and throws a NullPointerException naming the first id it cannot find, so a returned
 * binding has every field set.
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

import ca.jalvabex.android.widgets.flowlayout.MaterialTagFlowLayout;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.restaurants.view.widgets.RestaurantFilterWidget;

public final class FragmentRestaurantsResultTakeoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RestaurantFilterWidget restaurantResultFilter;

  @NonNull
  public final RecyclerView restaurantResultRv;

  @NonNull
  public final MaterialTagFlowLayout restaurantTypeFilter;

  private FragmentRestaurantsResultTakeoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RestaurantFilterWidget restaurantResultFilter,
      @NonNull RecyclerView restaurantResultRv,
      @NonNull MaterialTagFlowLayout restaurantTypeFilter) {
    this.rootView = rootView;
    this.restaurantResultFilter = restaurantResultFilter;
    this.restaurantResultRv = restaurantResultRv;
    this.restaurantTypeFilter = restaurantTypeFilter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRestaurantsResultTakeoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so layout params from the XML root are dropped and the
    // caller must attach the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRestaurantsResultTakeoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand after inflating with attachToRoot false keeps the returned view as this
    // layout's root, which bind then wraps.
    View root = inflater.inflate(R.layout.fragment_restaurants_result_takeout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRestaurantsResultTakeoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups follow field order: filter widget, result list, type filter. id is updated before
    // each one, so the message matches whichever fails first.
    missingId: {
      id = R.id.restaurant_result_filter;
      RestaurantFilterWidget restaurantResultFilter = ViewBindings.findChildViewById(rootView, id);
      if (restaurantResultFilter == null) {
        break missingId;
      }

      id = R.id.restaurant_result_rv;
      RecyclerView restaurantResultRv = ViewBindings.findChildViewById(rootView, id);
      if (restaurantResultRv == null) {
        break missingId;
      }

      id = R.id.restaurant_type_filter;
      MaterialTagFlowLayout restaurantTypeFilter = ViewBindings.findChildViewById(rootView, id);
      if (restaurantTypeFilter == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout's top element is not a
      // ConstraintLayout.
      return new FragmentRestaurantsResultTakeoutBinding((ConstraintLayout) rootView,
          restaurantResultFilter, restaurantResultRv, restaurantTypeFilter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
