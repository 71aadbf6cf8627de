/*
 * Binds restaurant_detail_fragment_voucher_coupons_layout, whose root is itself a RecyclerView.
 * The binding exposes that one view both as its root and as rvVoucherCouponsList. Both inflate
 * overloads inflate the layout and hand it to bind, which only checks the root for null and casts
 * it.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ca.jalvabex.customer.R;

public final class RestaurantDetailFragmentVoucherCouponsLayoutBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvVoucherCouponsList;

  private RestaurantDetailFragmentVoucherCouponsLayoutBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvVoucherCouponsList) {
    this.rootView = rootView;
    this.rvVoucherCouponsList = rvVoucherCouponsList;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantDetailFragmentVoucherCouponsLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantDetailFragmentVoucherCouponsLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because the root is added with addView below.
    View root = inflater.inflate(R.layout.restaurant_detail_fragment_voucher_coupons_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantDetailFragmentVoucherCouponsLayoutBinding bind(@NonNull View rootView) {
    // Without this check, a null root would cast without error and produce a binding holding null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields end up pointing at the same RecyclerView. The cast throws ClassCastException for
    // any other root type.
    RecyclerView rvVoucherCouponsList = (RecyclerView) rootView;
    return new RestaurantDetailFragmentVoucherCouponsLayoutBinding((RecyclerView) rootView,
        rvVoucherCouponsList);
  }
}
