/*
 * Binds the coupon selection screen layout. inflate builds the view tree from
 * R.layout.order_select_coupon_activity_v3_layout and hands its root to bind, which finds eleven
 * child views by id. bind stores them, with the ConstraintLayout root, in public final fields.
 * Lookups run in a fixed order and stop at the first missing id, throwing a NullPointerException
 * that names it, so a caller gets either every view or no binding at all. The binding only holds
 * references and adds no behavior to the views.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.coupon.list.view.widget.CouponsExchangeView;
import com.ca.jalvabex.coupon.view.widgets.OrderCouponListTitleView;
import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;
import com.jalvabex.ca.common.widgets.recyclerview.EmptyRecyclerView;

public final class OrderSelectCouponActivityV3LayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OrderCouponListTitleView cusTitle;

  @NonNull
  public final FrameLayout flEmptyContainer;

  @NonNull
  public final CouponsExchangeView layoutExchange;

  @NonNull
  public final LinearLayoutCompat llConfirmSelected;

  @NonNull
  public final EmptyRecyclerView rvCoupons;

  @NonNull
  public final AppCompatTextView tvDeityPackPriceExplain;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvDiscountAmount;

  @NonNull
  public final AppCompatTextView tvPriceUnit;

  @NonNull
  public final View vOrderCouponsFirstBg;

  @NonNull
  public final View vOrderCouponsSecondBg;

  /**
   * Private, so bind is the only way to build an instance, and it calls this only after each
   * argument has been found non-null.
   */
  private OrderSelectCouponActivityV3LayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull OrderCouponListTitleView cusTitle, @NonNull FrameLayout flEmptyContainer,
      @NonNull CouponsExchangeView layoutExchange,
      @NonNull LinearLayoutCompat llConfirmSelected, @NonNull EmptyRecyclerView rvCoupons,
      @NonNull AppCompatTextView tvDeityPackPriceExplain, @NonNull AppCompatTextView tvDesc,
      @NonNull AppCompatTextView tvDiscountAmount, @NonNull AppCompatTextView tvPriceUnit,
      @NonNull View vOrderCouponsFirstBg, @NonNull View vOrderCouponsSecondBg) {
    this.rootView = rootView;
    this.cusTitle = cusTitle;
    this.flEmptyContainer = flEmptyContainer;
    this.layoutExchange = layoutExchange;
    this.llConfirmSelected = llConfirmSelected;
    this.rvCoupons = rvCoupons;
    this.tvDeityPackPriceExplain = tvDeityPackPriceExplain;
    this.tvDesc = tvDesc;
    this.tvDiscountAmount = tvDiscountAmount;
    this.tvPriceUnit = tvPriceUnit;
    this.vOrderCouponsFirstBg = vOrderCouponsFirstBg;
    this.vOrderCouponsSecondBg = vOrderCouponsSecondBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderSelectCouponActivityV3LayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: the root gets no layout params from a parent and is not
    // attached, so the caller adds getRoot() to a container or sets it as content itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderSelectCouponActivityV3LayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root; attaching happens afterwards through
    // addView, so a true attachToParent with a null parent fails there.
    View root = inflater.inflate(R.layout.order_select_coupon_activity_v3_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderSelectCouponActivityV3LayoutBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    // Example: if rv_coupons is absent, the first four lookups succeed, id is left at
    // R.id.rv_coupons, and the break skips the constructor call so the code below reports that
    // name.
    missingId: {
      id = R.id.cus_title;
      // findChildViewById is generic, so its result is cast to the declared type; a view with this
      // id but another class throws ClassCastException here rather than yielding null.
      OrderCouponListTitleView cusTitle = ViewBindings.findChildViewById(rootView, id);
      if (cusTitle == null) {
        break missingId;
      }

      id = R.id.fl_empty_container;
      FrameLayout flEmptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (flEmptyContainer == null) {
        break missingId;
      }

      id = R.id.layout_exchange;
      CouponsExchangeView layoutExchange = ViewBindings.findChildViewById(rootView, id);
      if (layoutExchange == null) {
        break missingId;
      }

      id = R.id.ll_confirm_selected;
      LinearLayoutCompat llConfirmSelected = ViewBindings.findChildViewById(rootView, id);
      if (llConfirmSelected == null) {
        break missingId;
      }

      id = R.id.rv_coupons;
      EmptyRecyclerView rvCoupons = ViewBindings.findChildViewById(rootView, id);
      if (rvCoupons == null) {
        break missingId;
      }

      id = R.id.tv_deity_pack_price_explain;
      AppCompatTextView tvDeityPackPriceExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvDeityPackPriceExplain == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_discount_amount;
      AppCompatTextView tvDiscountAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountAmount == null) {
        break missingId;
      }

      id = R.id.tv_price_unit;
      AppCompatTextView tvPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceUnit == null) {
        break missingId;
      }

      id = R.id.v_order_coupons_first_bg;
      View vOrderCouponsFirstBg = ViewBindings.findChildViewById(rootView, id);
      if (vOrderCouponsFirstBg == null) {
        break missingId;
      }

      id = R.id.v_order_coupons_second_bg;
      View vOrderCouponsSecondBg = ViewBindings.findChildViewById(rootView, id);
      if (vOrderCouponsSecondBg == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. Several neighbours share a
      // type (four AppCompatTextView, two View), so a swap would still compile but bind the wrong
      // views.
      return new OrderSelectCouponActivityV3LayoutBinding((ConstraintLayout) rootView, cusTitle,
          flEmptyContainer, layoutExchange, llConfirmSelected, rvCoupons, tvDeityPackPriceExplain,
          tvDesc, tvDiscountAmount, tvPriceUnit, vOrderCouponsFirstBg, vOrderCouponsSecondBg);
    }
    // getResourceName turns the int id back into its package:id/entry name so the message says
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
