/*
 * Inflates the coupon_package_landing_empty_layout resource and binds its RelativeLayout root
 * along with a single ImageView looked up by back_iv. Both inflate overloads end in bind, which
 * performs that one lookup and either builds the binding or throws a NullPointerException naming
 * the missing id. Instances exist only after the lookup succeeds.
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

public final class CouponPackageLandingEmptyLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backIv;

  private CouponPackageLandingEmptyLayoutBinding(@NonNull RelativeLayout rootView,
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
  public static CouponPackageLandingEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponPackageLandingEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the RelativeLayout root. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.coupon_package_landing_empty_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponPackageLandingEmptyLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Even with a single lookup, the labelled block keeps the same shape as the multi-view
    // bindings: a failed lookup breaks out with id set to R.id.back_iv.
    missingId: {
      id = R.id.back_iv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      // Casting the root requires the layout's top element to be a RelativeLayout. Any other type
      // throws ClassCastException.
      return new CouponPackageLandingEmptyLayoutBinding((RelativeLayout) rootView, backIv);
    }
    // Turns the numeric id into its resource name, so the message reads like "Missing required
    // view with ID: <package>:id/back_iv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
