/*
 * Gives typed access to the five required child views of the voucher package card layout, so
 * callers read fields instead of repeating view lookups. inflate puts the layout's views directly
 * into a parent the caller supplies, then passes that parent to bind. bind resolves every ID in a
 * fixed order and builds the instance only when all five are found. The first ID that is not found
 * ends the lookups and is reported by its resource name in a NullPointerException.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.android.orders.create.view.widgets.OrderCreateVipCreateBubbleWidget;
import com.ca.jalvabex.coupon.view.widgets.voucher.VoucherPackageCardView;
import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class OrderCreateVoucherPackageCardViewLayoutBinding implements ViewBinding {
  /**
   * The root is whatever view was handed to bind; after inflate it is the caller's parent, not a
   * view that this layout created.
   */
  @NonNull
  private final View rootView;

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
   * Private, so instances come only from bind, which has already checked that every view argument
   * is non-null.
   */
  private OrderCreateVoucherPackageCardViewLayoutBinding(@NonNull View rootView,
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
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderCreateVoucherPackageCardViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The annotation does not stop a null at run time, so this check makes a null parent fail here
    // with the message "parent" rather than inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a parent and no attach flag attaches the layout's views to that parent, which
    // is why the parent itself becomes the root to bind.
    inflater.inflate(R.layout.order_create_voucher_package_card_view_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static OrderCreateVoucherPackageCardViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID that
    // failed; for example, if only tv_bubble_view is absent, id equals R.id.tv_bubble_view when
    // the block is left.
    missingId: {
      id = R.id.iv_voucher_un_purchased_selector;
      AppCompatImageView ivVoucherUnPurchasedSelector = ViewBindings.findChildViewById(rootView, id);
      if (ivVoucherUnPurchasedSelector == null) {
        break missingId;
      }

      id = R.id.tv_bubble_view;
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
      VoucherPackageCardView viewVoucherPackage = ViewBindings.findChildViewById(rootView, id);
      if (viewVoucherPackage == null) {
        break missingId;
      }

      return new OrderCreateVoucherPackageCardViewLayoutBinding(rootView,
          ivVoucherUnPurchasedSelector, tvBubbleView, tvVoucherPackagePrice, tvVoucherPackageTitle,
          viewVoucherPackage);
    }
    // getResourceName turns the numeric ID into its full resource name, ending in
    // id/tv_bubble_view in the example above, so the exception names the exact view that is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
