/*
 * Binding for a layout rooted at an EnDoubleThreeBannerView. Both inflate overloads call bind,
 * which checks the root for null, casts it and stores it. getRoot returns the stored view with its
 * own type.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.main.view.adapter_en.view.EnDoubleThreeBannerView;

public final class EnHomeInformationDoubleThreeBannerLayoutBinding implements ViewBinding {
  @NonNull
  private final EnDoubleThreeBannerView rootView;

  private EnHomeInformationDoubleThreeBannerLayoutBinding(@NonNull EnDoubleThreeBannerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public EnDoubleThreeBannerView getRoot() {
    return rootView;
  }

  @NonNull
  public static EnHomeInformationDoubleThreeBannerLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnHomeInformationDoubleThreeBannerLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can derive layout params from it. The view is added to
    // parent by addView below, and only when attachToParent is true, which needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.en_home_information_double_three_banner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnHomeInformationDoubleThreeBannerLayoutBinding bind(@NonNull View rootView) {
    // This explicit check fails with a NullPointerException naming rootView before the cast is
    // tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new EnHomeInformationDoubleThreeBannerLayoutBinding((EnDoubleThreeBannerView) rootView);
  }
}
