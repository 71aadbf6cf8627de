/*
 * Inflates the coupons_package_exhibition_layout resource, whose LinearLayout root is also exposed
 * as llContentLayout, so the binding has no child lookups. Both inflate overloads pass the
 * inflated root to bind. bind rejects null and casts the root to LinearLayout.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ca.jalvabex.customer.R;

public final class CouponsPackageExhibitionLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContentLayout;

  private CouponsPackageExhibitionLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContentLayout) {
    this.rootView = rootView;
    this.llContentLayout = llContentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponsPackageExhibitionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponsPackageExhibitionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the root itself is returned. Attaching through addView requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.coupons_package_exhibition_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponsPackageExhibitionLayoutBinding bind(@NonNull View rootView) {
    // An explicit null check is needed because no child lookup runs that would catch a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    LinearLayout llContentLayout = (LinearLayout) rootView;

    // Both constructor arguments are the same object, so llContentLayout and getRoot() refer to
    // one view.
    return new CouponsPackageExhibitionLayoutBinding((LinearLayout) rootView, llContentLayout);
  }
}
