/*
 * Wraps a layout that consists of one AppCompatTextView. No child lookups take place, and getRoot
 * hands back that text view with its exact type. Each inflate path creates the view without
 * attaching it, adds it to the parent when asked, and then calls bind. bind checks for null and
 * casts.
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

public final class OrderCreateCouponCardEmptyUnableCouponDisplayLayoutBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  private OrderCreateCouponCardEmptyUnableCouponDisplayLayoutBinding(
      @NonNull AppCompatTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderCreateCouponCardEmptyUnableCouponDisplayLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the view gets no layout params from a container and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderCreateCouponCardEmptyUnableCouponDisplayLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the check below, so the parent only supplies layout params here. When
    // attachToParent is true, the parent must be non-null.
    View root = inflater.inflate(R.layout.order_create_coupon_card_empty_unable_coupon_display_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderCreateCouponCardEmptyUnableCouponDisplayLayoutBinding bind(
      @NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not an AppCompatTextView fails this cast with ClassCastException.
    return new OrderCreateCouponCardEmptyUnableCouponDisplayLayoutBinding((AppCompatTextView) rootView);
  }
}
