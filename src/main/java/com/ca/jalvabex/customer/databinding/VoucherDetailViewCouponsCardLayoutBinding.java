/*
 * Gives typed access to the eight views of the voucher coupons card, whose children are inflated
 * straight into a caller-supplied parent. inflate adds the layout's contents to parent and then
 * binds against parent itself, so getRoot returns that parent rather than a view created by this
 * layout. bind checks the eight IDs in a fixed order. On the first one not found beneath the root,
 * it throws a NullPointerException carrying that ID's resource name. A binding is produced only
 * when every one of the eight views is present.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class VoucherDetailViewCouponsCardLayoutBinding implements ViewBinding {
  /**
   * Typed only as View because the root is whatever view bind was given, which after inflate is
   * the caller's parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout clVoucherCouponsTop;

  @NonNull
  public final AppCompatImageView ivVoucherCouponsBottom;

  @NonNull
  public final AppCompatImageView ivVoucherCouponsLogoIcon;

  @NonNull
  public final GlideImageViewCompat ivVoucherCouponsRestaurantPhoto;

  @NonNull
  public final AppCompatTextView tvVoucherCouponsLine;

  @NonNull
  public final AppCompatTextView tvVoucherCouponsPriceDesc;

  @NonNull
  public final AppCompatTextView tvVoucherCouponsPriceInfo;

  @NonNull
  public final AppCompatTextView tvVoucherCouponsRestaurantName;

  private VoucherDetailViewCouponsCardLayoutBinding(@NonNull View rootView,
      @NonNull ConstraintLayout clVoucherCouponsTop,
      @NonNull AppCompatImageView ivVoucherCouponsBottom,
      @NonNull AppCompatImageView ivVoucherCouponsLogoIcon,
      @NonNull GlideImageViewCompat ivVoucherCouponsRestaurantPhoto,
      @NonNull AppCompatTextView tvVoucherCouponsLine,
      @NonNull AppCompatTextView tvVoucherCouponsPriceDesc,
      @NonNull AppCompatTextView tvVoucherCouponsPriceInfo,
      @NonNull AppCompatTextView tvVoucherCouponsRestaurantName) {
    this.rootView = rootView;
    this.clVoucherCouponsTop = clVoucherCouponsTop;
    this.ivVoucherCouponsBottom = ivVoucherCouponsBottom;
    this.ivVoucherCouponsLogoIcon = ivVoucherCouponsLogoIcon;
    this.ivVoucherCouponsRestaurantPhoto = ivVoucherCouponsRestaurantPhoto;
    this.tvVoucherCouponsLine = tvVoucherCouponsLine;
    this.tvVoucherCouponsPriceDesc = tvVoucherCouponsPriceDesc;
    this.tvVoucherCouponsPriceInfo = tvVoucherCouponsPriceInfo;
    this.tvVoucherCouponsRestaurantName = tvVoucherCouponsRestaurantName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VoucherDetailViewCouponsCardLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The explicit check is needed because @NonNull is not enforced at run time; a null parent
    // fails here with the message "parent" instead of somewhere inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent and returns parent, so
    // there is no separate root to keep. Calling this twice on one parent adds a second copy of
    // the children.
    inflater.inflate(R.layout.voucher_detail_view_coupons_card_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static VoucherDetailViewCouponsCardLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups decides which ID is reported. Suppose every view is present except the
    // price info and restaurant name views: id holds R.id.tv_voucher_coupons_price_info when the
    // block breaks, since that lookup comes first.
    missingId: {
      id = R.id.cl_voucher_coupons_top;
      ConstraintLayout clVoucherCouponsTop = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clVoucherCouponsTop == null) {
        break missingId;
      }

      id = R.id.iv_voucher_coupons_bottom;
      AppCompatImageView ivVoucherCouponsBottom = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivVoucherCouponsBottom == null) {
        break missingId;
      }

      id = R.id.iv_voucher_coupons_logo_icon;
      AppCompatImageView ivVoucherCouponsLogoIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivVoucherCouponsLogoIcon == null) {
        break missingId;
      }

      id = R.id.iv_voucher_coupons_restaurant_photo;
      GlideImageViewCompat ivVoucherCouponsRestaurantPhoto = (GlideImageViewCompat) ViewBindings.findChildViewById(rootView, id);
      if (ivVoucherCouponsRestaurantPhoto == null) {
        break missingId;
      }

      id = R.id.tv_voucher_coupons_line;
      AppCompatTextView tvVoucherCouponsLine = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherCouponsLine == null) {
        break missingId;
      }

      id = R.id.tv_voucher_coupons_price_desc;
      AppCompatTextView tvVoucherCouponsPriceDesc = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherCouponsPriceDesc == null) {
        break missingId;
      }

      id = R.id.tv_voucher_coupons_price_info;
      AppCompatTextView tvVoucherCouponsPriceInfo = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherCouponsPriceInfo == null) {
        break missingId;
      }

      id = R.id.tv_voucher_coupons_restaurant_name;
      AppCompatTextView tvVoucherCouponsRestaurantName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherCouponsRestaurantName == null) {
        break missingId;
      }

      // No cast of rootView is needed because the field is typed View, so any view that contains
      // all eight IDs beneath it can be bound.
      return new VoucherDetailViewCouponsCardLayoutBinding(rootView, clVoucherCouponsTop,
          ivVoucherCouponsBottom, ivVoucherCouponsLogoIcon, ivVoucherCouponsRestaurantPhoto,
          tvVoucherCouponsLine, tvVoucherCouponsPriceDesc, tvVoucherCouponsPriceInfo,
          tvVoucherCouponsRestaurantName);
    }
    // Reached only through break missingId; the resource name rather than the raw integer makes
    // the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
