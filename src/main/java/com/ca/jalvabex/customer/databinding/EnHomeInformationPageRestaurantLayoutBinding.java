/*
 * Binding for a layout whose root is an EnDineInStoreProductView. inflate creates the tree and
 * hands it to bind, which checks the root for null, casts it and keeps it. getRoot returns that
 * same instance with its own type.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.main.view.adapter_en.view.EnDineInStoreProductView;

/**
 * 首页-Page 店铺
 */
public final class EnHomeInformationPageRestaurantLayoutBinding implements ViewBinding {
  @NonNull
  private final EnDineInStoreProductView rootView;

  private EnHomeInformationPageRestaurantLayoutBinding(@NonNull EnDineInStoreProductView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public EnDineInStoreProductView getRoot() {
    return rootView;
  }

  @NonNull
  public static EnHomeInformationPageRestaurantLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnHomeInformationPageRestaurantLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater apply the root's layout params while still returning the
    // inflated view. addView below then attaches it only when attachToParent is true, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.en_home_information_page_restaurant_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnHomeInformationPageRestaurantLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the view to be an EnDineInStoreProductView; any other class throws
    // ClassCastException.
    return new EnHomeInformationPageRestaurantLayoutBinding((EnDineInStoreProductView) rootView);
  }
}
