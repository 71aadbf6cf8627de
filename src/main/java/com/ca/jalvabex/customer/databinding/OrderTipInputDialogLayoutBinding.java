/*
 * Binds the tip input dialog layout, whose root is a LinearLayout. inflate builds the tree from
 * R.layout.order_tip_input_dialog_layout, and bind finds by id the cancel and confirm texts, a
 * divider, a hint text, the tip EditText and a unit text. Every instance comes from bind. bind
 * returns a binding only when all six views exist and otherwise throws a NullPointerException
 * naming the first missing id.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;

public final class OrderTipInputDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView confirmTv;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView hintTv;

  @NonNull
  public final EditText tipEt;

  @NonNull
  public final TextView unitTv;

  private OrderTipInputDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelTv, @NonNull TextView confirmTv, @NonNull View divider,
      @NonNull TextView hintTv, @NonNull EditText tipEt, @NonNull TextView unitTv) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.confirmTv = confirmTv;
    this.divider = divider;
    this.hintTv = hintTv;
    this.tipEt = tipEt;
    this.unitTv = unitTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Narrowed to LinearLayout, so callers can use LinearLayout methods on the root without a
    // cast.
    return rootView;
  }

  @NonNull
  public static OrderTipInputDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderTipInputDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and attaching is a separate addView call, so
    // the root handed to bind is always the inflated layout root.
    View root = inflater.inflate(R.layout.order_tip_input_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderTipInputDialogLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    // The lookups follow the constructor's field order, and id tracks the one in progress. For
    // example, a missing tip_et ends with id equal to R.id.tip_et after four lookups have passed.
    missingId: {
      id = R.id.cancel_tv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.confirm_tv;
      TextView confirmTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.divider;
      // Typed as plain View, so any view class with this id is accepted, while the typed lookups
      // around it throw ClassCastException on a class mismatch.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.hint_tv;
      TextView hintTv = ViewBindings.findChildViewById(rootView, id);
      if (hintTv == null) {
        break missingId;
      }

      id = R.id.tip_et;
      EditText tipEt = ViewBindings.findChildViewById(rootView, id);
      if (tipEt == null) {
        break missingId;
      }

      id = R.id.unit_tv;
      TextView unitTv = ViewBindings.findChildViewById(rootView, id);
      if (unitTv == null) {
        break missingId;
      }

      return new OrderTipInputDialogLayoutBinding((LinearLayout) rootView, cancelTv, confirmTv,
          divider, hintTv, tipEt, unitTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
