/*
 * Wraps a layout whose root is a single AppCompatTextView. The binding therefore has no child
 * fields, and getRoot returns that text view with its exact type. Both inflate overloads create
 * the view without attaching it, optionally add it to the parent, and pass it to bind. bind only
 * checks for null and casts.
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

public final class OrderCreateCouponCardDisableSelectDisplayLayoutBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  private OrderCreateCouponCardDisableSelectDisplayLayoutBinding(
      @NonNull AppCompatTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderCreateCouponCardDisableSelectDisplayLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderCreateCouponCardDisableSelectDisplayLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root can receive layout params; the view is attached by
    // hand below. Setting attachToParent to true requires a non-null parent.
    View root = inflater.inflate(R.layout.order_create_coupon_card_disable_select_display_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderCreateCouponCardDisableSelectDisplayLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with ClassCastException if rootView is any view other than an
    // AppCompatTextView.
    return new OrderCreateCouponCardDisableSelectDisplayLayoutBinding((AppCompatTextView) rootView);
  }
}
