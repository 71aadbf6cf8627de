/*
 * Wraps the root of the search_flow_restaurant_goods layout, which must itself be a
 * SearchRestaurantGoodsView, so callers get it typed without a further lookup or cast. Both
 * inflate overloads end in bind, which only checks for null and casts the root; no child views are
 * looked up or held.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ca.jalvabex.android.restaurant.search.views.SearchRestaurantGoodsView;
import com.ca.jalvabex.customer.R;

public final class SearchFlowRestaurantGoodsBinding implements ViewBinding {
  @NonNull
  private final SearchRestaurantGoodsView rootView;

  private SearchFlowRestaurantGoodsBinding(@NonNull SearchRestaurantGoodsView rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public SearchRestaurantGoodsView getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFlowRestaurantGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchFlowRestaurantGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets the parent supply layout params; the view is
    // added by hand only when asked, and attachToParent true with a null parent makes addView
    // throw NullPointerException.
    View root = inflater.inflate(R.layout.search_flow_restaurant_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFlowRestaurantGoodsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SearchFlowRestaurantGoodsBinding((SearchRestaurantGoodsView) rootView);
  }
}
