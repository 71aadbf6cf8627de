/*
 * Binds a layout whose root view is itself the single text view for a coupon item, so the binding
 * offers the same object both as its root and as tvContent. inflate builds the view, optionally
 * adds it to a parent, and bind wraps it by casting.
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

public final class RestaurantInstoreDiscountFlowItemCouponLayoutBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView tvContent;

  private RestaurantInstoreDiscountFlowItemCouponLayoutBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantInstoreDiscountFlowItemCouponLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantInstoreDiscountFlowItemCouponLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the inflater build layout params from it
    // without attaching. The view is added below only on request, and a true flag with a null
    // parent fails in addView.
    View root = inflater.inflate(R.layout.restaurant_instore_discount_flow_item_coupon_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantInstoreDiscountFlowItemCouponLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup is needed because the root is the content view. A root that is not the common
    // widgets AppCompatTextView throws ClassCastException here.
    AppCompatTextView tvContent = (AppCompatTextView) rootView;

    return new RestaurantInstoreDiscountFlowItemCouponLayoutBinding((AppCompatTextView) rootView, tvContent);
  }
}
