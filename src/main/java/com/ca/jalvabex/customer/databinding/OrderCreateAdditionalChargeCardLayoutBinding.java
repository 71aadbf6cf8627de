/*
 * Binds a layout whose views are inflated directly into a parent supplied by the caller. The only
 * inflate overload requires a non-null parent, inflates into it and then binds the parent itself,
 * so getRoot returns that parent. bind looks up an AdapterLinearlayout list, an
 * OrderCouponCardView and an OrderVoucherCardView in that order. It stops at the first missing id
 * with a NullPointerException that names it.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.adapterview.AdapterLinearlayout;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.p_order.create.view.cards.OrderCouponCardView;
import com.ca.jalvabex.customer.app.p_order.create.view.cards.OrderVoucherCardView;

public final class OrderCreateAdditionalChargeCardLayoutBinding implements ViewBinding {
  /**
   * Kept as a plain View with no cast, so bind accepts any view as root, such as the parent given
   * to inflate.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AdapterLinearlayout additionalChargeListRecyclerView;

  @NonNull
  public final OrderCouponCardView couponCardView;

  @NonNull
  public final OrderVoucherCardView voucherCardView;

  private OrderCreateAdditionalChargeCardLayoutBinding(@NonNull View rootView,
      @NonNull AdapterLinearlayout additionalChargeListRecyclerView,
      @NonNull OrderCouponCardView couponCardView, @NonNull OrderVoucherCardView voucherCardView) {
    this.rootView = rootView;
    this.additionalChargeListRecyclerView = additionalChargeListRecyclerView;
    this.couponCardView = couponCardView;
    this.voucherCardView = voucherCardView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderCreateAdditionalChargeCardLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // An explicit run-time check, because the @NonNull annotation by itself does not reject a null
    // argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent because parent is non-null, so the layout's
    // views are placed under parent and the returned view is ignored.
    inflater.inflate(R.layout.order_create_additional_charge_card_layout, parent);
    // Binds parent, not the inflated view. If parent already held a child with one of these ids
    // before this layout, that earlier child is found first.
    return bind(parent);
  }

  @NonNull
  public static OrderCreateAdditionalChargeCardLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.additional_charge_list_recycler_view;
      // The assignment cast throws ClassCastException if the view with this id is not an
      // AdapterLinearlayout.
      AdapterLinearlayout additionalChargeListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (additionalChargeListRecyclerView == null) {
        break missingId;
      }

      id = R.id.coupon_card_view;
      OrderCouponCardView couponCardView = ViewBindings.findChildViewById(rootView, id);
      if (couponCardView == null) {
        break missingId;
      }

      id = R.id.voucher_card_view;
      OrderVoucherCardView voucherCardView = ViewBindings.findChildViewById(rootView, id);
      if (voucherCardView == null) {
        break missingId;
      }

      // No cast on rootView here, unlike bindings with a typed root.
      return new OrderCreateAdditionalChargeCardLayoutBinding(rootView,
          additionalChargeListRecyclerView, couponCardView, voucherCardView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
