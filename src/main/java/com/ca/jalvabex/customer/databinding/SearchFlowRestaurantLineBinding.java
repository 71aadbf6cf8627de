/*
 * Holds the root of search_flow_restaurant_line typed as SearchRestaurantLineView, the only view
 * this binding exposes. The one-argument inflate passes a null parent and no attach, and both
 * inflate paths hand the new view to bind, which rejects null and casts.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.p_restaurant.searchresult.ch.view.adapter.widgets.card.SearchRestaurantLineView;

public final class SearchFlowRestaurantLineBinding implements ViewBinding {
  @NonNull
  private final SearchRestaurantLineView rootView;

  private SearchFlowRestaurantLineBinding(@NonNull SearchRestaurantLineView rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public SearchRestaurantLineView getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFlowRestaurantLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchFlowRestaurantLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; the actual attach happens below, and it needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.search_flow_restaurant_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFlowRestaurantLineBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than SearchRestaurantLineView fails here with ClassCastException.
    return new SearchFlowRestaurantLineBinding((SearchRestaurantLineView) rootView);
  }
}
