/*
 * Wraps a layout with a ConstraintLayout root that holds a price barrier, a nested top
 * ConstraintLayout, three image views and five text views, and exposes each as a final field. The
 * two inflate overloads both funnel into bind, which resolves all ten ids in a fixed order. The
 * constructor runs only after every one of them is found. A single absent id stops the whole bind
 * with a NullPointerException naming that id, so callers never receive a partly filled binding.
 * getRoot hands back the same root that bind received.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class VoucherItemOrderSelectedUnPurchasedItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper rather than a drawn view, yet bind requires it by id
   * exactly like the visible children.
   */
  @NonNull
  public final Barrier brVoucherUnPurchasedPrice;

  /**
   * A nested ConstraintLayout under the root. It is held as a field of its own, and its children
   * are also reachable through the other fields.
   */
  @NonNull
  public final ConstraintLayout clVoucherUnPurchasedTopView;

  @NonNull
  public final AppCompatImageView ivVoucherUnPurchasedBottomView;

  @NonNull
  public final GlideImageViewCompat ivVoucherUnPurchasedPhoto;

  @NonNull
  public final AppCompatImageView ivVoucherUnPurchasedSelector;

  @NonNull
  public final AppCompatTextView tvVoucherDialogPackageOneReturn;

  @NonNull
  public final AppCompatTextView tvVoucherUnPurchasedDesc;

  @NonNull
  public final AppCompatTextView tvVoucherUnPurchasedDiscount;

  @NonNull
  public final AppCompatTextView tvVoucherUnPurchasedInfo;

  @NonNull
  public final AppCompatTextView tvVoucherUnPurchasedPrice;

  /**
   * Private, so the only way to obtain an instance is bind, which passes non-null values for all
   * ten views.
   */
  private VoucherItemOrderSelectedUnPurchasedItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier brVoucherUnPurchasedPrice,
      @NonNull ConstraintLayout clVoucherUnPurchasedTopView,
      @NonNull AppCompatImageView ivVoucherUnPurchasedBottomView,
      @NonNull GlideImageViewCompat ivVoucherUnPurchasedPhoto,
      @NonNull AppCompatImageView ivVoucherUnPurchasedSelector,
      @NonNull AppCompatTextView tvVoucherDialogPackageOneReturn,
      @NonNull AppCompatTextView tvVoucherUnPurchasedDesc,
      @NonNull AppCompatTextView tvVoucherUnPurchasedDiscount,
      @NonNull AppCompatTextView tvVoucherUnPurchasedInfo,
      @NonNull AppCompatTextView tvVoucherUnPurchasedPrice) {
    this.rootView = rootView;
    this.brVoucherUnPurchasedPrice = brVoucherUnPurchasedPrice;
    this.clVoucherUnPurchasedTopView = clVoucherUnPurchasedTopView;
    this.ivVoucherUnPurchasedBottomView = ivVoucherUnPurchasedBottomView;
    this.ivVoucherUnPurchasedPhoto = ivVoucherUnPurchasedPhoto;
    this.ivVoucherUnPurchasedSelector = ivVoucherUnPurchasedSelector;
    this.tvVoucherDialogPackageOneReturn = tvVoucherDialogPackageOneReturn;
    this.tvVoucherUnPurchasedDesc = tvVoucherUnPurchasedDesc;
    this.tvVoucherUnPurchasedDiscount = tvVoucherUnPurchasedDiscount;
    this.tvVoucherUnPurchasedInfo = tvVoucherUnPurchasedInfo;
    this.tvVoucherUnPurchasedPrice = tvVoucherUnPurchasedPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoucherItemOrderSelectedUnPurchasedItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // This delegates with a null parent and no attaching, so the root's XML layout params are
    // dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoucherItemOrderSelectedUnPurchasedItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here, so inflate never attaches on its own. The parent
    // serves only to resolve layout params, and attaching, when asked, is done by addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.voucher_item_order_selected_un_purchased_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Whether or not it was attached, the root is bound the same way, so a missing id throws even
    // after the root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static VoucherItemOrderSelectedUnPurchasedItemLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // findChildViewById searches the children of rootView and their subtrees, not rootView
      // itself. An id carried by the root alone is therefore reported as missing.
      id = R.id.br_voucher_un_purchased_price;
      Barrier brVoucherUnPurchasedPrice = ViewBindings.findChildViewById(rootView, id);
      if (brVoucherUnPurchasedPrice == null) {
        break missingId;
      }

      id = R.id.cl_voucher_un_purchased_top_view;
      ConstraintLayout clVoucherUnPurchasedTopView = ViewBindings.findChildViewById(rootView, id);
      if (clVoucherUnPurchasedTopView == null) {
        break missingId;
      }

      // Later lookups still search the whole tree under rootView, so a view nested inside the top
      // ConstraintLayout is found as well.
      id = R.id.iv_voucher_un_purchased_bottom_view;
      AppCompatImageView ivVoucherUnPurchasedBottomView = ViewBindings.findChildViewById(rootView, id);
      if (ivVoucherUnPurchasedBottomView == null) {
        break missingId;
      }

      id = R.id.iv_voucher_un_purchased_photo;
      // The lookup's return type is inferred from this declaration. If a view of another class
      // carries this id, the assignment throws ClassCastException instead of reporting a missing
      // id.
      GlideImageViewCompat ivVoucherUnPurchasedPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivVoucherUnPurchasedPhoto == null) {
        break missingId;
      }

      id = R.id.iv_voucher_un_purchased_selector;
      AppCompatImageView ivVoucherUnPurchasedSelector = ViewBindings.findChildViewById(rootView, id);
      if (ivVoucherUnPurchasedSelector == null) {
        break missingId;
      }

      id = R.id.tv_voucher_dialog_package_one_return;
      AppCompatTextView tvVoucherDialogPackageOneReturn = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherDialogPackageOneReturn == null) {
        break missingId;
      }

      id = R.id.tv_voucher_un_purchased_desc;
      AppCompatTextView tvVoucherUnPurchasedDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherUnPurchasedDesc == null) {
        break missingId;
      }

      id = R.id.tv_voucher_un_purchased_discount;
      AppCompatTextView tvVoucherUnPurchasedDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherUnPurchasedDiscount == null) {
        break missingId;
      }

      id = R.id.tv_voucher_un_purchased_info;
      AppCompatTextView tvVoucherUnPurchasedInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherUnPurchasedInfo == null) {
        break missingId;
      }

      id = R.id.tv_voucher_un_purchased_price;
      AppCompatTextView tvVoucherUnPurchasedPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherUnPurchasedPrice == null) {
        break missingId;
      }

      // When this line is reached, all ten lookups have succeeded. The cast then requires the root
      // itself to be a ConstraintLayout.
      return new VoucherItemOrderSelectedUnPurchasedItemLayoutBinding((ConstraintLayout) rootView,
          brVoucherUnPurchasedPrice, clVoucherUnPurchasedTopView, ivVoucherUnPurchasedBottomView,
          ivVoucherUnPurchasedPhoto, ivVoucherUnPurchasedSelector, tvVoucherDialogPackageOneReturn,
          tvVoucherUnPurchasedDesc, tvVoucherUnPurchasedDiscount, tvVoucherUnPurchasedInfo,
          tvVoucherUnPurchasedPrice);
    }
    // id holds the value from the failed step. For example, if the selector and price views are
    // both absent, the selector's id is reported, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
