/*
 * Binds one row of the out-of-stock dialog: a ConstraintLayout root with a selection image and a
 * title text. Rows are inflated detached or attached on request and then bound, and bind throws
 * with the missing id's name if either child is absent.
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

public final class OrderCreateOutOfStockDialogItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivSelect;

  @NonNull
  public final AppCompatTextView tvTitle;

  private OrderCreateOutOfStockDialogItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivSelect, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderCreateOutOfStockDialogItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent, so the row is created without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderCreateOutOfStockDialogItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by inflate itself, which keeps the returned view the row root rather than the
    // parent.
    View root = inflater.inflate(R.layout.order_create_out_of_stock_dialog_item_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderCreateOutOfStockDialogItemLayoutBinding bind(@NonNull View rootView) {
    // Records the id under test so the failure message can name it.
    int id;
    missingId: {
      id = R.id.iv_select;
      AppCompatImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast happens only after both lookups succeed; a root that is not a ConstraintLayout
      // throws ClassCastException.
      return new OrderCreateOutOfStockDialogItemLayoutBinding((ConstraintLayout) rootView, ivSelect,
          tvTitle);
    }
    // For example, if tv_title is missing, ivSelect was already found and id still names tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
