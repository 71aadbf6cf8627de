/*
 * Gives typed access to the title and description text views of
 * R.layout.voucher_detail_item_explain_layout. Either inflate method creates the layout and passes
 * its root to bind. bind looks up both children by ID and throws a NullPointerException naming the
 * first one it cannot find.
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

public final class VoucherDetailItemExplainLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvVoucherExplainDesc;

  @NonNull
  public final AppCompatTextView tvVoucherExplainTitle;

  private VoucherDetailItemExplainLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvVoucherExplainDesc,
      @NonNull AppCompatTextView tvVoucherExplainTitle) {
    this.rootView = rootView;
    this.tvVoucherExplainDesc = tvVoucherExplainDesc;
    this.tvVoucherExplainTitle = tvVoucherExplainTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoucherDetailItemExplainLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoucherDetailItemExplainLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout's own root and bind searches beneath
    // it. With attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.voucher_detail_item_explain_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoucherDetailItemExplainLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The description is looked up before the title. If both are missing, the error names
    // tv_voucher_explain_desc, because that is the value id holds when the block is left.
    missingId: {
      id = R.id.tv_voucher_explain_desc;
      AppCompatTextView tvVoucherExplainDesc = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherExplainDesc == null) {
        break missingId;
      }

      id = R.id.tv_voucher_explain_title;
      AppCompatTextView tvVoucherExplainTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherExplainTitle == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; any other root type makes this cast throw
      // ClassCastException.
      return new VoucherDetailItemExplainLayoutBinding((LinearLayout) rootView,
          tvVoucherExplainDesc, tvVoucherExplainTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
