/*
 * Binds the pin-code dialog layout: the root LinearLayout, reused as contentLayout, plus a
 * pin-code row and four text views found by ID. inflate builds the tree from the layout resource
 * and hands its root to bind, which fills every field or throws, so no instance carries a null
 * view.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class ActivityOrderPaySuccessPinCodeDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView confirmTv;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout pinCodeLayout;

  @NonNull
  public final AppCompatTextView pinCodeTv;

  @NonNull
  public final AppCompatTextView titleTv;

  @NonNull
  public final AppCompatTextView tvAdditionalRemarks;

  private ActivityOrderPaySuccessPinCodeDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView confirmTv, @NonNull LinearLayout contentLayout,
      @NonNull LinearLayout pinCodeLayout, @NonNull AppCompatTextView pinCodeTv,
      @NonNull AppCompatTextView titleTv, @NonNull AppCompatTextView tvAdditionalRemarks) {
    this.rootView = rootView;
    this.confirmTv = confirmTv;
    this.contentLayout = contentLayout;
    this.pinCodeLayout = pinCodeLayout;
    this.pinCodeTv = pinCodeTv;
    this.titleTv = titleTv;
    this.tvAdditionalRemarks = tvAdditionalRemarks;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderPaySuccessPinCodeDialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderPaySuccessPinCodeDialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that root is the layout's own top view. When attachToParent is
    // true, it is added to parent by hand, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_order_pay_success_pin_code_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderPaySuccessPinCodeDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run confirm_tv, pin_code_layout, pin_code_tv, title_tv, tv_additional_remarks. The
    // first null exits with id still set to that entry.
    missingId: {
      id = R.id.confirm_tv;
      AppCompatTextView confirmTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmTv == null) {
        break missingId;
      }

      // contentLayout is the root cast to LinearLayout, not a lookup, so it equals getRoot(). The
      // cast sits after the confirm_tv check: a missing confirm_tv is reported as a missing ID
      // even if the root has the wrong type, while otherwise a wrong root type throws
      // ClassCastException here.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.pin_code_layout;
      // pin_code_layout and pin_code_tv are each searched from the root; nothing here checks that
      // the text view sits inside that row.
      LinearLayout pinCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (pinCodeLayout == null) {
        break missingId;
      }

      id = R.id.pin_code_tv;
      AppCompatTextView pinCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (pinCodeTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tv_additional_remarks;
      AppCompatTextView tvAdditionalRemarks = ViewBindings.findChildViewById(rootView, id);
      if (tvAdditionalRemarks == null) {
        break missingId;
      }

      return new ActivityOrderPaySuccessPinCodeDialogLayoutBinding((LinearLayout) rootView,
          confirmTv, contentLayout, pinCodeLayout, pinCodeTv, titleTv, tvAdditionalRemarks);
    }
    // Names the first missing entry. For example, a layout lacking title_tv while the earlier
    // entries exist yields a name ending in id/title_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
