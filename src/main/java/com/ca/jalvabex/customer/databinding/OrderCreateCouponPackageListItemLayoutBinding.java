/*
 * Binds the coupon package list item layout, whose root is a LinearLayoutCompat, and exposes its
 * child views as final fields. Both inflate overloads create a new root from the layout and pass
 * it to bind. bind finds each required child by id in a fixed order and throws a
 * NullPointerException that names the first id that is absent. bind casts the root to
 * LinearLayoutCompat, so it works only for views whose root has that type.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class OrderCreateCouponPackageListItemLayoutBinding implements ViewBinding {
  /**
   * The root is typed as LinearLayoutCompat so that getRoot can return the concrete type without
   * the caller casting.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivMulti;

  @NonNull
  public final RelativeLayout llContentLeft;

  @NonNull
  public final AppCompatTextView tvCouponsNum;

  @NonNull
  public final AppCompatTextView tvCouponsPercent;

  @NonNull
  public final AppCompatTextView tvCouponsPrice;

  @NonNull
  public final AppCompatTextView tvCouponsRules;

  @NonNull
  public final AppCompatTextView tvCouponsUnit;

  @NonNull
  public final AppCompatTextView tvPriceUnit;

  /**
   * The constructor is private, so only bind creates instances, and only after every lookup has
   * returned non-null.
   */
  private OrderCreateCouponPackageListItemLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivMulti, @NonNull RelativeLayout llContentLeft,
      @NonNull AppCompatTextView tvCouponsNum, @NonNull AppCompatTextView tvCouponsPercent,
      @NonNull AppCompatTextView tvCouponsPrice, @NonNull AppCompatTextView tvCouponsRules,
      @NonNull AppCompatTextView tvCouponsUnit, @NonNull AppCompatTextView tvPriceUnit) {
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
  public LinearLayoutCompat getRoot() {
    // This narrows the ViewBinding return type, so callers can use LinearLayoutCompat methods on
    // the root directly.
    return rootView;
  }

  @NonNull
  public static OrderCreateCouponPackageListItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // This form inflates with no parent and never attaches. The caller must add getRoot to a
    // container itself, and the root's layout params from the layout file are not applied without
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderCreateCouponPackageListItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. parent is used only so
    // the inflater can build layout params for the root; attaching is done separately below, so
    // the new root, not parent, is what bind receives.
    View root = inflater.inflate(R.layout.order_create_coupon_package_list_item_layout, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderCreateCouponPackageListItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out with id still set to that view's id. Ids are checked in
    // declaration order, so iv_multi is reported ahead of any later missing id.
    missingId: {
      id = R.id.iv_multi;
      // The lookup searches rootView's descendants only. The cast throws ClassCastException if the
      // layout gives this id a different class.
      AppCompatImageView ivMulti = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMulti == null) {
        break missingId;
      }

      id = R.id.ll_content_left;
      RelativeLayout llContentLeft = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (llContentLeft == null) {
        break missingId;
      }

      id = R.id.tv_coupons_num;
      AppCompatTextView tvCouponsNum = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCouponsNum == null) {
        break missingId;
      }

      id = R.id.tv_coupons_percent;
      AppCompatTextView tvCouponsPercent = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCouponsPercent == null) {
        break missingId;
      }

      id = R.id.tv_coupons_price;
      AppCompatTextView tvCouponsPrice = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCouponsPrice == null) {
        break missingId;
      }

      id = R.id.tv_coupons_rules;
      AppCompatTextView tvCouponsRules = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCouponsRules == null) {
        break missingId;
      }

      id = R.id.tv_coupons_unit;
      AppCompatTextView tvCouponsUnit = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCouponsUnit == null) {
        break missingId;
      }

      id = R.id.tv_price_unit;
      AppCompatTextView tvPriceUnit = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPriceUnit == null) {
        break missingId;
      }

      // The cast of rootView comes after all child lookups. A root of another type therefore fails
      // here with ClassCastException, even when every child was found.
      return new OrderCreateCouponPackageListItemLayoutBinding((LinearLayoutCompat) rootView,
          ivMulti, llContentLeft, tvCouponsNum, tvCouponsPercent, tvCouponsPrice, tvCouponsRules,
          tvCouponsUnit, tvPriceUnit);
    }
    // This line is reached only via a break, so id names the missing view. getResourceName
    // converts it into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
