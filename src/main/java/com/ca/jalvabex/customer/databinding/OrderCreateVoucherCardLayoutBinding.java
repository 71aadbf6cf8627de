/*
 * Binds the voucher card layout, whose views are inflated directly into a caller-supplied parent
 * that then serves as the root. inflate requires a parent, adds the layout's contents to it and
 * calls bind on that same parent. bind resolves eight views in a fixed order: the arrow icon, a
 * suggestion container and six text views. Any absent id ends the lookups with a
 * NullPointerException naming that id, so a returned binding has every field set.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class OrderCreateVoucherCardLayoutBinding implements ViewBinding {
  /**
   * Plain View because the root is whatever parent the caller supplied to inflate or bind.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView arrowIcon;

  /**
   * The only container among the bound views; the rest are an image and six text views.
   */
  @NonNull
  public final LinearLayoutCompat llSuggestCoupon;

  @NonNull
  public final AppCompatTextView titleTv;

  @NonNull
  public final AppCompatTextView tvCanUsedCoupon;

  @NonNull
  public final AppCompatTextView tvCouponDesc;

  @NonNull
  public final AppCompatTextView tvCouponsExclamationPoint;

  @NonNull
  public final AppCompatTextView tvDiscountInfoTag;

  @NonNull
  public final AppCompatTextView tvSuggestCoupon;

  private OrderCreateVoucherCardLayoutBinding(@NonNull View rootView,
      @NonNull AppCompatImageView arrowIcon, @NonNull LinearLayoutCompat llSuggestCoupon,
      @NonNull AppCompatTextView titleTv, @NonNull AppCompatTextView tvCanUsedCoupon,
      @NonNull AppCompatTextView tvCouponDesc,
      @NonNull AppCompatTextView tvCouponsExclamationPoint,
      @NonNull AppCompatTextView tvDiscountInfoTag, @NonNull AppCompatTextView tvSuggestCoupon) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.llSuggestCoupon = llSuggestCoupon;
    this.titleTv = titleTv;
    this.tvCanUsedCoupon = tvCanUsedCoupon;
    this.tvCouponDesc = tvCouponDesc;
    this.tvCouponsExclamationPoint = tvCouponsExclamationPoint;
    this.tvDiscountInfoTag = tvDiscountInfoTag;
    this.tvSuggestCoupon = tvSuggestCoupon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderCreateVoucherCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout is added into parent and parent becomes the root, so a null parent cannot be
    // handled and is rejected with the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent because parent is non-null; its return value is
    // not needed since bind uses parent directly.
    inflater.inflate(R.layout.order_create_voucher_card_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static OrderCreateVoucherCardLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run from arrow_icon to tv_suggest_coupon; if tv_coupon_desc and tv_suggest_coupon
      // are both absent, the exception names tv_coupon_desc, which is checked earlier.
      id = R.id.arrow_icon;
      AppCompatImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.ll_suggest_coupon;
      // The assignment casts the found view, so a view of another type under this id throws
      // ClassCastException instead of reaching the break.
      LinearLayoutCompat llSuggestCoupon = ViewBindings.findChildViewById(rootView, id);
      if (llSuggestCoupon == null) {
        break missingId;
      }

      id = R.id.title_tv;
      AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tv_can_used_coupon;
      AppCompatTextView tvCanUsedCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvCanUsedCoupon == null) {
        break missingId;
      }

      id = R.id.tv_coupon_desc;
      AppCompatTextView tvCouponDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponDesc == null) {
        break missingId;
      }

      id = R.id.tv_coupons_exclamation_point;
      AppCompatTextView tvCouponsExclamationPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponsExclamationPoint == null) {
        break missingId;
      }

      id = R.id.tv_discount_info_tag;
      AppCompatTextView tvDiscountInfoTag = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountInfoTag == null) {
        break missingId;
      }

      id = R.id.tv_suggest_coupon;
      AppCompatTextView tvSuggestCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvSuggestCoupon == null) {
        break missingId;
      }

      // The root goes in uncast, matching the View type of rootView.
      return new OrderCreateVoucherCardLayoutBinding(rootView, arrowIcon, llSuggestCoupon, titleTv,
          tvCanUsedCoupon, tvCouponDesc, tvCouponsExclamationPoint, tvDiscountInfoTag,
          tvSuggestCoupon);
    }
    // id holds the value set just before the failing lookup, which makes the message name that
    // single view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
