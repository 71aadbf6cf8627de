/*
 * Binds a layout whose root is itself a DineInStoreProductWidget, so the holder only wraps the
 * root and has no child fields. inflate inflates the layout and passes its root to bind, which
 * checks the root and casts it.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.restaurants.view.widgets.DineInStoreProductWidget;

public final class DineInStoreProductResultListLayoutBinding implements ViewBinding {
  @NonNull
  private final DineInStoreProductWidget rootView;

  private DineInStoreProductResultListLayoutBinding(@NonNull DineInStoreProductWidget rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public DineInStoreProductWidget getRoot() {
    return rootView;
  }

  @NonNull
  public static DineInStoreProductResultListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DineInStoreProductResultListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added to parent only when attachToParent is true, which then requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.dine_in_store_product_result_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DineInStoreProductResultListLayoutBinding bind(@NonNull View rootView) {
    // With no children to look up, this null check and the cast below are the only validation. The
    // cast throws ClassCastException if the root is not a DineInStoreProductWidget.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DineInStoreProductResultListLayoutBinding((DineInStoreProductWidget) rootView);
  }
}
