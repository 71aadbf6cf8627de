/*
 * Inflates and binds the row used for a selectable purchased voucher. The root must be a
 * LinearLayout, and seventeen descendants are exposed, including two ConstraintLayout Barrier
 * helpers. Inflate builds R.layout.voucher_item_order_selected_coupon_layout and hands the result
 * to bind. Bind resolves each child id in turn and constructs the binding only when every lookup
 * succeeds. A missing child stops the lookups at that id, and bind throws a NullPointerException
 * carrying that id's resource name.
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

/**
 * Unlike the list-row binding, this root is a LinearLayout, so getRoot and bind both use that
 * type.
 */
public final class VoucherItemOrderSelectedCouponLayoutBinding implements ViewBinding {
  /**
   * The outermost view of the inflated layout, which is the one inserted into a parent.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Barriers are helper views inside a ConstraintLayout. They still have ids, so they are looked
   * up and required like any visible child.
   */
  @NonNull
  public final Barrier brVoucherHavePurchasedBottom;

  /**
   * A second Barrier. Bind checks it right after brVoucherHavePurchasedBottom, which means that if
   * both are absent, the bottom barrier's id is the one reported.
   */
  @NonNull
  public final Barrier brVoucherHavePurchasedPrice;

  @NonNull
  public final ConstraintLayout clVoucherHavePurchasedTopView;

  @NonNull
  public final AppCompatImageView ivVoucherHavePurchasedBottomView;

  @NonNull
  public final GlideImageViewCompat ivVoucherHavePurchasedPhoto;

  /**
   * Bound from R.id.iv_voucher_have_purchased_selector like the other image views. Nothing in this
   * class changes its state.
   */
  @NonNull
  public final AppCompatImageView ivVoucherHavePurchasedSelector;

  /**
   * Uses the voucher module's expiration-date text view class. The view at that id must be of this
   * type, or the assignment in bind fails.
   */
  @NonNull
  public final VoucherExpirationDateTextView tvVoucherHavePurchasedDesc;

  @NonNull
  public final AppCompatTextView tvVoucherHavePurchasedDiscount;

  @NonNull
  public final AppCompatTextView tvVoucherHavePurchasedExchange;

  @NonNull
  public final AppCompatTextView tvVoucherHavePurchasedExplain;

  @NonNull
  public final AppCompatTextView tvVoucherHavePurchasedInfo;

  @NonNull
  public final AppCompatTextView tvVoucherHavePurchasedPoints;

  @NonNull
  public final AppCompatTextView tvVoucherHavePurchasedPrice;

  @NonNull
  public final AppCompatTextView tvVoucherHavePurchasedTag;

  @NonNull
  public final AppCompatTextView tvVoucherHavePurchasedUnavailable;

  @NonNull
  public final View vVoucherHavePurchasedLine;

  /**
   * The last id bind checks. Its absence is reported only if all sixteen earlier lookups
   * succeeded.
   */
  @NonNull
  public final View vVoucherHavePurchasedShadow;

  private VoucherItemOrderSelectedCouponLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Barrier brVoucherHavePurchasedBottom,
      @NonNull Barrier brVoucherHavePurchasedPrice,
      @NonNull ConstraintLayout clVoucherHavePurchasedTopView,
      @NonNull AppCompatImageView ivVoucherHavePurchasedBottomView,
      @NonNull GlideImageViewCompat ivVoucherHavePurchasedPhoto,
      @NonNull AppCompatImageView ivVoucherHavePurchasedSelector,
      @NonNull VoucherExpirationDateTextView tvVoucherHavePurchasedDesc,
      @NonNull AppCompatTextView tvVoucherHavePurchasedDiscount,
      @NonNull AppCompatTextView tvVoucherHavePurchasedExchange,
      @NonNull AppCompatTextView tvVoucherHavePurchasedExplain,
      @NonNull AppCompatTextView tvVoucherHavePurchasedInfo,
      @NonNull AppCompatTextView tvVoucherHavePurchasedPoints,
      @NonNull AppCompatTextView tvVoucherHavePurchasedPrice,
      @NonNull AppCompatTextView tvVoucherHavePurchasedTag,
      @NonNull AppCompatTextView tvVoucherHavePurchasedUnavailable,
      @NonNull View vVoucherHavePurchasedLine, @NonNull View vVoucherHavePurchasedShadow) {
    this.rootView = rootView;
    this.brVoucherHavePurchasedBottom = brVoucherHavePurchasedBottom;
    this.brVoucherHavePurchasedPrice = brVoucherHavePurchasedPrice;
    this.clVoucherHavePurchasedTopView = clVoucherHavePurchasedTopView;
    this.ivVoucherHavePurchasedBottomView = ivVoucherHavePurchasedBottomView;
    this.ivVoucherHavePurchasedPhoto = ivVoucherHavePurchasedPhoto;
    this.ivVoucherHavePurchasedSelector = ivVoucherHavePurchasedSelector;
    this.tvVoucherHavePurchasedDesc = tvVoucherHavePurchasedDesc;
    this.tvVoucherHavePurchasedDiscount = tvVoucherHavePurchasedDiscount;
    this.tvVoucherHavePurchasedExchange = tvVoucherHavePurchasedExchange;
    this.tvVoucherHavePurchasedExplain = tvVoucherHavePurchasedExplain;
    this.tvVoucherHavePurchasedInfo = tvVoucherHavePurchasedInfo;
    this.tvVoucherHavePurchasedPoints = tvVoucherHavePurchasedPoints;
    this.tvVoucherHavePurchasedPrice = tvVoucherHavePurchasedPrice;
    this.tvVoucherHavePurchasedTag = tvVoucherHavePurchasedTag;
    this.tvVoucherHavePurchasedUnavailable = tvVoucherHavePurchasedUnavailable;
    this.vVoucherHavePurchasedLine = vVoucherHavePurchasedLine;
    this.vVoucherHavePurchasedShadow = vVoucherHavePurchasedShadow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent. The root gets no parent-derived LayoutParams, and the caller must
   * attach it.
   */
  @NonNull
  public static VoucherItemOrderSelectedCouponLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against the given parent for correct LayoutParams. It adds the root to that parent
   * only when attachToParent is true.
   */
  @NonNull
  public static VoucherItemOrderSelectedCouponLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is turned off here and done by addView below. This lets bind always receive the
    // layout's own root and never the parent.
    View root = inflater.inflate(R.layout.voucher_item_order_selected_coupon_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoucherItemOrderSelectedCouponLayoutBinding bind(@NonNull View rootView) {
    // Holds the id currently being resolved. After an early break it still holds the failing id,
    // which the error message reads.
    int id;
    // A labeled block used as a single failure exit. Any null lookup jumps past the constructor
    // call to the code after the block.
    missingId: {
      id = R.id.br_voucher_have_purchased_bottom;
      // findChildViewById checks the children of rootView. A rootView with no children gives null,
      // which sends control to the throw for this first id.
      Barrier brVoucherHavePurchasedBottom = ViewBindings.findChildViewById(rootView, id);
      if (brVoucherHavePurchasedBottom == null) {
        break missingId;
      }

      id = R.id.br_voucher_have_purchased_price;
      Barrier brVoucherHavePurchasedPrice = ViewBindings.findChildViewById(rootView, id);
      if (brVoucherHavePurchasedPrice == null) {
        break missingId;
      }

      id = R.id.cl_voucher_have_purchased_top_view;
      ConstraintLayout clVoucherHavePurchasedTopView = ViewBindings.findChildViewById(rootView, id);
      if (clVoucherHavePurchasedTopView == null) {
        break missingId;
      }

      id = R.id.iv_voucher_have_purchased_bottom_view;
      AppCompatImageView ivVoucherHavePurchasedBottomView = ViewBindings.findChildViewById(rootView, id);
      if (ivVoucherHavePurchasedBottomView == null) {
        break missingId;
      }

      id = R.id.iv_voucher_have_purchased_photo;
      GlideImageViewCompat ivVoucherHavePurchasedPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivVoucherHavePurchasedPhoto == null) {
        break missingId;
      }

      id = R.id.iv_voucher_have_purchased_selector;
      AppCompatImageView ivVoucherHavePurchasedSelector = ViewBindings.findChildViewById(rootView, id);
      if (ivVoucherHavePurchasedSelector == null) {
        break missingId;
      }

      id = R.id.tv_voucher_have_purchased_desc;
      VoucherExpirationDateTextView tvVoucherHavePurchasedDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherHavePurchasedDesc == null) {
        break missingId;
      }

      id = R.id.tv_voucher_have_purchased_discount;
      AppCompatTextView tvVoucherHavePurchasedDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherHavePurchasedDiscount == null) {
        break missingId;
      }

      id = R.id.tv_voucher_have_purchased_exchange;
      AppCompatTextView tvVoucherHavePurchasedExchange = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherHavePurchasedExchange == null) {
        break missingId;
      }

      id = R.id.tv_voucher_have_purchased_explain;
      AppCompatTextView tvVoucherHavePurchasedExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherHavePurchasedExplain == null) {
        break missingId;
      }

      id = R.id.tv_voucher_have_purchased_info;
      AppCompatTextView tvVoucherHavePurchasedInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherHavePurchasedInfo == null) {
        break missingId;
      }

      id = R.id.tv_voucher_have_purchased_points;
      AppCompatTextView tvVoucherHavePurchasedPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherHavePurchasedPoints == null) {
        break missingId;
      }

      id = R.id.tv_voucher_have_purchased_price;
      AppCompatTextView tvVoucherHavePurchasedPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherHavePurchasedPrice == null) {
        break missingId;
      }

      id = R.id.tv_voucher_have_purchased_tag;
      AppCompatTextView tvVoucherHavePurchasedTag = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherHavePurchasedTag == null) {
        break missingId;
      }

      id = R.id.tv_voucher_have_purchased_unavailable;
      AppCompatTextView tvVoucherHavePurchasedUnavailable = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherHavePurchasedUnavailable == null) {
        break missingId;
      }

      id = R.id.v_voucher_have_purchased_line;
      View vVoucherHavePurchasedLine = ViewBindings.findChildViewById(rootView, id);
      if (vVoucherHavePurchasedLine == null) {
        break missingId;
      }

      id = R.id.v_voucher_have_purchased_shadow;
      View vVoucherHavePurchasedShadow = ViewBindings.findChildViewById(rootView, id);
      if (vVoucherHavePurchasedShadow == null) {
        break missingId;
      }

      // The root is cast to LinearLayout. A layout whose root has a different type passes every id
      // check and then fails here with a ClassCastException.
      return new VoucherItemOrderSelectedCouponLayoutBinding((LinearLayout) rootView,
          brVoucherHavePurchasedBottom, brVoucherHavePurchasedPrice, clVoucherHavePurchasedTopView,
          ivVoucherHavePurchasedBottomView, ivVoucherHavePurchasedPhoto,
          ivVoucherHavePurchasedSelector, tvVoucherHavePurchasedDesc, tvVoucherHavePurchasedDiscount,
          tvVoucherHavePurchasedExchange, tvVoucherHavePurchasedExplain, tvVoucherHavePurchasedInfo,
          tvVoucherHavePurchasedPoints, tvVoucherHavePurchasedPrice, tvVoucherHavePurchasedTag,
          tvVoucherHavePurchasedUnavailable, vVoucherHavePurchasedLine, vVoucherHavePurchasedShadow);
    }
    // The resource name has the form package:id/entry. For example, a missing unavailable label
    // produces a message that ends in tv_voucher_have_purchased_unavailable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
