/*
 * Binds voucher_card_layout, whose views are inflated straight into a caller-supplied container
 * instead of under a root of their own, so the binding's root is that container. The only inflate
 * overload therefore requires a parent, adds the card's views to it, and binds the parent. bind
 * can also be called on any view that already holds these ids. It checks nine ids in a fixed order
 * and fails on the first one missing.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.image.GlideImageView;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class VoucherCardLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Plain android.widget.ImageView; titleTv below is likewise a plain TextView, while the other
   * text fields use the library AppCompatTextView. Each layout tag must match its field's class.
   */
  @NonNull
  public final ImageView arrowIcon;

  /**
   * GlideImageView from ca.jalvabex.android.widgets.image, a different class from the
   * GlideImageViewCompat used by other screens' bindings.
   */
  @NonNull
  public final GlideImageView ivCouponIcon;

  @NonNull
  public final LinearLayoutCompat llSuggestCoupon;

  @NonNull
  public final TextView titleTv;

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

  private VoucherCardLayoutBinding(@NonNull View rootView, @NonNull ImageView arrowIcon,
      @NonNull GlideImageView ivCouponIcon, @NonNull LinearLayoutCompat llSuggestCoupon,
      @NonNull TextView titleTv, @NonNull AppCompatTextView tvCanUsedCoupon,
      @NonNull AppCompatTextView tvCouponDesc,
      @NonNull AppCompatTextView tvCouponsExclamationPoint,
      @NonNull AppCompatTextView tvDiscountInfoTag, @NonNull AppCompatTextView tvSuggestCoupon) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.ivCouponIcon = ivCouponIcon;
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
  public static VoucherCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because parent is both the inflation target and the binding root; without
    // it the card's views have nowhere to go.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the views to a non-null parent, so they become children of
    // parent; the returned view is not needed because bind searches parent.
    inflater.inflate(R.layout.voucher_card_layout, parent);
    // getRoot then returns the caller's container. Inflating twice into the same parent adds a
    // second set of views with identical ids, and the lookups find the earlier set first.
    return bind(parent);
  }

  /**
   * If rootView is not a ViewGroup, findChildViewById has no children to search, so the first
   * lookup fails and arrow_icon is reported.
   */
  @NonNull
  public static VoucherCardLayoutBinding bind(@NonNull View rootView) {
    // Every view is required; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookups follow alphabetical id order. If both tv_coupon_desc and tv_suggest_coupon are
      // missing, only tv_coupon_desc is reported.
      id = R.id.arrow_icon;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.iv_coupon_icon;
      GlideImageView ivCouponIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCouponIcon == null) {
        break missingId;
      }

      id = R.id.ll_suggest_coupon;
      LinearLayoutCompat llSuggestCoupon = ViewBindings.findChildViewById(rootView, id);
      if (llSuggestCoupon == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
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

      // No cast is applied to rootView, so any container holding all nine ids can be bound,
      // whatever its class.
      return new VoucherCardLayoutBinding(rootView, arrowIcon, ivCouponIcon, llSuggestCoupon,
          titleTv, tvCanUsedCoupon, tvCouponDesc, tvCouponsExclamationPoint, tvDiscountInfoTag,
          tvSuggestCoupon);
    }
    // The break leaves id at the failed lookup. If the discount tag is absent, id is
    // R.id.tv_discount_info_tag and the message ends in ":id/tv_discount_info_tag".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
