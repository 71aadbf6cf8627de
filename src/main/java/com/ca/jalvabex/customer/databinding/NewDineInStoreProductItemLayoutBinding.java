/*
 * Wraps a layout whose root is itself a DineInStoreProductView and that has no looked-up children.
 * Both inflate overloads create the root detached, add it to the parent only when attachToParent
 * is true, and then bind it. bind only checks for null and casts the view.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.restaurantssearch.view.widgets.DineInStoreProductView;

public final class NewDineInStoreProductItemLayoutBinding implements ViewBinding {
  @NonNull
  private final DineInStoreProductView rootView;

  private NewDineInStoreProductItemLayoutBinding(@NonNull DineInStoreProductView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public DineInStoreProductView getRoot() {
    return rootView;
  }

  @NonNull
  public static NewDineInStoreProductItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewDineInStoreProductItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. A true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.new_dine_in_store_product_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewDineInStoreProductItemLayoutBinding bind(@NonNull View rootView) {
    // This is the only validation bind performs, because there are no child IDs to look up.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root view is any type other than
    // DineInStoreProductView.
    return new NewDineInStoreProductItemLayoutBinding((DineInStoreProductView) rootView);
  }
}
