/*
 * Wraps the empty-page layout, whose root is a RestaurantEmptyPage view with no bound children. It
 * can be inflated standalone or into a parent, and either way the result passes through bind,
 * which rejects null and casts the root.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.restaurantdetail.view.card.RestaurantEmptyPage;

public final class RestaurantDetailChEmptyPageLayoutViewBinding implements ViewBinding {
  @NonNull
  private final RestaurantEmptyPage rootView;

  private RestaurantDetailChEmptyPageLayoutViewBinding(@NonNull RestaurantEmptyPage rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RestaurantEmptyPage getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantDetailChEmptyPageLayoutViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantDetailChEmptyPageLayoutViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false, so the returned root is the new view itself. With attachToParent
    // true and a null parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.restaurant_detail_ch_empty_page_layout_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantDetailChEmptyPageLayoutViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws a ClassCastException if the view is not a RestaurantEmptyPage, for instance when bind
    // is called on some other layout's root.
    return new RestaurantDetailChEmptyPageLayoutViewBinding((RestaurantEmptyPage) rootView);
  }
}
