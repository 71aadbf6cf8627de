/*
 * Holds typed references to the nine child views of the voucher dialog package layout: a barrier,
 * an inner ConstraintLayout, two image views (one of them a GlideImageViewCompat) and five text
 * views. The inflate overloads build the tree from the layout resource and pass its root to bind.
 * bind resolves every child by id in a fixed order and builds the holder only once all nine are
 * found. A tree inflated elsewhere can be given to bind directly, with the same all-or-nothing
 * result.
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

public final class VoucherItemVoucherDialogPackageLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier positions views relative to the views it references. It is still looked up like any
   * other child, so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Barrier brVoucherDialogPackagePrice;

  /**
   * The lookups in bind search the whole tree under rootView, so a view nested inside this layout
   * is found the same way as a direct child of the root.
   */
  @NonNull
  public final ConstraintLayout clVoucherDialogPackageTopView;

  @NonNull
  public final AppCompatImageView ivVoucherDialogPackageBottomView;

  @NonNull
  public final GlideImageViewCompat ivVoucherDialogPackagePhoto;

  @NonNull
  public final AppCompatTextView tvVoucherDialogPackageDesc;

  @NonNull
  public final AppCompatTextView tvVoucherDialogPackageDiscount;

  @NonNull
  public final AppCompatTextView tvVoucherDialogPackageInfo;

  @NonNull
  public final AppCompatTextView tvVoucherDialogPackageOneReturn;

  @NonNull
  public final AppCompatTextView tvVoucherDialogPackagePrice;

  private VoucherItemVoucherDialogPackageLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier brVoucherDialogPackagePrice,
      @NonNull ConstraintLayout clVoucherDialogPackageTopView,
      @NonNull AppCompatImageView ivVoucherDialogPackageBottomView,
      @NonNull GlideImageViewCompat ivVoucherDialogPackagePhoto,
      @NonNull AppCompatTextView tvVoucherDialogPackageDesc,
      @NonNull AppCompatTextView tvVoucherDialogPackageDiscount,
      @NonNull AppCompatTextView tvVoucherDialogPackageInfo,
      @NonNull AppCompatTextView tvVoucherDialogPackageOneReturn,
      @NonNull AppCompatTextView tvVoucherDialogPackagePrice) {
    this.rootView = rootView;
    this.brVoucherDialogPackagePrice = brVoucherDialogPackagePrice;
    this.clVoucherDialogPackageTopView = clVoucherDialogPackageTopView;
    this.ivVoucherDialogPackageBottomView = ivVoucherDialogPackageBottomView;
    this.ivVoucherDialogPackagePhoto = ivVoucherDialogPackagePhoto;
    this.tvVoucherDialogPackageDesc = tvVoucherDialogPackageDesc;
    this.tvVoucherDialogPackageDiscount = tvVoucherDialogPackageDiscount;
    this.tvVoucherDialogPackageInfo = tvVoucherDialogPackageInfo;
    this.tvVoucherDialogPackageOneReturn = tvVoucherDialogPackageOneReturn;
    this.tvVoucherDialogPackagePrice = tvVoucherDialogPackagePrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoucherItemVoucherDialogPackageLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout parameters from a
    // container; the caller must add it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoucherItemVoucherDialogPackageLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then calling addView attaches the view only once; with attachToParent
    // true, a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.voucher_item_voucher_dialog_package_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoucherItemVoucherDialogPackageLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order below and the first null breaks out, leaving id naming that view
    // for the message. For example, if the barrier, top view and bottom view are found but the
    // photo is absent, id is R.id.iv_voucher_dialog_package_photo when the throw runs.
    missingId: {
      id = R.id.br_voucher_dialog_package_price;
      // findChildViewById returns its result cast to the variable's type. If the view in the
      // layout has a different class, the failure is a ClassCastException rather than the
      // missing-view message.
      Barrier brVoucherDialogPackagePrice = ViewBindings.findChildViewById(rootView, id);
      if (brVoucherDialogPackagePrice == null) {
        break missingId;
      }

      id = R.id.cl_voucher_dialog_package_top_view;
      ConstraintLayout clVoucherDialogPackageTopView = ViewBindings.findChildViewById(rootView, id);
      if (clVoucherDialogPackageTopView == null) {
        break missingId;
      }

      id = R.id.iv_voucher_dialog_package_bottom_view;
      AppCompatImageView ivVoucherDialogPackageBottomView = ViewBindings.findChildViewById(rootView, id);
      if (ivVoucherDialogPackageBottomView == null) {
        break missingId;
      }

      id = R.id.iv_voucher_dialog_package_photo;
      GlideImageViewCompat ivVoucherDialogPackagePhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivVoucherDialogPackagePhoto == null) {
        break missingId;
      }

      id = R.id.tv_voucher_dialog_package_desc;
      AppCompatTextView tvVoucherDialogPackageDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherDialogPackageDesc == null) {
        break missingId;
      }

      id = R.id.tv_voucher_dialog_package_discount;
      AppCompatTextView tvVoucherDialogPackageDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherDialogPackageDiscount == null) {
        break missingId;
      }

      id = R.id.tv_voucher_dialog_package_info;
      AppCompatTextView tvVoucherDialogPackageInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherDialogPackageInfo == null) {
        break missingId;
      }

      id = R.id.tv_voucher_dialog_package_one_return;
      AppCompatTextView tvVoucherDialogPackageOneReturn = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherDialogPackageOneReturn == null) {
        break missingId;
      }

      id = R.id.tv_voucher_dialog_package_price;
      AppCompatTextView tvVoucherDialogPackagePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherDialogPackagePrice == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the fields are final, so the references stay
      // fixed for the life of this binding.
      return new VoucherItemVoucherDialogPackageLayoutBinding((ConstraintLayout) rootView,
          brVoucherDialogPackagePrice, clVoucherDialogPackageTopView,
          ivVoucherDialogPackageBottomView, ivVoucherDialogPackagePhoto, tvVoucherDialogPackageDesc,
          tvVoucherDialogPackageDiscount, tvVoucherDialogPackageInfo, tvVoucherDialogPackageOneReturn,
          tvVoucherDialogPackagePrice);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. It
    // throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
