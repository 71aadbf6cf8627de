/*
 * Wraps layout_coupon_package_banner_view, whose root is itself a CouponPackageBannerWidget, so
 * the binding holds only that root and has no child fields. Inflation passes through bind, which
 * checks for null and then casts.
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

public final class LayoutCouponPackageBannerViewBinding implements ViewBinding {
  @NonNull
  private final CouponPackageBannerWidget rootView;

  private LayoutCouponPackageBannerViewBinding(@NonNull CouponPackageBannerWidget rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CouponPackageBannerWidget getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCouponPackageBannerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCouponPackageBannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_coupon_package_banner_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCouponPackageBannerViewBinding bind(@NonNull View rootView) {
    // No child is searched, so there is no id to report: a null root fails with the fixed message
    // rootView. A root of another type fails at the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutCouponPackageBannerViewBinding((CouponPackageBannerWidget) rootView);
  }
}
