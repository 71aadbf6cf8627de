/*
 * Wraps the server-error layout, whose root is a RestaurantServerErrorPage view with no bound
 * children. Both inflate overloads create the view detached and route it through bind, which
 * throws on null and narrows the type with a cast.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.restaurantdetail.view.card.RestaurantServerErrorPage;

public final class RestaurantDetailChServerErrorLayoutViewBinding implements ViewBinding {
  @NonNull
  private final RestaurantServerErrorPage rootView;

  private RestaurantDetailChServerErrorLayoutViewBinding(
      @NonNull RestaurantServerErrorPage rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RestaurantServerErrorPage getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantDetailChServerErrorLayoutViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantDetailChServerErrorLayoutViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; adding it to parent happens separately and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.restaurant_detail_ch_server_error_layout_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantDetailChServerErrorLayoutViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with a ClassCastException instead of producing a
    // binding.
    return new RestaurantDetailChServerErrorLayoutViewBinding((RestaurantServerErrorPage) rootView);
  }
}
