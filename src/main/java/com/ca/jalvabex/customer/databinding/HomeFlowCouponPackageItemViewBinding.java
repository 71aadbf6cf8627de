/*
 * Wraps an inflated home_flow_coupon_package_item_view whose root is a CouponPackageView, exposing
 * it through a typed getRoot. The one-argument inflate delegates to the three-argument form with a
 * null parent. That form inflates detached, optionally adds the view to parent, and hands it to
 * bind, which casts the root.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.p_main.home.ch.adapter.widgets.card.CouponPackageView;

public final class HomeFlowCouponPackageItemViewBinding implements ViewBinding {
  @NonNull
  private final CouponPackageView rootView;

  private HomeFlowCouponPackageItemViewBinding(@NonNull CouponPackageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CouponPackageView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFlowCouponPackageItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFlowCouponPackageItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false, so the new view is returned rather than the parent;
    // adding it afterwards requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.home_flow_coupon_package_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFlowCouponPackageItemViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout's root is not a CouponPackageView.
    return new HomeFlowCouponPackageItemViewBinding((CouponPackageView) rootView);
  }
}
