/*
 * Binding for a layout rooted at an EnRestaurantNormalView. inflate builds the tree and calls
 * bind, which null-checks and casts the root. getRoot returns that view with its own type, so
 * callers can use its methods directly.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.main.view.adapter_en.view.EnRestaurantNormalView;

public final class EnHomeInformationNormalRestaurantLayoutBinding implements ViewBinding {
  @NonNull
  private final EnRestaurantNormalView rootView;

  private EnHomeInformationNormalRestaurantLayoutBinding(@NonNull EnRestaurantNormalView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public EnRestaurantNormalView getRoot() {
    return rootView;
  }

  @NonNull
  public static EnHomeInformationNormalRestaurantLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, nothing is attached, and the root's layout attributes wait for whichever
    // container later adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnHomeInformationNormalRestaurantLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only, because attach is false here. attachToParent true calls
    // addView and so requires a non-null parent.
    View root = inflater.inflate(R.layout.en_home_information_normal_restaurant_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnHomeInformationNormalRestaurantLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new EnHomeInformationNormalRestaurantLayoutBinding((EnRestaurantNormalView) rootView);
  }
}
