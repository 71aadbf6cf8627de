/*
 * Gives typed access to every view of the exclusive discount dialog layout. Both inflate overloads
 * end in bind, which resolves seventeen children by id in a fixed order and takes an eighteenth
 * reference, clVoucherExclusiveDiscountView, from the root itself. The first absent id stops the
 * lookups and becomes the text of a NullPointerException, so a returned binding has every field
 * non-null. Callers receive either a detached root or one added to a parent on request, and then
 * work through the public fields.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.p_restaurant.detail.widget.CouponLineView;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class OrderCreateVoucherExclusiveDiscountDialogLayoutBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root; getRoot returns this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCouponDate;

  @NonNull
  public final ConstraintLayout clExclusiveDiscountCoupon;

  /**
   * Not looked up by id: bind assigns the root view here, so this field and getRoot refer to one
   * object and any change made through either affects both.
   */
  @NonNull
  public final ConstraintLayout clVoucherExclusiveDiscountView;

  /**
   * Its type comes from the restaurant detail widget package, so the view found under
   * coupon_line_view must be a CouponLineView or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CouponLineView couponLineView;

  @NonNull
  public final AppCompatImageView ivExclusiveDiscountClose;

  @NonNull
  public final LinearLayoutCompat llCouponTime;

  @NonNull
  public final AppCompatTextView tvCouponDay;

  @NonNull
  public final AppCompatTextView tvCouponDiscountInfo;

  @NonNull
  public final AppCompatTextView tvCouponDiscountRule;

  @NonNull
  public final AppCompatTextView tvCouponPrice;

  @NonNull
  public final AppCompatTextView tvExclusiveDiscountCancel;

  @NonNull
  public final AppCompatTextView tvExclusiveDiscountContinue;

  @NonNull
  public final AppCompatTextView tvExclusiveDiscountExplanation;

  @NonNull
  public final AppCompatTextView tvExclusiveDiscountSubTitle;

  @NonNull
  public final AppCompatTextView tvExclusiveDiscountTitle;

  @NonNull
  public final AppCompatTextView tvTimeHour;

  @NonNull
  public final AppCompatTextView tvTimeMinute;

  @NonNull
  public final AppCompatTextView tvTimeSecond;

  private OrderCreateVoucherExclusiveDiscountDialogLayoutBinding(
      @NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clCouponDate,
      @NonNull ConstraintLayout clExclusiveDiscountCoupon,
      @NonNull ConstraintLayout clVoucherExclusiveDiscountView,
      @NonNull CouponLineView couponLineView, @NonNull AppCompatImageView ivExclusiveDiscountClose,
      @NonNull LinearLayoutCompat llCouponTime, @NonNull AppCompatTextView tvCouponDay,
      @NonNull AppCompatTextView tvCouponDiscountInfo,
      @NonNull AppCompatTextView tvCouponDiscountRule, @NonNull AppCompatTextView tvCouponPrice,
      @NonNull AppCompatTextView tvExclusiveDiscountCancel,
      @NonNull AppCompatTextView tvExclusiveDiscountContinue,
      @NonNull AppCompatTextView tvExclusiveDiscountExplanation,
      @NonNull AppCompatTextView tvExclusiveDiscountSubTitle,
      @NonNull AppCompatTextView tvExclusiveDiscountTitle, @NonNull AppCompatTextView tvTimeHour,
      @NonNull AppCompatTextView tvTimeMinute, @NonNull AppCompatTextView tvTimeSecond) {
    this.rootView = rootView;
    this.clCouponDate = clCouponDate;
    this.clExclusiveDiscountCoupon = clExclusiveDiscountCoupon;
    this.clVoucherExclusiveDiscountView = clVoucherExclusiveDiscountView;
    this.couponLineView = couponLineView;
    this.ivExclusiveDiscountClose = ivExclusiveDiscountClose;
    this.llCouponTime = llCouponTime;
    this.tvCouponDay = tvCouponDay;
    this.tvCouponDiscountInfo = tvCouponDiscountInfo;
    this.tvCouponDiscountRule = tvCouponDiscountRule;
    this.tvCouponPrice = tvCouponPrice;
    this.tvExclusiveDiscountCancel = tvExclusiveDiscountCancel;
    this.tvExclusiveDiscountContinue = tvExclusiveDiscountContinue;
    this.tvExclusiveDiscountExplanation = tvExclusiveDiscountExplanation;
    this.tvExclusiveDiscountSubTitle = tvExclusiveDiscountSubTitle;
    this.tvExclusiveDiscountTitle = tvExclusiveDiscountTitle;
    this.tvTimeHour = tvTimeHour;
    this.tvTimeMinute = tvTimeMinute;
    this.tvTimeSecond = tvTimeSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderCreateVoucherExclusiveDiscountDialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderCreateVoucherExclusiveDiscountDialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attachment is done below so it happens once, and it
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.order_create_voucher_exclusive_discount_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderCreateVoucherExclusiveDiscountDialogLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups follow this order; with both tv_coupon_price and tv_time_second absent, the
      // exception names tv_coupon_price because it is checked first.
      id = R.id.cl_coupon_date;
      ConstraintLayout clCouponDate = ViewBindings.findChildViewById(rootView, id);
      if (clCouponDate == null) {
        break missingId;
      }

      id = R.id.cl_exclusive_discount_coupon;
      ConstraintLayout clExclusiveDiscountCoupon = ViewBindings.findChildViewById(rootView, id);
      if (clExclusiveDiscountCoupon == null) {
        break missingId;
      }

      // The root is cast before the remaining lookups, so a root of another type throws
      // ClassCastException here whenever cl_coupon_date and cl_exclusive_discount_coupon were
      // found, even if later views are absent.
      ConstraintLayout clVoucherExclusiveDiscountView = (ConstraintLayout) rootView;

      id = R.id.coupon_line_view;
      // Assigning to CouponLineView casts the found view, so a different type under this id throws
      // ClassCastException rather than breaking out.
      CouponLineView couponLineView = ViewBindings.findChildViewById(rootView, id);
      if (couponLineView == null) {
        break missingId;
      }

      id = R.id.iv_exclusive_discount_close;
      AppCompatImageView ivExclusiveDiscountClose = ViewBindings.findChildViewById(rootView, id);
      if (ivExclusiveDiscountClose == null) {
        break missingId;
      }

      id = R.id.ll_coupon_time;
      LinearLayoutCompat llCouponTime = ViewBindings.findChildViewById(rootView, id);
      if (llCouponTime == null) {
        break missingId;
      }

      id = R.id.tv_coupon_day;
      AppCompatTextView tvCouponDay = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponDay == null) {
        break missingId;
      }

      id = R.id.tv_coupon_discount_info;
      AppCompatTextView tvCouponDiscountInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponDiscountInfo == null) {
        break missingId;
      }

      id = R.id.tv_coupon_discount_rule;
      AppCompatTextView tvCouponDiscountRule = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponDiscountRule == null) {
        break missingId;
      }

      id = R.id.tv_coupon_price;
      AppCompatTextView tvCouponPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponPrice == null) {
        break missingId;
      }

      id = R.id.tv_exclusive_discount_cancel;
      AppCompatTextView tvExclusiveDiscountCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvExclusiveDiscountCancel == null) {
        break missingId;
      }

      id = R.id.tv_exclusive_discount_continue;
      AppCompatTextView tvExclusiveDiscountContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvExclusiveDiscountContinue == null) {
        break missingId;
      }

      id = R.id.tv_exclusive_discount_explanation;
      AppCompatTextView tvExclusiveDiscountExplanation = ViewBindings.findChildViewById(rootView, id);
      if (tvExclusiveDiscountExplanation == null) {
        break missingId;
      }

      id = R.id.tv_exclusive_discount_sub_title;
      AppCompatTextView tvExclusiveDiscountSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExclusiveDiscountSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_exclusive_discount_title;
      AppCompatTextView tvExclusiveDiscountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExclusiveDiscountTitle == null) {
        break missingId;
      }

      // The hour, minute and second texts are three separate required views, each with its own
      // check.
      id = R.id.tv_time_hour;
      AppCompatTextView tvTimeHour = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeHour == null) {
        break missingId;
      }

      id = R.id.tv_time_minute;
      AppCompatTextView tvTimeMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeMinute == null) {
        break missingId;
      }

      id = R.id.tv_time_second;
      AppCompatTextView tvTimeSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeSecond == null) {
        break missingId;
      }

      // The root is passed twice, as the private root and as clVoucherExclusiveDiscountView, so
      // both fields hold the same object.
      return new OrderCreateVoucherExclusiveDiscountDialogLayoutBinding(
          (ConstraintLayout) rootView, clCouponDate, clExclusiveDiscountCoupon,
          clVoucherExclusiveDiscountView, couponLineView, ivExclusiveDiscountClose, llCouponTime,
          tvCouponDay, tvCouponDiscountInfo, tvCouponDiscountRule, tvCouponPrice,
          tvExclusiveDiscountCancel, tvExclusiveDiscountContinue, tvExclusiveDiscountExplanation,
          tvExclusiveDiscountSubTitle, tvExclusiveDiscountTitle, tvTimeHour, tvTimeMinute,
          tvTimeSecond);
    }
    // Converts the id left by the break into its full resource name, so the message points to one
    // specific view of this layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
