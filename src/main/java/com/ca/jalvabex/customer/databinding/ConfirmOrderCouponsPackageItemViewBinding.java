/*
 * Binds the coupon-package item layout: a ConstraintLayout root holding an image, a left
 * RelativeLayout content block and six text views for the count, percent, price, rules and two
 * unit labels. inflate builds the view unattached, optionally adds it to a parent, and then calls
 * bind. bind resolves the eight children by ID in declaration order and either constructs the
 * binding or throws on the first missing one. Because the lookups descend through the whole tree,
 * views nested inside llContentLeft are found directly from the root.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;

public final class ConfirmOrderCouponsPackageItemViewBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the received view, so getRoot can return it
   * without a further cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMulti;

  @NonNull
  public final RelativeLayout llContentLeft;

  @NonNull
  public final TextView tvCouponsNum;

  @NonNull
  public final TextView tvCouponsPercent;

  @NonNull
  public final TextView tvCouponsPrice;

  @NonNull
  public final TextView tvCouponsRules;

  @NonNull
  public final TextView tvCouponsUnit;

  @NonNull
  public final TextView tvPriceUnit;

  private ConfirmOrderCouponsPackageItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMulti, @NonNull RelativeLayout llContentLeft,
      @NonNull TextView tvCouponsNum, @NonNull TextView tvCouponsPercent,
      @NonNull TextView tvCouponsPrice, @NonNull TextView tvCouponsRules,
      @NonNull TextView tvCouponsUnit, @NonNull TextView tvPriceUnit) {
    this.rootView = rootView;
    this.ivMulti = ivMulti;
    this.llContentLeft = llContentLeft;
    this.tvCouponsNum = tvCouponsNum;
    this.tvCouponsPercent = tvCouponsPercent;
    this.tvCouponsPrice = tvCouponsPrice;
    this.tvCouponsRules = tvCouponsRules;
    this.tvCouponsUnit = tvCouponsUnit;
    this.tvPriceUnit = tvPriceUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmOrderCouponsPackageItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no container layout params, and the caller must add
    // it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmOrderCouponsPackageItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the inflated layout root; the parent, when given,
    // only supplies layout params.
    View root = inflater.inflate(R.layout.confirm_order_coupons_package_item_view, parent, false);
    if (attachToParent) {
      // addView is called on parent directly, so attachToParent must be false whenever parent is
      // null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmOrderCouponsPackageItemViewBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so the thrown message names the first absent view in
    // the order iv_multi, ll_content_left, tv_coupons_num, tv_coupons_percent, tv_coupons_price,
    // tv_coupons_rules, tv_coupons_unit, tv_price_unit. For example, missing both tv_coupons_rules
    // and tv_price_unit reports only tv_coupons_rules.
    missingId: {
      id = R.id.iv_multi;
      ImageView ivMulti = ViewBindings.findChildViewById(rootView, id);
      if (ivMulti == null) {
        break missingId;
      }

      id = R.id.ll_content_left;
      RelativeLayout llContentLeft = ViewBindings.findChildViewById(rootView, id);
      if (llContentLeft == null) {
        break missingId;
      }

      id = R.id.tv_coupons_num;
      TextView tvCouponsNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponsNum == null) {
        break missingId;
      }

      id = R.id.tv_coupons_percent;
      TextView tvCouponsPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponsPercent == null) {
        break missingId;
      }

      id = R.id.tv_coupons_price;
      TextView tvCouponsPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponsPrice == null) {
        break missingId;
      }

      id = R.id.tv_coupons_rules;
      TextView tvCouponsRules = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponsRules == null) {
        break missingId;
      }

      id = R.id.tv_coupons_unit;
      TextView tvCouponsUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponsUnit == null) {
        break missingId;
      }

      id = R.id.tv_price_unit;
      TextView tvPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceUnit == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view; the root cast then throws
      // ClassCastException if the bound view is not a ConstraintLayout.
      return new ConfirmOrderCouponsPackageItemViewBinding((ConstraintLayout) rootView, ivMulti,
          llContentLeft, tvCouponsNum, tvCouponsPercent, tvCouponsPrice, tvCouponsRules,
          tvCouponsUnit, tvPriceUnit);
    }
    // getResourceName converts the stored numeric ID into its package:type/entry name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
