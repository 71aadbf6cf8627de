/*
 * Wraps the inflated out-title layout, a ConstraintLayout root with one text view, and gives
 * callers typed references to both. Either inflate overload builds the tree and passes it to bind,
 * which looks up the text view by id and then either builds the holder or throws; bind can also be
 * called on its own for a tree inflated elsewhere.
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

public final class VoucherItemVoucherDialogOutTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvOutTitle;

  private VoucherItemVoucherDialogOutTitleLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvOutTitle) {
    this.rootView = rootView;
    this.tvOutTitle = tvOutTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoucherItemVoucherDialogOutTitleLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoucherItemVoucherDialogOutTitleLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false, so parent only supplies layout parameters; attaching is done next
    // with addView, which means attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.voucher_item_voucher_dialog_out_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoucherItemVoucherDialogOutTitleLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this labelled block skips the return and falls through to the throw, with id
    // still holding the id that was not found.
    missingId: {
      id = R.id.tv_out_title;
      AppCompatTextView tvOutTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOutTitle == null) {
        break missingId;
      }

      // The cast expects the layout's root element to be a ConstraintLayout; any other root type
      // fails here with a ClassCastException.
      return new VoucherItemVoucherDialogOutTitleLayoutBinding((ConstraintLayout) rootView,
          tvOutTitle);
    }
    // Only the first view found missing is reported, by its resource name, for example
    // "com.ca.jalvabex.customer:id/tv_out_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
