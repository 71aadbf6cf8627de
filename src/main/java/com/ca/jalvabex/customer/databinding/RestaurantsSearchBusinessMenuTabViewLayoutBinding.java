/*
 * Wraps a view tree whose root is the caller's container, not a view created for this binding, and
 * exposes no child views. inflate adds the layout's content to parent and then binds parent
 * itself. bind only rejects null and stores the view.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ca.jalvabex.customer.R;

public final class RestaurantsSearchBusinessMenuTabViewLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private RestaurantsSearchBusinessMenuTabViewLayoutBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantsSearchBusinessMenuTabViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, which is why parent, not
    // the return value, becomes the root.
    inflater.inflate(R.layout.restaurants_search_business_menu_tab_view_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static RestaurantsSearchBusinessMenuTabViewLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RestaurantsSearchBusinessMenuTabViewLayoutBinding(rootView);
  }
}
