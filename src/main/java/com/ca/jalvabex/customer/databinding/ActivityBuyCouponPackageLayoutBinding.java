/*
 * Binds activity_buy_coupon_package_layout, whose RelativeLayout root holds a content area plus
 * separate empty and error views. The content area is exposed not as a View but as a
 * BuyCouponPackageContentLayoutBinding, built by passing the found view to that class's bind. The
 * inflate overloads feed the layout root to this bind, which runs its three lookups in order
 * before calling the private constructor.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.couponsV2.view.custom.CouponPackageLandingEmptyView;
import com.ca.jalvabex.customer.app.couponsV2.view.custom.CouponPackageLandingErrorView;

public final class ActivityBuyCouponPackageLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested binding for the included content view, so callers reach its inner views through this
   * field's own fields.
   */
  @NonNull
  public final BuyCouponPackageContentLayoutBinding contentLayout;

  @NonNull
  public final CouponPackageLandingEmptyView emptyLayout;

  @NonNull
  public final CouponPackageLandingErrorView errorLayout;

  private ActivityBuyCouponPackageLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull BuyCouponPackageContentLayoutBinding contentLayout,
      @NonNull CouponPackageLandingEmptyView emptyLayout,
      @NonNull CouponPackageLandingErrorView errorLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.emptyLayout = emptyLayout;
    this.errorLayout = errorLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBuyCouponPackageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuyCouponPackageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root; any attaching is done by addView
    // below.
    View root = inflater.inflate(R.layout.activity_buy_coupon_package_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBuyCouponPackageLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.content_layout;
      View contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }
      // Runs between the first and second lookups, so if this nested bind throws, empty_layout and
      // error_layout are never looked up.
      BuyCouponPackageContentLayoutBinding binding_contentLayout = BuyCouponPackageContentLayoutBinding.bind(contentLayout);

      id = R.id.empty_layout;
      CouponPackageLandingEmptyView emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.error_layout;
      CouponPackageLandingErrorView errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      return new ActivityBuyCouponPackageLayoutBinding((RelativeLayout) rootView,
          binding_contentLayout, emptyLayout, errorLayout);
    }
    // Example: with content_layout and empty_layout found but error_layout absent, id is
    // R.id.error_layout here and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
