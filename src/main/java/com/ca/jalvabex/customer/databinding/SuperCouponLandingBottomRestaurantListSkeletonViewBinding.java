/*
 * Binds a layout whose root is itself a LinearLayout, exposed both through getRoot and as topView.
 * inflate creates the view, optionally attaches it, then passes it to bind. bind does no child
 * lookup and only checks for null and casts the root, so building the binding can fail only on a
 * null view or a view that is not a LinearLayout.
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

public final class SuperCouponLandingBottomRestaurantListSkeletonViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, because bind assigns the cast root to both fields.
   */
  @NonNull
  public final LinearLayout topView;

  private SuperCouponLandingBottomRestaurantListSkeletonViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout topView) {
    this.rootView = rootView;
    this.topView = topView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuperCouponLandingBottomRestaurantListSkeletonViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuperCouponLandingBottomRestaurantListSkeletonViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching, if requested, happens in the next step.
    View root = inflater.inflate(R.layout.super_coupon_landing_bottom_restaurant_list_skeleton_view, parent, false);
    // If attachToParent is true with a null parent, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuperCouponLandingBottomRestaurantListSkeletonViewBinding bind(
      @NonNull View rootView) {
    // The NonNull annotation does not stop a null at run time, so this explicit check fails early
    // with the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view handed to bind is not a LinearLayout.
    LinearLayout topView = (LinearLayout) rootView;
    return new SuperCouponLandingBottomRestaurantListSkeletonViewBinding((LinearLayout) rootView, topView);
  }
}
