/*
 * Binds the restaurant_detail_coupon_list_dialog_receive_voucher_layout tree, whose root is a
 * ConstraintLayout, to one field per required view: two containers, seven text views and a
 * CouponLineView. inflate builds the tree and delegates to bind, and bind can also wrap a tree
 * inflated elsewhere. bind checks the children one by one in a fixed order and throws on the first
 * that is absent, so every field of a constructed instance is non-null.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.p_restaurant.detail.widget.CouponLineView;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class RestaurantDetailCouponListDialogReceiveVoucherLayoutBinding implements ViewBinding {
  /**
   * Set from the same object as clCouponContent, so getRoot() and clCouponContent always refer to
   * one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCouponContent;

  @NonNull
  public final ConstraintLayout clVoucherReceive;

  @NonNull
  public final AppCompatTextView tvVoucherDate;

  @NonNull
  public final AppCompatTextView tvVoucherPrice;

  @NonNull
  public final AppCompatTextView tvVoucherReceive;

  @NonNull
  public final AppCompatTextView tvVoucherReceiveCount;

  @NonNull
  public final AppCompatTextView tvVoucherRule;

  @NonNull
  public final AppCompatTextView tvVoucherTag;

  @NonNull
  public final AppCompatTextView tvVoucherTitle;

  @NonNull
  public final CouponLineView vVoucherLineView;

  /**
   * Private, and its only caller is bind, which passes the cast root twice: as rootView and as
   * clCouponContent.
   */
  private RestaurantDetailCouponListDialogReceiveVoucherLayoutBinding(
      @NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clCouponContent,
      @NonNull ConstraintLayout clVoucherReceive, @NonNull AppCompatTextView tvVoucherDate,
      @NonNull AppCompatTextView tvVoucherPrice, @NonNull AppCompatTextView tvVoucherReceive,
      @NonNull AppCompatTextView tvVoucherReceiveCount, @NonNull AppCompatTextView tvVoucherRule,
      @NonNull AppCompatTextView tvVoucherTag, @NonNull AppCompatTextView tvVoucherTitle,
      @NonNull CouponLineView vVoucherLineView) {
    this.rootView = rootView;
    this.clCouponContent = clCouponContent;
    this.clVoucherReceive = clVoucherReceive;
    this.tvVoucherDate = tvVoucherDate;
    this.tvVoucherPrice = tvVoucherPrice;
    this.tvVoucherReceive = tvVoucherReceive;
    this.tvVoucherReceiveCount = tvVoucherReceiveCount;
    this.tvVoucherRule = tvVoucherRule;
    this.tvVoucherTag = tvVoucherTag;
    this.tvVoucherTitle = tvVoucherTitle;
    this.vVoucherLineView = vVoucherLineView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantDetailCouponListDialogReceiveVoucherLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantDetailCouponListDialogReceiveVoucherLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the root still receives the parent's layout parameters.
    // Attachment, when requested, is a separate addView call that requires parent to be non-null.
    View root = inflater.inflate(R.layout.restaurant_detail_coupon_list_dialog_receive_voucher_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantDetailCouponListDialogReceiveVoucherLayoutBinding bind(
      @NonNull View rootView) {
    int id;
    // id holds the ID of the lookup in progress, so a break reports exactly the view that was
    // missing. For instance, if cl_voucher_receive and tv_voucher_date are present but
    // tv_voucher_price is not, the block stops there and the message names tv_voucher_price
    // without checking the six views after it.
    missingId: {
      // This container is the root itself, not a child found by lookup. The cast runs before any
      // lookup, so a root that is not a ConstraintLayout throws ClassCastException before any
      // missing-view check.
      ConstraintLayout clCouponContent = (ConstraintLayout) rootView;

      id = R.id.cl_voucher_receive;
      ConstraintLayout clVoucherReceive = ViewBindings.findChildViewById(rootView, id);
      if (clVoucherReceive == null) {
        break missingId;
      }

      id = R.id.tv_voucher_date;
      AppCompatTextView tvVoucherDate = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherDate == null) {
        break missingId;
      }

      id = R.id.tv_voucher_price;
      AppCompatTextView tvVoucherPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherPrice == null) {
        break missingId;
      }

      id = R.id.tv_voucher_receive;
      AppCompatTextView tvVoucherReceive = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherReceive == null) {
        break missingId;
      }

      id = R.id.tv_voucher_receive_count;
      AppCompatTextView tvVoucherReceiveCount = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherReceiveCount == null) {
        break missingId;
      }

      id = R.id.tv_voucher_rule;
      AppCompatTextView tvVoucherRule = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherRule == null) {
        break missingId;
      }

      id = R.id.tv_voucher_tag;
      AppCompatTextView tvVoucherTag = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherTag == null) {
        break missingId;
      }

      id = R.id.tv_voucher_title;
      AppCompatTextView tvVoucherTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherTitle == null) {
        break missingId;
      }

      id = R.id.v_voucher_line_view;
      // Checked last, so its absence is reported only when every other view was found.
      CouponLineView vVoucherLineView = ViewBindings.findChildViewById(rootView, id);
      if (vVoucherLineView == null) {
        break missingId;
      }

      // This cast repeats the earlier one on the same object, so it cannot fail once execution
      // reaches here.
      return new RestaurantDetailCouponListDialogReceiveVoucherLayoutBinding((ConstraintLayout) rootView,
          clCouponContent, clVoucherReceive, tvVoucherDate, tvVoucherPrice, tvVoucherReceive,
          tvVoucherReceiveCount, tvVoucherRule, tvVoucherTag, tvVoucherTitle, vVoucherLineView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
