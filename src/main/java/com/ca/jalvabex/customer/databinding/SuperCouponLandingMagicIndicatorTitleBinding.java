/*
 * Binds a layout that consists of one AppCompatTextView, exposed both through getRoot and as
 * tvSuperCouponMagicIndicator. Both inflate methods funnel into bind. bind performs no child
 * lookup; it only rejects null and casts the root, so a null view or a root of another type are
 * the only ways construction fails.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class SuperCouponLandingMagicIndicatorTitleBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  /**
   * The same object as rootView, because bind stores the cast root in both fields.
   */
  @NonNull
  public final AppCompatTextView tvSuperCouponMagicIndicator;

  private SuperCouponLandingMagicIndicatorTitleBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView tvSuperCouponMagicIndicator) {
    this.rootView = rootView;
    this.tvSuperCouponMagicIndicator = tvSuperCouponMagicIndicator;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SuperCouponLandingMagicIndicatorTitleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuperCouponLandingMagicIndicatorTitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. Attaching, if requested, is done by the next
    // step.
    View root = inflater.inflate(R.layout.super_coupon_landing_magic_indicator_title, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuperCouponLandingMagicIndicatorTitleBinding bind(@NonNull View rootView) {
    // An explicit check is needed because the annotation does not block null at run time. The
    // message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view passed in is not an AppCompatTextView.
    AppCompatTextView tvSuperCouponMagicIndicator = (AppCompatTextView) rootView;
    return new SuperCouponLandingMagicIndicatorTitleBinding((AppCompatTextView) rootView, tvSuperCouponMagicIndicator);
  }
}
