/*
 * Wraps a layout whose root is itself an EnDineInStoreProductPageView and which exposes no child
 * views, so the binding carries only that root. inflate builds
 * R.layout.en_dine_in_store_product_page_item_layout and attaches it to the parent only when
 * asked. It then hands the root to bind, which rejects null and casts it.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.main.view.adapter_en.view.EnDineInStoreProductPageView;

public final class EnDineInStoreProductPageItemLayoutBinding implements ViewBinding {
  @NonNull
  private final EnDineInStoreProductPageView rootView;

  private EnDineInStoreProductPageItemLayoutBinding(@NonNull EnDineInStoreProductPageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public EnDineInStoreProductPageView getRoot() {
    return rootView;
  }

  @NonNull
  public static EnDineInStoreProductPageItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached, so the caller attaches getRoot later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnDineInStoreProductPageItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.en_dine_in_store_product_page_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnDineInStoreProductPageItemLayoutBinding bind(@NonNull View rootView) {
    // Checked explicitly because casting null would succeed and leave getRoot returning null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any other root class fails here with ClassCastException.
    return new EnDineInStoreProductPageItemLayoutBinding((EnDineInStoreProductPageView) rootView);
  }
}
