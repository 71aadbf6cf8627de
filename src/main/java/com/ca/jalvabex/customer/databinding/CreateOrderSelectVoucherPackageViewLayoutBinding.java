/*
 * Inflates the create_order_select_voucher_package_view_layout resource and binds five children of
 * its ConstraintLayout root. The children are an unpurchased-selector image, a bubble widget from
 * the order-creation package, price and title text views, and a voucher package card view. bind
 * looks them up in that fixed order, and the first missing one ends bind with a
 * NullPointerException naming its id. Callers reach bind through either inflate overload or by
 * calling bind on a view already inflated from this layout. All fields are final and non-null once
 * built.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.android.orders.create.view.widgets.OrderCreateVipCreateBubbleWidget;
import com.ca.jalvabex.coupon.view.widgets.voucher.VoucherPackageCardView;
import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class CreateOrderSelectVoucherPackageViewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivVoucherUnPurchasedSelector;

  @NonNull
  public final OrderCreateVipCreateBubbleWidget tvBubbleView;

  @NonNull
  public final AppCompatTextView tvVoucherPackagePrice;

  @NonNull
  public final AppCompatTextView tvVoucherPackageTitle;

  @NonNull
  public final VoucherPackageCardView viewVoucherPackage;

  /**
   * Private so every instance comes from bind, after all five lookups have succeeded.
   */
  private CreateOrderSelectVoucherPackageViewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivVoucherUnPurchasedSelector,
      @NonNull OrderCreateVipCreateBubbleWidget tvBubbleView,
      @NonNull AppCompatTextView tvVoucherPackagePrice,
      @NonNull AppCompatTextView tvVoucherPackageTitle,
      @NonNull VoucherPackageCardView viewVoucherPackage) {
    this.rootView = rootView;
    this.ivVoucherUnPurchasedSelector = ivVoucherUnPurchasedSelector;
    this.tvBubbleView = tvBubbleView;
    this.tvVoucherPackagePrice = tvVoucherPackagePrice;
    this.tvVoucherPackageTitle = tvVoucherPackageTitle;
    this.viewVoucherPackage = viewVoucherPackage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateOrderSelectVoucherPackageViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateOrderSelectVoucherPackageViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the ConstraintLayout root. A true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.create_order_select_voucher_package_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateOrderSelectVoucherPackageViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each of the five lookups, so the error path names the first view
    // that is missing. For example, if the selector and bubble are found but the price view is
    // not, the block exits with id equal to R.id.tv_voucher_package_price, and the title and card
    // lookups never run.
    missingId: {
      id = R.id.iv_voucher_un_purchased_selector;
      // The generic lookup casts to the declared type on assignment. A view with this id but of a
      // different class throws ClassCastException instead of breaking to the missing-id path.
      AppCompatImageView ivVoucherUnPurchasedSelector = ViewBindings.findChildViewById(rootView, id);
      if (ivVoucherUnPurchasedSelector == null) {
        break missingId;
      }

      id = R.id.tv_bubble_view;
      // Although its name starts with tv, this field holds an OrderCreateVipCreateBubbleWidget, so
      // the view with this id must be of that widget type.
      OrderCreateVipCreateBubbleWidget tvBubbleView = ViewBindings.findChildViewById(rootView, id);
      if (tvBubbleView == null) {
        break missingId;
      }

      id = R.id.tv_voucher_package_price;
      AppCompatTextView tvVoucherPackagePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherPackagePrice == null) {
        break missingId;
      }

      id = R.id.tv_voucher_package_title;
      AppCompatTextView tvVoucherPackageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherPackageTitle == null) {
        break missingId;
      }

      id = R.id.view_voucher_package;
      // This is the last lookup. Reaching the constructor below means all five children were found
      // under this root.
      VoucherPackageCardView viewVoucherPackage = ViewBindings.findChildViewById(rootView, id);
      if (viewVoucherPackage == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a ConstraintLayout. Any other type
      // throws ClassCastException after all the lookups have passed.
      return new CreateOrderSelectVoucherPackageViewLayoutBinding((ConstraintLayout) rootView,
          ivVoucherUnPurchasedSelector, tvBubbleView, tvVoucherPackagePrice, tvVoucherPackageTitle,
          viewVoucherPackage);
    }
    // The id of the failed lookup is converted to its resource name, so the message reads like
    // "Missing required view with ID: <package>:id/view_voucher_package".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
