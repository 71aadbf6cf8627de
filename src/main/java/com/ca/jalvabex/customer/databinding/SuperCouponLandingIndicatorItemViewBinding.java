/*
 * Binds a layout made of a single AppCompatTextView, exposed both through getRoot and as
 * tvPagerIndicator. Both inflate methods end in bind. bind looks up no children; it rejects null
 * and casts the root, so the only failures are a null view or a root of another type.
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

public final class SuperCouponLandingIndicatorItemViewBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  /**
   * The same object as rootView, because bind assigns the cast root to both fields.
   */
  @NonNull
  public final AppCompatTextView tvPagerIndicator;

  private SuperCouponLandingIndicatorItemViewBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView tvPagerIndicator) {
    this.rootView = rootView;
    this.tvPagerIndicator = tvPagerIndicator;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SuperCouponLandingIndicatorItemViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuperCouponLandingIndicatorItemViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching, if requested, happens in the next step.
    View root = inflater.inflate(R.layout.super_coupon_landing_indicator_item_view, parent, false);
    // Requesting attachment with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuperCouponLandingIndicatorItemViewBinding bind(@NonNull View rootView) {
    // Checked explicitly because the NonNull annotation does not prevent null at run time. The
    // message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view given to bind is not an AppCompatTextView.
    AppCompatTextView tvPagerIndicator = (AppCompatTextView) rootView;
    return new SuperCouponLandingIndicatorItemViewBinding((AppCompatTextView) rootView, tvPagerIndicator);
  }
}
