/*
 * Gives typed access to the eight views of order_return_account_activity_layout, among them a
 * CusToolBar and several AppCompatTextView fields from the common widgets package. inflate builds
 * the view tree and hands its root to bind, which finds each view by id and fills the binding
 * through the private constructor. The root must be a ConstraintLayout, and any absent id makes
 * bind throw rather than return.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.toolbar.CusToolBar;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class OrderReturnAccountActivityLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView confirmButton;

  @NonNull
  public final LinearLayoutCompat contentLayout;

  @NonNull
  public final AppCompatTextView refundAccountDescTv;

  @NonNull
  public final AppCompatTextView refundAccountLabel;

  @NonNull
  public final AppCompatTextView refundAccountTv;

  @NonNull
  public final AppCompatTextView refundAmountLabel;

  @NonNull
  public final AppCompatTextView refundAmountTv;

  @NonNull
  public final CusToolBar toolbar;

  /**
   * Private, so bind's null checks are the only path by which these fields get set.
   */
  private OrderReturnAccountActivityLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView confirmButton, @NonNull LinearLayoutCompat contentLayout,
      @NonNull AppCompatTextView refundAccountDescTv,
      @NonNull AppCompatTextView refundAccountLabel,
      @NonNull AppCompatTextView refundAccountTv, @NonNull AppCompatTextView refundAmountLabel,
      @NonNull AppCompatTextView refundAmountTv, @NonNull CusToolBar toolbar) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.contentLayout = contentLayout;
    this.refundAccountDescTv = refundAccountDescTv;
    this.refundAccountLabel = refundAccountLabel;
    this.refundAccountTv = refundAccountTv;
    this.refundAmountLabel = refundAmountLabel;
    this.refundAmountTv = refundAmountTv;
    this.toolbar = toolbar;
  }

  /**
   * Gives back the root exactly as it was passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderReturnAccountActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderReturnAccountActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the layout root; parent only shapes that
    // root's layout params.
    View root = inflater.inflate(R.layout.order_return_account_activity_layout, parent, false);
    // When true, parent must be a non-null ViewGroup; attaching happens before bind checks any id.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a root inflated elsewhere, as long as it is a ConstraintLayout holding all
   * eight ids.
   */
  @NonNull
  public static OrderReturnAccountActivityLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return and leads to the exception, with id holding the
    // first id not found.
    missingId: {
      id = R.id.confirm_button;
      AppCompatTextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayoutCompat contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.refund_account_desc_tv;
      AppCompatTextView refundAccountDescTv = ViewBindings.findChildViewById(rootView, id);
      if (refundAccountDescTv == null) {
        break missingId;
      }

      id = R.id.refund_account_label;
      AppCompatTextView refundAccountLabel = ViewBindings.findChildViewById(rootView, id);
      if (refundAccountLabel == null) {
        break missingId;
      }

      id = R.id.refund_account_tv;
      AppCompatTextView refundAccountTv = ViewBindings.findChildViewById(rootView, id);
      if (refundAccountTv == null) {
        break missingId;
      }

      id = R.id.refund_amount_label;
      AppCompatTextView refundAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (refundAmountLabel == null) {
        break missingId;
      }

      id = R.id.refund_amount_tv;
      AppCompatTextView refundAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (refundAmountTv == null) {
        break missingId;
      }

      // toolbar is checked last, so a layout lacking both content_layout and toolbar is reported
      // as missing content_layout.
      id = R.id.toolbar;
      CusToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Six arguments share the AppCompatTextView type, and their order must follow the
      // constructor's parameter list, which the compiler will not check.
      return new OrderReturnAccountActivityLayoutBinding((ConstraintLayout) rootView, confirmButton,
          contentLayout, refundAccountDescTv, refundAccountLabel, refundAccountTv,
          refundAmountLabel, refundAmountTv, toolbar);
    }
    // The message uses the package:type/entry name, for example one ending in id/toolbar when the
    // toolbar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
