/*
 * Binds the voucher-package view layout, whose ConstraintLayout root holds a bubble with a label,
 * a price block with two price texts, a title and a VoucherPackageCardView. inflate(inflater)
 * inflates detached. inflate with a parent uses it for layout params and adds the root only when
 * asked; both overloads end in bind. bind checks seven ids in a fixed sequence and either returns
 * a fully populated instance or throws naming the first absent id, so code holding an instance
 * needs no null checks on these fields.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.bubble.BubbleLayout;

import com.ca.jalvabex.coupon.view.widgets.voucher.VoucherPackageCardView;
import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class RestaurantCouponVoucherPackageViewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BubbleLayout bubbleView;

  @NonNull
  public final ConstraintLayout clVoucherPrice;

  @NonNull
  public final AppCompatTextView tvBubbleLabel;

  @NonNull
  public final AppCompatTextView tvVoucherPackagePrice;

  @NonNull
  public final AppCompatTextView tvVoucherPackagePriceGet;

  @NonNull
  public final AppCompatTextView tvVoucherPackageTitle;

  @NonNull
  public final VoucherPackageCardView viewVoucherPackage;

  private RestaurantCouponVoucherPackageViewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull BubbleLayout bubbleView, @NonNull ConstraintLayout clVoucherPrice,
      @NonNull AppCompatTextView tvBubbleLabel, @NonNull AppCompatTextView tvVoucherPackagePrice,
      @NonNull AppCompatTextView tvVoucherPackagePriceGet,
      @NonNull AppCompatTextView tvVoucherPackageTitle,
      @NonNull VoucherPackageCardView viewVoucherPackage) {
    this.rootView = rootView;
    this.bubbleView = bubbleView;
    this.clVoucherPrice = clVoucherPrice;
    this.tvBubbleLabel = tvBubbleLabel;
    this.tvVoucherPackagePrice = tvVoucherPackagePrice;
    this.tvVoucherPackagePriceGet = tvVoucherPackagePriceGet;
    this.tvVoucherPackageTitle = tvVoucherPackageTitle;
    this.viewVoucherPackage = viewVoucherPackage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantCouponVoucherPackageViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the root has no layout params until a caller
    // adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantCouponVoucherPackageViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because the addView below does that step;
    // passing true would make inflate return the parent rather than the layout root that bind
    // needs.
    View root = inflater.inflate(R.layout.restaurant_coupon_voucher_package_view_layout, parent, false);
    // parent is dereferenced only on this branch, so a null parent is accepted solely when
    // attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantCouponVoucherPackageViewLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The seven lookups run from bubble_view to view_voucher_package, and each sets id first so
      // a break leaves the failing id behind. For example, a missing tv_voucher_package_price_get
      // leaves id at that value even though the four ids before it were found.
      id = R.id.bubble_view;
      BubbleLayout bubbleView = ViewBindings.findChildViewById(rootView, id);
      if (bubbleView == null) {
        break missingId;
      }

      id = R.id.cl_voucher_price;
      ConstraintLayout clVoucherPrice = ViewBindings.findChildViewById(rootView, id);
      if (clVoucherPrice == null) {
        break missingId;
      }

      id = R.id.tv_bubble_label;
      AppCompatTextView tvBubbleLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBubbleLabel == null) {
        break missingId;
      }

      id = R.id.tv_voucher_package_price;
      AppCompatTextView tvVoucherPackagePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherPackagePrice == null) {
        break missingId;
      }

      id = R.id.tv_voucher_package_price_get;
      AppCompatTextView tvVoucherPackagePriceGet = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherPackagePriceGet == null) {
        break missingId;
      }

      id = R.id.tv_voucher_package_title;
      AppCompatTextView tvVoucherPackageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherPackageTitle == null) {
        break missingId;
      }

      id = R.id.view_voucher_package;
      VoucherPackageCardView viewVoucherPackage = ViewBindings.findChildViewById(rootView, id);
      if (viewVoucherPackage == null) {
        break missingId;
      }

      // rootView is cast rather than looked up; a root that is not a ConstraintLayout throws
      // ClassCastException instead of the missing-view exception.
      return new RestaurantCouponVoucherPackageViewLayoutBinding((ConstraintLayout) rootView,
          bubbleView, clVoucherPrice, tvBubbleLabel, tvVoucherPackagePrice,
          tvVoucherPackagePriceGet, tvVoucherPackageTitle, viewVoucherPackage);
    }
    // Converts the numeric id into its full resource name so the NullPointerException says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
