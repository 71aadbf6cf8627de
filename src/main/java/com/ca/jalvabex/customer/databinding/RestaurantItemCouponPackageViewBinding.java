/*
 * Binds a layout whose root is a coupon package banner widget and which has no other bound
 * children. Both inflate overloads inflate it detached, optionally add it to a parent, then bind
 * it. bind casts the root view, so rootView and restaurantItemCouponPackageView are the same
 * object.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.homev2.card.CouponPackageBannerWidget;

public final class RestaurantItemCouponPackageViewBinding implements ViewBinding {
  @NonNull
  private final CouponPackageBannerWidget rootView;

  @NonNull
  public final CouponPackageBannerWidget restaurantItemCouponPackageView;

  private RestaurantItemCouponPackageViewBinding(@NonNull CouponPackageBannerWidget rootView,
      @NonNull CouponPackageBannerWidget restaurantItemCouponPackageView) {
    this.rootView = rootView;
    this.restaurantItemCouponPackageView = restaurantItemCouponPackageView;
  }

  @Override
  @NonNull
  public CouponPackageBannerWidget getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantItemCouponPackageViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no parent to build layout params from,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantItemCouponPackageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false even when attaching, so the new root is returned rather than
    // parent. parent must be non-null when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.restaurant_item_coupon_package_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantItemCouponPackageViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A rootView of any other class throws ClassCastException here.
    CouponPackageBannerWidget restaurantItemCouponPackageView = (CouponPackageBannerWidget) rootView;

    return new RestaurantItemCouponPackageViewBinding((CouponPackageBannerWidget) rootView, restaurantItemCouponPackageView);
  }
}
