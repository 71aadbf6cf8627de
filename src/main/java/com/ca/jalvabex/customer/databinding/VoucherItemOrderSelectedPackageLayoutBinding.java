/*
 * Binds a layout whose whole content is a single RecyclerView, with no named children. Inflate
 * builds R.layout.voucher_item_order_selected_package_layout and passes its root to bind, which
 * only casts it. Callers reach the list through getRoot.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ca.jalvabex.customer.R;

/**
 * Has no child fields. The RecyclerView root is the only view it exposes.
 */
public final class VoucherItemOrderSelectedPackageLayoutBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  private VoucherItemOrderSelectedPackageLayoutBinding(@NonNull RecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static VoucherItemOrderSelectedPackageLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoucherItemOrderSelectedPackageLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams for the RecyclerView root. Attaching happens only through
    // the addView call below.
    View root = inflater.inflate(R.layout.voucher_item_order_selected_package_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoucherItemOrderSelectedPackageLayoutBinding bind(@NonNull View rootView) {
    // Because no child ids are checked, this null check is the only validation. A null rootView
    // throws a NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a RecyclerView. Any other view type throws a ClassCastException.
    return new VoucherItemOrderSelectedPackageLayoutBinding((RecyclerView) rootView);
  }
}
