/*
 * Binds a layout whose root is itself a SearchRestaurantEmptyView; no child views are looked up,
 * so the binding only holds and returns that root.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.p_restaurant.searchresult.ch.view.adapter.widgets.card.SearchRestaurantEmptyView;

public final class SearchFlowRestaurantEmptyBinding implements ViewBinding {
  @NonNull
  private final SearchRestaurantEmptyView rootView;

  private SearchFlowRestaurantEmptyBinding(@NonNull SearchRestaurantEmptyView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SearchRestaurantEmptyView getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFlowRestaurantEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchFlowRestaurantEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the root that bind casts. parent must be
    // non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.search_flow_restaurant_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFlowRestaurantEmptyBinding bind(@NonNull View rootView) {
    // There are no child ids to report, so a null root is rejected by name. A root of another type
    // fails with a ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SearchFlowRestaurantEmptyBinding((SearchRestaurantEmptyView) rootView);
  }
}
