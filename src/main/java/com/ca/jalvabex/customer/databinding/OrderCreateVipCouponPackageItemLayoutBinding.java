/*
 * Holds direct references to the views of the coupon package item layout so callers avoid repeated
 * id lookups. Both inflate overloads end in bind, which resolves four child views in a fixed
 * order, casts the root to LinearLayoutCompat and stores everything in final fields. A binding is
 * only returned when every lookup succeeded, so callers can use each field without null checks.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class OrderCreateVipCouponPackageItemLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view that bind received, seen as a LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivMulti;

  @NonNull
  public final AppCompatTextView tvCouponDiscount;

  @NonNull
  public final AppCompatTextView tvCouponsNum;

  @NonNull
  public final AppCompatTextView tvCouponsRules;

  private OrderCreateVipCouponPackageItemLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivMulti, @NonNull AppCompatTextView tvCouponDiscount,
      @NonNull AppCompatTextView tvCouponsNum, @NonNull AppCompatTextView tvCouponsRules) {
    this.rootView = rootView;
    this.ivMulti = ivMulti;
    this.tvCouponDiscount = tvCouponDiscount;
    this.tvCouponsNum = tvCouponsNum;
    this.tvCouponsRules = tvCouponsRules;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderCreateVipCouponPackageItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the result is a detached view with no layout params from
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderCreateVipCouponPackageItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // without adding the view, so the add below runs only on request and only once; parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.order_create_vip_coupon_package_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderCreateVipCouponPackageItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_multi;
      AppCompatImageView ivMulti = ViewBindings.findChildViewById(rootView, id);
      if (ivMulti == null) {
        break missingId;
      }

      id = R.id.tv_coupon_discount;
      AppCompatTextView tvCouponDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponDiscount == null) {
        break missingId;
      }

      id = R.id.tv_coupons_num;
      AppCompatTextView tvCouponsNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponsNum == null) {
        break missingId;
      }

      id = R.id.tv_coupons_rules;
      AppCompatTextView tvCouponsRules = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponsRules == null) {
        break missingId;
      }

      // All four children exist by this point; the cast throws ClassCastException if the root is
      // not a LinearLayoutCompat.
      return new OrderCreateVipCouponPackageItemLayoutBinding((LinearLayoutCompat) rootView, ivMulti,
          tvCouponDiscount, tvCouponsNum, tvCouponsRules);
    }
    // id still holds the failed lookup, so when only tv_coupons_num is absent the message ends
    // with that resource's full name in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
