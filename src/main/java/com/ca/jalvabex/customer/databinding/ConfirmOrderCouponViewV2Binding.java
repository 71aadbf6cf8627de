/*
 * Binds the second coupon-row layout, which adds nested ConstraintLayout sections, a
 * GlideImageView icon and an extra AppCompatImageView to the arrow, title, price, hint, name and
 * exclamation-point views. Inflation creates the view unattached, optionally adds it to the
 * parent, and then calls bind. bind differs from a plain lookup chain in that clContent is not
 * searched for but taken from the root itself. The remaining eleven children are resolved in a
 * fixed order, and the first missing ID is reported in a NullPointerException.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.image.GlideImageView;

import com.ca.jalvabex.customer.R;

public final class ConfirmOrderCouponViewV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Always the same object as rootView, because bind passes the root for both; any change made
   * through clContent changes the root layout.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clCouponLayout;

  @NonNull
  public final ImageView confirmOrderCouponArrowRight;

  /**
   * Typed as GlideImageView, so the view found under confirm_order_coupon_icon must be that class;
   * the generic lookup casts it implicitly without checking.
   */
  @NonNull
  public final GlideImageView confirmOrderCouponIcon;

  @NonNull
  public final TextView confirmOrderCouponTitle;

  @NonNull
  public final ImageView ivCouponsExclamationPoint;

  @NonNull
  public final AppCompatImageView ivDeityPackIcon;

  @NonNull
  public final ConstraintLayout rlCouponPrice;

  @NonNull
  public final TextView tvCouponHint;

  @NonNull
  public final TextView tvCouponPrice;

  @NonNull
  public final TextView tvCouponsExclamationPoint;

  @NonNull
  public final TextView tvCouponsName;

  private ConfirmOrderCouponViewV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout clCouponLayout,
      @NonNull ImageView confirmOrderCouponArrowRight,
      @NonNull GlideImageView confirmOrderCouponIcon, @NonNull TextView confirmOrderCouponTitle,
      @NonNull ImageView ivCouponsExclamationPoint, @NonNull AppCompatImageView ivDeityPackIcon,
      @NonNull ConstraintLayout rlCouponPrice, @NonNull TextView tvCouponHint,
      @NonNull TextView tvCouponPrice, @NonNull TextView tvCouponsExclamationPoint,
      @NonNull TextView tvCouponsName) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.clCouponLayout = clCouponLayout;
    this.confirmOrderCouponArrowRight = confirmOrderCouponArrowRight;
    this.confirmOrderCouponIcon = confirmOrderCouponIcon;
    this.confirmOrderCouponTitle = confirmOrderCouponTitle;
    this.ivCouponsExclamationPoint = ivCouponsExclamationPoint;
    this.ivDeityPackIcon = ivDeityPackIcon;
    this.rlCouponPrice = rlCouponPrice;
    this.tvCouponHint = tvCouponHint;
    this.tvCouponPrice = tvCouponPrice;
    this.tvCouponsExclamationPoint = tvCouponsExclamationPoint;
    this.tvCouponsName = tvCouponsName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmOrderCouponViewV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and the caller must
    // attach the returned view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmOrderCouponViewV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns the layout root rather than the
    // parent; the parent only contributes layout params unless addView below attaches it.
    View root = inflater.inflate(R.layout.confirm_order_coupon_view_v2, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, because addView is invoked on
      // it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmOrderCouponViewV2Binding bind(@NonNull View rootView) {
    int id;
    // ViewBindings.findChildViewById searches only the root's children and their descendants,
    // never the root itself, which is why the root view is cast and reused rather than looked up.
    missingId: {
      // The root layout doubles as the clContent view.
      ConstraintLayout root = (ConstraintLayout) rootView;

      // Reached only after the root cast above has succeeded; a root that is not a
      // ConstraintLayout fails with ClassCastException before any missing-view check.
      id = R.id.cl_coupon_layout;
      ConstraintLayout clCouponLayout = ViewBindings.findChildViewById(rootView, id);
      if (clCouponLayout == null) {
        break missingId;
      }

      id = R.id.confirm_order_coupon_arrow_right;
      ImageView confirmOrderCouponArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (confirmOrderCouponArrowRight == null) {
        break missingId;
      }

      id = R.id.confirm_order_coupon_icon;
      GlideImageView confirmOrderCouponIcon = ViewBindings.findChildViewById(rootView, id);
      if (confirmOrderCouponIcon == null) {
        break missingId;
      }

      id = R.id.confirm_order_coupon_title;
      TextView confirmOrderCouponTitle = ViewBindings.findChildViewById(rootView, id);
      if (confirmOrderCouponTitle == null) {
        break missingId;
      }

      id = R.id.iv_coupons_exclamation_point;
      ImageView ivCouponsExclamationPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivCouponsExclamationPoint == null) {
        break missingId;
      }

      // An absent iv_deity_pack_icon stops binding just like any other child; this view has no
      // optional fallback.
      id = R.id.iv_deity_pack_icon;
      AppCompatImageView ivDeityPackIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDeityPackIcon == null) {
        break missingId;
      }

      id = R.id.rl_coupon_price;
      ConstraintLayout rlCouponPrice = ViewBindings.findChildViewById(rootView, id);
      if (rlCouponPrice == null) {
        break missingId;
      }

      id = R.id.tv_coupon_hint;
      TextView tvCouponHint = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponHint == null) {
        break missingId;
      }

      id = R.id.tv_coupon_price;
      TextView tvCouponPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponPrice == null) {
        break missingId;
      }

      id = R.id.tv_coupons_exclamation_point;
      TextView tvCouponsExclamationPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponsExclamationPoint == null) {
        break missingId;
      }

      id = R.id.tv_coupons_name;
      TextView tvCouponsName = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponsName == null) {
        break missingId;
      }

      // The same root reference fills both the rootView and clContent constructor slots, which
      // keeps getRoot and clContent identical.
      return new ConfirmOrderCouponViewV2Binding((ConstraintLayout) rootView, root, clCouponLayout,
          confirmOrderCouponArrowRight, confirmOrderCouponIcon, confirmOrderCouponTitle,
          ivCouponsExclamationPoint, ivDeityPackIcon, rlCouponPrice, tvCouponHint, tvCouponPrice,
          tvCouponsExclamationPoint, tvCouponsName);
    }
    // For example, if rl_coupon_price is missing but every earlier view exists, id still holds
    // R.id.rl_coupon_price here, and the message names <package>:id/rl_coupon_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
