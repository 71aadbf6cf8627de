/*
 * Wraps the order_modify_delivery_address_empty_item_layout layout, whose ConstraintLayout root
 * has no child views bound, so the binding holds only that root. inflate inflates the layout and
 * hands the root to bind, which checks it for null and casts it.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ca.jalvabex.customer.R;

public final class OrderModifyDeliveryAddressEmptyItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private OrderModifyDeliveryAddressEmptyItemLayoutBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderModifyDeliveryAddressEmptyItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderModifyDeliveryAddressEmptyItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root; attaching to
    // parent, when asked, is done by the addView below.
    View root = inflater.inflate(R.layout.order_modify_delivery_address_empty_item_layout, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderModifyDeliveryAddressEmptyItemLayoutBinding bind(@NonNull View rootView) {
    // No child ids are looked up here, so a null root is the only missing-view case; a root that
    // is not a ConstraintLayout fails at the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new OrderModifyDeliveryAddressEmptyItemLayoutBinding((ConstraintLayout) rootView);
  }
}
