/*
 * Gives typed access to the container frame and the search view of
 * restaurants_search_en_fragment_layout. Inflation always produces the layout's own root and adds
 * it to a parent only on request. bind then looks up both required children in a fixed order
 * before it constructs the instance. If a child cannot be found, binding stops at that child with
 * a NullPointerException naming its resource id.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.p_restaurant.searchresult.en.widgets.EnRestaurantsSearchSearchView;

public final class RestaurantsSearchEnFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout restaurantsSearchContainer;

  @NonNull
  public final EnRestaurantsSearchSearchView vSearchView;

  private RestaurantsSearchEnFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout restaurantsSearchContainer,
      @NonNull EnRestaurantsSearchSearchView vSearchView) {
    this.rootView = rootView;
    this.restaurantsSearchContainer = restaurantsSearchContainer;
    this.vSearchView = vSearchView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantsSearchEnFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantsSearchEnFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the layout's root comes back, not parent; a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.restaurants_search_en_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantsSearchEnFragmentLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id before it searches, so a break leaves the failing id behind. For
    // example, if the container is found but v_search_view is not, id holds R.id.v_search_view
    // when the block exits.
    missingId: {
      id = R.id.restaurants_search_container;
      FrameLayout restaurantsSearchContainer = ViewBindings.findChildViewById(rootView, id);
      if (restaurantsSearchContainer == null) {
        break missingId;
      }

      id = R.id.v_search_view;
      EnRestaurantsSearchSearchView vSearchView = ViewBindings.findChildViewById(rootView, id);
      if (vSearchView == null) {
        break missingId;
      }

      // Only reached when both children exist; a root that is not a ConstraintLayout makes this
      // cast throw ClassCastException.
      return new RestaurantsSearchEnFragmentLayoutBinding((ConstraintLayout) rootView,
          restaurantsSearchContainer, vSearchView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
