/*
 * Wraps the single view inflated from restaurant_detail_banner_item, whose root is itself a
 * GlideImageViewCompat, so the binding exposes only that typed root. Both inflate overloads end in
 * bind, which rejects null and casts the view.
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

public final class RestaurantDetailBannerItemBinding implements ViewBinding {
  @NonNull
  private final GlideImageViewCompat rootView;

  private RestaurantDetailBannerItemBinding(@NonNull GlideImageViewCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public GlideImageViewCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantDetailBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantDetailBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false, so the inflater returns the new view itself while parent can
    // still supply layout params. Attaching is then done by hand below, and a true attachToParent
    // with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.restaurant_detail_banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantDetailBannerItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any view that is not a GlideImageViewCompat fails this cast with a ClassCastException.
    return new RestaurantDetailBannerItemBinding((GlideImageViewCompat) rootView);
  }
}
