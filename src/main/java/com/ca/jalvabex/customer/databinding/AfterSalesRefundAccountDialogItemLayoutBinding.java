/*
 * Binds one row of the refund account dialog, a layout with a ConstraintLayout root and five
 * required children. Both inflate overloads create the row detached, optionally add it to a
 * parent, and pass it to bind. bind finds each child by id, throws naming the first missing one,
 * and casts the root.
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

import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class AfterSalesRefundAccountDialogItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GlideImageViewCompat accountIcon;

  @NonNull
  public final AppCompatTextView accountNameTv;

  @NonNull
  public final AppCompatTextView markView;

  @NonNull
  public final AppCompatTextView refundAccountSubTitleTv;

  @NonNull
  public final AppCompatImageView selectStatusIcon;

  private AfterSalesRefundAccountDialogItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull GlideImageViewCompat accountIcon, @NonNull AppCompatTextView accountNameTv,
      @NonNull AppCompatTextView markView, @NonNull AppCompatTextView refundAccountSubTitleTv,
      @NonNull AppCompatImageView selectStatusIcon) {
    this.rootView = rootView;
    this.accountIcon = accountIcon;
    this.accountNameTv = accountNameTv;
    this.markView = markView;
    this.refundAccountSubTitleTv = refundAccountSubTitleTv;
    this.selectStatusIcon = selectStatusIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout params from the XML are not applied until a
   * caller adds the row somewhere.
   */
  @NonNull
  public static AfterSalesRefundAccountDialogItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AfterSalesRefundAccountDialogItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is always inflated unattached, and attaching is left to addView. This way bind
    // receives the row's own root rather than the parent, which the inflater would return if true
    // were passed.
    View root = inflater.inflate(R.layout.after_sales_refund_account_dialog_item_layout, parent, false);
    // addView throws if attachToParent is true but parent is null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AfterSalesRefundAccountDialogItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first absent child, leaving id set to that child
    // for the message below.
    missingId: {
      id = R.id.account_icon;
      GlideImageViewCompat accountIcon = ViewBindings.findChildViewById(rootView, id);
      if (accountIcon == null) {
        break missingId;
      }

      id = R.id.account_name_tv;
      AppCompatTextView accountNameTv = ViewBindings.findChildViewById(rootView, id);
      if (accountNameTv == null) {
        break missingId;
      }

      id = R.id.mark_view;
      AppCompatTextView markView = ViewBindings.findChildViewById(rootView, id);
      if (markView == null) {
        break missingId;
      }

      id = R.id.refund_account_sub_title_tv;
      AppCompatTextView refundAccountSubTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (refundAccountSubTitleTv == null) {
        break missingId;
      }

      id = R.id.select_status_icon;
      AppCompatImageView selectStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectStatusIcon == null) {
        break missingId;
      }

      // The cast runs only after all five children were found. A row whose root is not a
      // ConstraintLayout therefore fails here with a ClassCastException rather than with the
      // missing-view error.
      return new AfterSalesRefundAccountDialogItemLayoutBinding((ConstraintLayout) rootView,
          accountIcon, accountNameTv, markView, refundAccountSubTitleTv, selectStatusIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
