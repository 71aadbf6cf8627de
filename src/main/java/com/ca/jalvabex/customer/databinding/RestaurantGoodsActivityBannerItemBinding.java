/*
 * Binds restaurant_goods_activity_banner_item, a layout made of a single GlideImageViewCompat with
 * no child views to look up, so bind only checks for null and casts the root.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

import com.ca.jalvabex.customer.R;

public final class RestaurantGoodsActivityBannerItemBinding implements ViewBinding {
  @NonNull
  private final GlideImageViewCompat rootView;

  private RestaurantGoodsActivityBannerItemBinding(@NonNull GlideImageViewCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public GlideImageViewCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantGoodsActivityBannerItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantGoodsActivityBannerItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the image itself; the addView below attaches it
    // when asked and then needs a non-null parent.
    View root = inflater.inflate(R.layout.restaurant_goods_activity_banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantGoodsActivityBannerItemBinding bind(@NonNull View rootView) {
    // With no children there is no lookup chain. This check is the only failure path besides the
    // cast, and its message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout's root element must be a GlideImageViewCompat, or this cast throws
    // ClassCastException.
    return new RestaurantGoodsActivityBannerItemBinding((GlideImageViewCompat) rootView);
  }
}
