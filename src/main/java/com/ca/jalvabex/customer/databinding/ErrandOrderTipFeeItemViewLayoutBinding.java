/*
 * Binds a layout whose root is itself the only bound view, a text widget from the shared widgets
 * library, so getRoot and tvTipsFee return the same object. Both inflate overloads end in bind,
 * which only checks and casts the root.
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

public final class ErrandOrderTipFeeItemViewLayoutBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView tvTipsFee;

  private ErrandOrderTipFeeItemViewLayoutBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView tvTipsFee) {
    this.rootView = rootView;
    this.tvTipsFee = tvTipsFee;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrandOrderTipFeeItemViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrandOrderTipFeeItemViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, while a non-null parent still supplies
    // layout parameters. Attaching is done by hand below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.errand_order_tip_fee_item_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrandOrderTipFeeItemViewLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with ClassCastException, and no child lookup takes
    // place.
    AppCompatTextView tvTipsFee = (AppCompatTextView) rootView;

    return new ErrandOrderTipFeeItemViewLayoutBinding((AppCompatTextView) rootView, tvTipsFee);
  }
}
