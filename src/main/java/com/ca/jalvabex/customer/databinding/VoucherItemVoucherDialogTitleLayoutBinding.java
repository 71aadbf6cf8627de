/*
 * Binds the voucher dialog title layout: a ConstraintLayout root with two image views and two text
 * views, exposed as final public fields. inflate builds the tree and hands it to bind. bind looks
 * up the four children by id in the same order as the fields, then returns the holder or throws a
 * NullPointerException naming the first missing id.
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

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class VoucherItemVoucherDialogTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivVoucherItemExplanation;

  @NonNull
  public final AppCompatImageView ivVoucherItemShield;

  @NonNull
  public final AppCompatTextView tvVoucherItemDesc;

  @NonNull
  public final AppCompatTextView tvVoucherItemTitle;

  private VoucherItemVoucherDialogTitleLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivVoucherItemExplanation,
      @NonNull AppCompatImageView ivVoucherItemShield, @NonNull AppCompatTextView tvVoucherItemDesc,
      @NonNull AppCompatTextView tvVoucherItemTitle) {
    this.rootView = rootView;
    this.ivVoucherItemExplanation = ivVoucherItemExplanation;
    this.ivVoucherItemShield = ivVoucherItemShield;
    this.tvVoucherItemDesc = tvVoucherItemDesc;
    this.tvVoucherItemTitle = tvVoucherItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoucherItemVoucherDialogTitleLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoucherItemVoucherDialogTitleLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets parent supply layout parameters without adding the view twice. The
    // explicit addView then does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.voucher_item_voucher_dialog_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoucherItemVoucherDialogTitleLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is the success path; any break leaves id at the failed lookup. For
    // example, a missing shield icon reports R.id.iv_voucher_item_shield even though the
    // explanation icon was found.
    missingId: {
      id = R.id.iv_voucher_item_explanation;
      AppCompatImageView ivVoucherItemExplanation = ViewBindings.findChildViewById(rootView, id);
      if (ivVoucherItemExplanation == null) {
        break missingId;
      }

      id = R.id.iv_voucher_item_shield;
      AppCompatImageView ivVoucherItemShield = ViewBindings.findChildViewById(rootView, id);
      if (ivVoucherItemShield == null) {
        break missingId;
      }

      id = R.id.tv_voucher_item_desc;
      AppCompatTextView tvVoucherItemDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherItemDesc == null) {
        break missingId;
      }

      id = R.id.tv_voucher_item_title;
      AppCompatTextView tvVoucherItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherItemTitle == null) {
        break missingId;
      }

      // rootView must be the layout's ConstraintLayout root; passing a view of another type fails
      // on this cast.
      return new VoucherItemVoucherDialogTitleLayoutBinding((ConstraintLayout) rootView,
          ivVoucherItemExplanation, ivVoucherItemShield, tvVoucherItemDesc, tvVoucherItemTitle);
    }
    // The message carries the full resource name of the first id not found, not its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
