/*
 * Wraps restaurant_detail_banner_view_layout, whose root is a RestaurantBannerCardView. There are
 * no child fields, so the binding only carries the typed root. The one-argument inflate delegates
 * with no parent and no attaching, and every path ends in bind.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.restaurantdetail.view.card.RestaurantBannerCardView;

public final class RestaurantDetailBannerViewLayoutBinding implements ViewBinding {
  @NonNull
  private final RestaurantBannerCardView rootView;

  private RestaurantDetailBannerViewLayoutBinding(@NonNull RestaurantBannerCardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RestaurantBannerCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantDetailBannerViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantDetailBannerViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false to the inflater. When attachToParent is true, the view is added
    // manually, and a null parent then throws a NullPointerException.
    View root = inflater.inflate(R.layout.restaurant_detail_banner_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantDetailBannerViewLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with a ClassCastException if rootView is not a RestaurantBannerCardView.
    return new RestaurantDetailBannerViewLayoutBinding((RestaurantBannerCardView) rootView);
  }
}
