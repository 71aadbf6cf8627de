/*
 * Binds restaurants_result_en_fragment_layout, a ConstraintLayout holding a RestaurantFilterWidget
 * and a RecyclerView, to two typed fields. inflate builds the tree, adds it to parent only on
 * request and hands the root to bind. bind requires both children and otherwise throws a
 * NullPointerException naming the missing id.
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

/**
 * The fragment of the restaurant result list
 */
public final class RestaurantsResultEnFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RestaurantFilterWidget restaurantResultFilter;

  @NonNull
  public final RecyclerView restaurantResultRv;

  private RestaurantsResultEnFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RestaurantFilterWidget restaurantResultFilter,
      @NonNull RecyclerView restaurantResultRv) {
    this.rootView = rootView;
    this.restaurantResultFilter = restaurantResultFilter;
    this.restaurantResultRv = restaurantResultRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantsResultEnFragmentLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout params and is not attached, so
    // the caller must place getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantsResultEnFragmentLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the new root, which bind casts, rather
    // than parent.
    View root = inflater.inflate(R.layout.restaurants_result_en_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantsResultEnFragmentLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The filter is looked up before the list, so if both are missing only
      // restaurant_result_filter appears in the message.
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

      // Runs only after both lookups succeed; a root that is not a ConstraintLayout throws a
      // ClassCastException here.
      return new RestaurantsResultEnFragmentLayoutBinding((ConstraintLayout) rootView,
          restaurantResultFilter, restaurantResultRv);
    }
    // getResourceName turns the stored id into package:type/name, giving for example Missing
    // required view with ID: <package>:id/restaurant_result_rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
