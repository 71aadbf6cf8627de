/*
 * Wraps a coupon layout whose LinearLayout root holds a price barrier, a nested top
 * ConstraintLayout, two image views, a VoucherExpirationDateTextView and four text views, and
 * exposes each as a final field. Inflation through either overload flows into bind, which resolves
 * all nine ids in a fixed order. The instance is built only once every lookup has succeeded. If
 * any id is absent, bind throws a NullPointerException naming the first one, so no partial binding
 * is ever returned. getRoot returns the LinearLayout that bind was given.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.p_coupon.voucher.ui.view.widgets.VoucherExpirationDateTextView;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class VoucherItemVoucherDialogCouponLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A ConstraintLayout Barrier helper. bind still requires it to be present by id, like the
   * visible views.
   */
  @NonNull
  public final Barrier brVoucherDialogCouponPrice;

  @NonNull
  public final ConstraintLayout clVoucherDialogCouponTopView;

  @NonNull
  public final AppCompatImageView ivVoucherDialogCouponBottomView;

  @NonNull
  public final GlideImageViewCompat ivVoucherDialogCouponPhoto;

  /**
   * This field is typed as VoucherExpirationDateTextView, so the view at this id must be that
   * class or a subclass of it for the lookup's assignment in bind to succeed.
   */
  @NonNull
  public final VoucherExpirationDateTextView tvVoucherDialogCouponDesc;

  @NonNull
  public final AppCompatTextView tvVoucherDialogCouponDiscount;

  @NonNull
  public final AppCompatTextView tvVoucherDialogCouponInfo;

  @NonNull
  public final AppCompatTextView tvVoucherDialogCouponPrice;

  @NonNull
  public final AppCompatTextView tvVoucherDialogCouponTag;

  /**
   * Private, so only bind constructs the object, and only after all nine views have been found.
   */
  private VoucherItemVoucherDialogCouponLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Barrier brVoucherDialogCouponPrice,
      @NonNull ConstraintLayout clVoucherDialogCouponTopView,
      @NonNull AppCompatImageView ivVoucherDialogCouponBottomView,
      @NonNull GlideImageViewCompat ivVoucherDialogCouponPhoto,
      @NonNull VoucherExpirationDateTextView tvVoucherDialogCouponDesc,
      @NonNull AppCompatTextView tvVoucherDialogCouponDiscount,
      @NonNull AppCompatTextView tvVoucherDialogCouponInfo,
      @NonNull AppCompatTextView tvVoucherDialogCouponPrice,
      @NonNull AppCompatTextView tvVoucherDialogCouponTag) {
    this.rootView = rootView;
    this.brVoucherDialogCouponPrice = brVoucherDialogCouponPrice;
    this.clVoucherDialogCouponTopView = clVoucherDialogCouponTopView;
    this.ivVoucherDialogCouponBottomView = ivVoucherDialogCouponBottomView;
    this.ivVoucherDialogCouponPhoto = ivVoucherDialogCouponPhoto;
    this.tvVoucherDialogCouponDesc = tvVoucherDialogCouponDesc;
    this.tvVoucherDialogCouponDiscount = tvVoucherDialogCouponDiscount;
    this.tvVoucherDialogCouponInfo = tvVoucherDialogCouponInfo;
    this.tvVoucherDialogCouponPrice = tvVoucherDialogCouponPrice;
    this.tvVoucherDialogCouponTag = tvVoucherDialogCouponTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoucherItemVoucherDialogCouponLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Nothing is attached, and because there is no parent, the root's XML layout params are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoucherItemVoucherDialogCouponLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call and done by addView below. When attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.voucher_item_voucher_dialog_coupon_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is bound after any attaching, so a missing id throws even when the root is already
    // inside parent.
    return bind(root);
  }

  @NonNull
  public static VoucherItemVoucherDialogCouponLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The first lookup. findChildViewById searches below rootView, so an id set only on the root
      // itself is not found.
      id = R.id.br_voucher_dialog_coupon_price;
      Barrier brVoucherDialogCouponPrice = ViewBindings.findChildViewById(rootView, id);
      if (brVoucherDialogCouponPrice == null) {
        break missingId;
      }

      id = R.id.cl_voucher_dialog_coupon_top_view;
      ConstraintLayout clVoucherDialogCouponTopView = ViewBindings.findChildViewById(rootView, id);
      if (clVoucherDialogCouponTopView == null) {
        break missingId;
      }

      id = R.id.iv_voucher_dialog_coupon_bottom_view;
      AppCompatImageView ivVoucherDialogCouponBottomView = ViewBindings.findChildViewById(rootView, id);
      if (ivVoucherDialogCouponBottomView == null) {
        break missingId;
      }

      id = R.id.iv_voucher_dialog_coupon_photo;
      GlideImageViewCompat ivVoucherDialogCouponPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivVoucherDialogCouponPhoto == null) {
        break missingId;
      }

      id = R.id.tv_voucher_dialog_coupon_desc;
      // The inferred return type here is VoucherExpirationDateTextView. A plain text view under
      // this id fails with ClassCastException at this line, not with the missing-view message.
      VoucherExpirationDateTextView tvVoucherDialogCouponDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherDialogCouponDesc == null) {
        break missingId;
      }

      id = R.id.tv_voucher_dialog_coupon_discount;
      AppCompatTextView tvVoucherDialogCouponDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherDialogCouponDiscount == null) {
        break missingId;
      }

      id = R.id.tv_voucher_dialog_coupon_info;
      AppCompatTextView tvVoucherDialogCouponInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherDialogCouponInfo == null) {
        break missingId;
      }

      id = R.id.tv_voucher_dialog_coupon_price;
      AppCompatTextView tvVoucherDialogCouponPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherDialogCouponPrice == null) {
        break missingId;
      }

      id = R.id.tv_voucher_dialog_coupon_tag;
      AppCompatTextView tvVoucherDialogCouponTag = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherDialogCouponTag == null) {
        break missingId;
      }

      // All nine lookups have succeeded at this point. The cast requires the root to be a
      // LinearLayout.
      return new VoucherItemVoucherDialogCouponLayoutBinding((LinearLayout) rootView,
          brVoucherDialogCouponPrice, clVoucherDialogCouponTopView,
          ivVoucherDialogCouponBottomView, ivVoucherDialogCouponPhoto, tvVoucherDialogCouponDesc,
          tvVoucherDialogCouponDiscount, tvVoucherDialogCouponInfo, tvVoucherDialogCouponPrice,
          tvVoucherDialogCouponTag);
    }
    // id is the value left by the failed step. For example, if both the info and tag views are
    // absent, info's id is reported, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
