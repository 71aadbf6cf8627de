/*
 * Binds the confirm-order coupon row: a ConstraintLayout root with three images and five text
 * views for the title, coupon name, price, hint and an exclamation-point marker shown both as an
 * image and as text. Callers either inflate, optionally adding the root to a parent, or bind an
 * existing view. Both paths end in bind, which resolves each child by ID in declaration order and
 * throws on the first missing one. The binding object only holds references to views found at bind
 * time.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;

public final class ConfirmOrderCouponViewBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the view it receives, which lets getRoot return
   * the narrower type without a further cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView confirmOrderCouponArrowRight;

  @NonNull
  public final ImageView confirmOrderCouponIcon;

  @NonNull
  public final TextView confirmOrderCouponTitle;

  @NonNull
  public final ImageView ivCouponsExclamationPoint;

  @NonNull
  public final TextView tvCouponHint;

  @NonNull
  public final TextView tvCouponPrice;

  @NonNull
  public final TextView tvCouponsExclamationPoint;

  @NonNull
  public final TextView tvCouponsName;

  private ConfirmOrderCouponViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView confirmOrderCouponArrowRight, @NonNull ImageView confirmOrderCouponIcon,
      @NonNull TextView confirmOrderCouponTitle, @NonNull ImageView ivCouponsExclamationPoint,
      @NonNull TextView tvCouponHint, @NonNull TextView tvCouponPrice,
      @NonNull TextView tvCouponsExclamationPoint, @NonNull TextView tvCouponsName) {
    this.rootView = rootView;
    this.confirmOrderCouponArrowRight = confirmOrderCouponArrowRight;
    this.confirmOrderCouponIcon = confirmOrderCouponIcon;
    this.confirmOrderCouponTitle = confirmOrderCouponTitle;
    this.ivCouponsExclamationPoint = ivCouponsExclamationPoint;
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
  public static ConfirmOrderCouponViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent: no container supplies layout params to the root, and
    // the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmOrderCouponViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params. This keeps the
    // returned view as the inflated layout root whether or not attachToParent is set, because
    // inflating with attachToRoot true would return the parent instead.
    View root = inflater.inflate(R.layout.confirm_order_coupon_view, parent, false);
    if (attachToParent) {
      // Callers setting attachToParent must also pass a non-null parent, since addView is called
      // on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmOrderCouponViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup reassigns id first, so on break the error reports the first absent view in the
    // order arrow, icon, title, exclamation image, hint, price, exclamation text, name. For
    // example, a layout missing only tv_coupon_price fails with "Missing required view with ID:
    // <package>:id/tv_coupon_price".
    missingId: {
      id = R.id.confirm_order_coupon_arrow_right;
      ImageView confirmOrderCouponArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (confirmOrderCouponArrowRight == null) {
        break missingId;
      }

      id = R.id.confirm_order_coupon_icon;
      ImageView confirmOrderCouponIcon = ViewBindings.findChildViewById(rootView, id);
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

      // The cast throws ClassCastException if the bound view is not a ConstraintLayout; it runs
      // only after all eight children were found.
      return new ConfirmOrderCouponViewBinding((ConstraintLayout) rootView,
          confirmOrderCouponArrowRight, confirmOrderCouponIcon, confirmOrderCouponTitle,
          ivCouponsExclamationPoint, tvCouponHint, tvCouponPrice, tvCouponsExclamationPoint,
          tvCouponsName);
    }
    // getResourceName yields the package:type/entry form, turning the numeric ID that caused the
    // break into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
