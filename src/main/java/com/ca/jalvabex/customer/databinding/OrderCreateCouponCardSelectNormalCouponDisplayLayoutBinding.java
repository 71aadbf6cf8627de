/*
 * Binds the select-normal-coupon display layout, whose root is itself a single AppCompatTextView.
 * There are no child lookups: the inflate overloads pass the root to bind, which checks it for
 * null and casts it.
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

public final class OrderCreateCouponCardSelectNormalCouponDisplayLayoutBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  private OrderCreateCouponCardSelectNormalCouponDisplayLayoutBinding(
      @NonNull AppCompatTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderCreateCouponCardSelectNormalCouponDisplayLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderCreateCouponCardSelectNormalCouponDisplayLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_create_coupon_card_select_normal_coupon_display_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderCreateCouponCardSelectNormalCouponDisplayLayoutBinding bind(
      @NonNull View rootView) {
    // The only view this binding needs is the root, so an explicit null check replaces the id
    // lookups done by the other bindings.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not an AppCompatTextView.
    return new OrderCreateCouponCardSelectNormalCouponDisplayLayoutBinding((AppCompatTextView) rootView);
  }
}
