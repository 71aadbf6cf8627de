/*
 * Gives typed access to the single AdapterLinearlayout of the voucher explain card, whose content
 * is inflated straight into a caller-supplied parent. inflate attaches the layout to parent and
 * binds against parent, so getRoot returns that parent. bind throws a NullPointerException naming
 * al_voucher_explain if that view is not found beneath the root.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.adapterview.AdapterLinearlayout;

import com.ca.jalvabex.customer.R;

public final class VoucherDetailViewExplainCardLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AdapterLinearlayout alVoucherExplain;

  private VoucherDetailViewExplainCardLayoutBinding(@NonNull View rootView,
      @NonNull AdapterLinearlayout alVoucherExplain) {
    this.rootView = rootView;
    this.alVoucherExplain = alVoucherExplain;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VoucherDetailViewExplainCardLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Checked by hand because @NonNull is not enforced at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Returns parent with the layout's children added, which is why bind receives parent rather
    // than a new root.
    inflater.inflate(R.layout.voucher_detail_view_explain_card_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static VoucherDetailViewExplainCardLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.al_voucher_explain;
      // A view with this ID that is not an AdapterLinearlayout makes the cast throw
      // ClassCastException.
      AdapterLinearlayout alVoucherExplain = (AdapterLinearlayout) ViewBindings.findChildViewById(rootView, id);
      if (alVoucherExplain == null) {
        break missingId;
      }

      return new VoucherDetailViewExplainCardLayoutBinding(rootView, alVoucherExplain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
