/*
 * Binds the order VIP confirmation dialog, whose ConstraintLayout root doubles as the container
 * field, plus a title, a description, two button text views and a gradient background view. Either
 * inflate method builds the tree and hands the root to bind. bind takes the container straight
 * from the root and looks up the other five children in sequence, throwing on the first absent
 * one. Because the root and the container are one object, code may use getRoot() or
 * clVipConfirmContainer interchangeably.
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

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class DialogFragmentOrderVipConfirmLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind assigns the root to this field instead of searching for a child,
   * so it can never be missing.
   */
  @NonNull
  public final ConstraintLayout clVipConfirmContainer;

  @NonNull
  public final AppCompatTextView tvVipConfirmBtnCancel;

  @NonNull
  public final AppCompatTextView tvVipConfirmBtnSave;

  @NonNull
  public final AppCompatTextView tvVipConfirmDesc;

  @NonNull
  public final AppCompatTextView tvVipConfirmTitle;

  @NonNull
  public final View vGradientBg;

  /**
   * Private, so bind is the sole creator, and it passes the root twice, once as rootView and once
   * as the container.
   */
  private DialogFragmentOrderVipConfirmLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clVipConfirmContainer,
      @NonNull AppCompatTextView tvVipConfirmBtnCancel,
      @NonNull AppCompatTextView tvVipConfirmBtnSave, @NonNull AppCompatTextView tvVipConfirmDesc,
      @NonNull AppCompatTextView tvVipConfirmTitle, @NonNull View vGradientBg) {
    this.rootView = rootView;
    this.clVipConfirmContainer = clVipConfirmContainer;
    this.tvVipConfirmBtnCancel = tvVipConfirmBtnCancel;
    this.tvVipConfirmBtnSave = tvVipConfirmBtnSave;
    this.tvVipConfirmDesc = tvVipConfirmDesc;
    this.tvVipConfirmTitle = tvVipConfirmTitle;
    this.vGradientBg = vGradientBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentOrderVipConfirmLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and false, leaving the root detached and without layout params from any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentOrderVipConfirmLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached and then added by hand when requested, so parent must
    // be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_fragment_order_vip_confirm_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentOrderVipConfirmLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before id is set. A root that is not a ConstraintLayout throws
      // ClassCastException here, so no lookup is attempted and the missing-id message is never
      // built.
      ConstraintLayout clVipConfirmContainer = (ConstraintLayout) rootView;

      // Lookups run cancel, save, description, title, then background. The first one that is
      // absent decides which id the exception names.
      id = R.id.tv_vip_confirm_btn_cancel;
      AppCompatTextView tvVipConfirmBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvVipConfirmBtnCancel == null) {
        break missingId;
      }

      id = R.id.tv_vip_confirm_btn_save;
      AppCompatTextView tvVipConfirmBtnSave = ViewBindings.findChildViewById(rootView, id);
      if (tvVipConfirmBtnSave == null) {
        break missingId;
      }

      id = R.id.tv_vip_confirm_desc;
      AppCompatTextView tvVipConfirmDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvVipConfirmDesc == null) {
        break missingId;
      }

      id = R.id.tv_vip_confirm_title;
      AppCompatTextView tvVipConfirmTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVipConfirmTitle == null) {
        break missingId;
      }

      id = R.id.v_gradient_bg;
      View vGradientBg = ViewBindings.findChildViewById(rootView, id);
      if (vGradientBg == null) {
        break missingId;
      }

      // The second cast repeats the first on the same object, so it cannot fail once the one above
      // passed.
      return new DialogFragmentOrderVipConfirmLayoutBinding((ConstraintLayout) rootView,
          clVipConfirmContainer, tvVipConfirmBtnCancel, tvVipConfirmBtnSave, tvVipConfirmDesc,
          tvVipConfirmTitle, vGradientBg);
    }
    // Reached only through a break, so id always holds the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
