/*
 * Inflates the coupon_package_landing_error_layout resource and binds its RelativeLayout root
 * along with a single ImageView found by back_iv. It has the same structure as the empty-state
 * binding but is tied to a different layout resource. Both inflate overloads end in bind, which
 * either returns the binding or throws a NullPointerException naming back_iv.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;

public final class CouponPackageLandingErrorLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backIv;

  private CouponPackageLandingErrorLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backIv) {
    this.rootView = rootView;
    this.backIv = backIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponPackageLandingErrorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponPackageLandingErrorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and attached with addView only on request. A true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.coupon_package_landing_error_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponPackageLandingErrorLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // back_iv is the only required child. If it is missing, the block exits with id set to
      // R.id.back_iv for the error message.
      id = R.id.back_iv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws ClassCastException before a binding
      // is built.
      return new CouponPackageLandingErrorLayoutBinding((RelativeLayout) rootView, backIv);
    }
    // The error message uses the resource name rather than the raw integer, so it reads like
    // "<package>:id/back_iv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
