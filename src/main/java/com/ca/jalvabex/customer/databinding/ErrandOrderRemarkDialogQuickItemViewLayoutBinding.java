/*
 * Binds a layout whose root is itself the quick remark text view, so the binding has no child
 * lookups. Both inflate forms inflate without attaching, optionally add the root to the parent,
 * and pass it to bind. bind checks only for null and casts the root to the common
 * AppCompatTextView type.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class ErrandOrderRemarkDialogQuickItemViewLayoutBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView tvRemarkQuick;

  private ErrandOrderRemarkDialogQuickItemViewLayoutBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView tvRemarkQuick) {
    // rootView and tvRemarkQuick refer to the same object, so either field reaches the one text
    // view.
    this.rootView = rootView;
    this.tvRemarkQuick = tvRemarkQuick;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrandOrderRemarkDialogQuickItemViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrandOrderRemarkDialogQuickItemViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.errand_order_remark_dialog_quick_item_view_layout, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrandOrderRemarkDialogQuickItemViewLayoutBinding bind(@NonNull View rootView) {
    // A null root fails here with the name "rootView" instead of in the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No id lookup is needed because the root is the text view; a root of any other type throws
    // ClassCastException.
    AppCompatTextView tvRemarkQuick = (AppCompatTextView) rootView;

    return new ErrandOrderRemarkDialogQuickItemViewLayoutBinding((AppCompatTextView) rootView,
        tvRemarkQuick);
  }
}
