/*
 * Binds a layout whose root is a LinearLayout, exposed both through getRoot and as skeletonView.
 * inflate creates the view, optionally attaches it to the given parent, and hands it to bind. bind
 * looks up no children; it rejects null and casts the root, so only a null view or a root of
 * another type stop it.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ca.jalvabex.customer.R;

public final class SuperCouponLandingTopCouponSkeletonViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, because bind assigns the cast root to both fields.
   */
  @NonNull
  public final LinearLayout skeletonView;

  private SuperCouponLandingTopCouponSkeletonViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout skeletonView) {
    this.rootView = rootView;
    this.skeletonView = skeletonView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuperCouponLandingTopCouponSkeletonViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuperCouponLandingTopCouponSkeletonViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only. Attaching, if requested, follows below.
    View root = inflater.inflate(R.layout.super_coupon_landing_top_coupon_skeleton_view, parent, false);
    // Asking to attach while parent is null makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuperCouponLandingTopCouponSkeletonViewBinding bind(@NonNull View rootView) {
    // The annotation does not stop null at run time, so this explicit check fails with the
    // parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the view passed to bind is not a LinearLayout.
    LinearLayout skeletonView = (LinearLayout) rootView;
    return new SuperCouponLandingTopCouponSkeletonViewBinding((LinearLayout) rootView, skeletonView);
  }
}
