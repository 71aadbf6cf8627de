/*
 * Binds a layout whose root is a RestaurantInStoreCardView and which exposes no child views, so
 * the binding is only a typed handle on that root. Both inflate overloads end in bind, which
 * checks the view for null and casts it.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.restaurantdetail_ch.view.widgets.RestaurantInStoreCardView;

public final class RestaurantInstoreBannerItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RestaurantInStoreCardView rootView;

  /**
   * Only the root is stored, because there are no child ids to look up.
   */
  private RestaurantInstoreBannerItemLayoutBinding(
      @NonNull RestaurantInStoreCardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RestaurantInStoreCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantInstoreBannerItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantInstoreBannerItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies layout params here. Attaching is left to the branch
    // below.
    View root = inflater.inflate(R.layout.restaurant_instore_banner_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantInstoreBannerItemLayoutBinding bind(@NonNull View rootView) {
    // Without this check, a null would pass the cast below and produce a binding whose root is
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given view is not a RestaurantInStoreCardView.
    return new RestaurantInstoreBannerItemLayoutBinding((RestaurantInStoreCardView) rootView);
  }
}
