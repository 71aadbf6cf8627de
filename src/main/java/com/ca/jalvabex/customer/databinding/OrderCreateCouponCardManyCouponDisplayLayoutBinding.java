/*
 * Wraps a layout whose only view is an AppCompatTextView, so the binding has no child fields, and
 * getRoot returns that view with its exact type. Both inflate overloads inflate the view
 * unattached, optionally add it to the parent, and finish in bind. bind rejects null and casts.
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

public final class OrderCreateCouponCardManyCouponDisplayLayoutBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  private OrderCreateCouponCardManyCouponDisplayLayoutBinding(@NonNull AppCompatTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderCreateCouponCardManyCouponDisplayLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderCreateCouponCardManyCouponDisplayLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; attaching happens by hand below. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.order_create_coupon_card_many_coupon_display_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderCreateCouponCardManyCouponDisplayLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // If the root is not an AppCompatTextView, this cast throws ClassCastException.
    return new OrderCreateCouponCardManyCouponDisplayLayoutBinding((AppCompatTextView) rootView);
  }
}
