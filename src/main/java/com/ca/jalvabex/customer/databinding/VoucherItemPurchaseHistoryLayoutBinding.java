/*
 * Wraps a purchase-history layout whose LinearLayout root holds a nested ConstraintLayout, two
 * image views and six text views, and exposes each as a final field. Callers inflate through
 * either overload or pass an existing root to bind, and both paths end in bind's ordered lookups.
 * bind creates the object only after all nine ids resolve. The first absent id aborts with a
 * NullPointerException carrying that id's resource name. The instance holds no state beyond these
 * view references, and getRoot returns the root passed to bind.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class VoucherItemPurchaseHistoryLayoutBinding implements ViewBinding {
  /**
   * The root is a LinearLayout here, so both getRoot and the cast in bind use that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A ConstraintLayout nested in the root. The text views looked up after it may sit inside it,
   * since every lookup searches the full subtree under the root.
   */
  @NonNull
  public final ConstraintLayout clVoucherPurchaseHistoryName;

  @NonNull
  public final GlideImageViewCompat ivVoucherPurchaseHistoryBigPhoto;

  @NonNull
  public final GlideImageViewCompat ivVoucherPurchaseHistorySmallPhoto;

  @NonNull
  public final AppCompatTextView tvVoucherPurchaseHistoryDesc;

  @NonNull
  public final AppCompatTextView tvVoucherPurchaseHistoryInfo;

  @NonNull
  public final AppCompatTextView tvVoucherPurchaseHistoryName;

  @NonNull
  public final AppCompatTextView tvVoucherPurchaseHistoryNumber;

  @NonNull
  public final AppCompatTextView tvVoucherPurchaseHistoryPaid;

  @NonNull
  public final AppCompatTextView tvVoucherPurchaseHistoryPrice;

  /**
   * Private, so bind is the only way to create an instance, and it supplies every argument
   * non-null.
   */
  private VoucherItemPurchaseHistoryLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clVoucherPurchaseHistoryName,
      @NonNull GlideImageViewCompat ivVoucherPurchaseHistoryBigPhoto,
      @NonNull GlideImageViewCompat ivVoucherPurchaseHistorySmallPhoto,
      @NonNull AppCompatTextView tvVoucherPurchaseHistoryDesc,
      @NonNull AppCompatTextView tvVoucherPurchaseHistoryInfo,
      @NonNull AppCompatTextView tvVoucherPurchaseHistoryName,
      @NonNull AppCompatTextView tvVoucherPurchaseHistoryNumber,
      @NonNull AppCompatTextView tvVoucherPurchaseHistoryPaid,
      @NonNull AppCompatTextView tvVoucherPurchaseHistoryPrice) {
    this.rootView = rootView;
    this.clVoucherPurchaseHistoryName = clVoucherPurchaseHistoryName;
    this.ivVoucherPurchaseHistoryBigPhoto = ivVoucherPurchaseHistoryBigPhoto;
    this.ivVoucherPurchaseHistorySmallPhoto = ivVoucherPurchaseHistorySmallPhoto;
    this.tvVoucherPurchaseHistoryDesc = tvVoucherPurchaseHistoryDesc;
    this.tvVoucherPurchaseHistoryInfo = tvVoucherPurchaseHistoryInfo;
    this.tvVoucherPurchaseHistoryName = tvVoucherPurchaseHistoryName;
    this.tvVoucherPurchaseHistoryNumber = tvVoucherPurchaseHistoryNumber;
    this.tvVoucherPurchaseHistoryPaid = tvVoucherPurchaseHistoryPaid;
    this.tvVoucherPurchaseHistoryPrice = tvVoucherPurchaseHistoryPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoucherItemPurchaseHistoryLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, nothing is attached, and the root's XML layout params go unused.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoucherItemPurchaseHistoryLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so attaching happens in one place only: the
    // addView call below. That call needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.voucher_item_purchase_history_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoucherItemPurchaseHistoryLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The order here decides which id is named on failure. If the big photo and the price are
      // both missing, the message names the big photo.
      id = R.id.cl_voucher_purchase_history_name;
      ConstraintLayout clVoucherPurchaseHistoryName = ViewBindings.findChildViewById(rootView, id);
      if (clVoucherPurchaseHistoryName == null) {
        break missingId;
      }

      id = R.id.iv_voucher_purchase_history_big_photo;
      // The declared type fixes the inferred return type. A view of another class under this id
      // throws ClassCastException at this assignment.
      GlideImageViewCompat ivVoucherPurchaseHistoryBigPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivVoucherPurchaseHistoryBigPhoto == null) {
        break missingId;
      }

      id = R.id.iv_voucher_purchase_history_small_photo;
      GlideImageViewCompat ivVoucherPurchaseHistorySmallPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivVoucherPurchaseHistorySmallPhoto == null) {
        break missingId;
      }

      id = R.id.tv_voucher_purchase_history_desc;
      AppCompatTextView tvVoucherPurchaseHistoryDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherPurchaseHistoryDesc == null) {
        break missingId;
      }

      id = R.id.tv_voucher_purchase_history_info;
      AppCompatTextView tvVoucherPurchaseHistoryInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherPurchaseHistoryInfo == null) {
        break missingId;
      }

      id = R.id.tv_voucher_purchase_history_name;
      AppCompatTextView tvVoucherPurchaseHistoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherPurchaseHistoryName == null) {
        break missingId;
      }

      id = R.id.tv_voucher_purchase_history_number;
      AppCompatTextView tvVoucherPurchaseHistoryNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherPurchaseHistoryNumber == null) {
        break missingId;
      }

      id = R.id.tv_voucher_purchase_history_paid;
      AppCompatTextView tvVoucherPurchaseHistoryPaid = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherPurchaseHistoryPaid == null) {
        break missingId;
      }

      id = R.id.tv_voucher_purchase_history_price;
      AppCompatTextView tvVoucherPurchaseHistoryPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherPurchaseHistoryPrice == null) {
        break missingId;
      }

      // The root must really be a LinearLayout. Any other root class fails the cast even though
      // all nine children were found.
      return new VoucherItemPurchaseHistoryLayoutBinding((LinearLayout) rootView,
          clVoucherPurchaseHistoryName, ivVoucherPurchaseHistoryBigPhoto,
          ivVoucherPurchaseHistorySmallPhoto, tvVoucherPurchaseHistoryDesc,
          tvVoucherPurchaseHistoryInfo, tvVoucherPurchaseHistoryName, tvVoucherPurchaseHistoryNumber,
          tvVoucherPurchaseHistoryPaid, tvVoucherPurchaseHistoryPrice);
    }
    // id is the id from the step that broke out, resolved to its full resource name to build the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
