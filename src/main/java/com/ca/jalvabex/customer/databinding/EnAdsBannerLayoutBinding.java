/*
 * Binds a layout whose root is itself an EnAdsBannerView, so the holder only wraps that root.
 * inflate inflates the layout and passes the root to bind, which null-checks and casts it.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.main.view.adapter_en.view.EnAdsBannerView;

public final class EnAdsBannerLayoutBinding implements ViewBinding {
  @NonNull
  private final EnAdsBannerView rootView;

  private EnAdsBannerLayoutBinding(@NonNull EnAdsBannerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public EnAdsBannerView getRoot() {
    return rootView;
  }

  @NonNull
  public static EnAdsBannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnAdsBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added to parent only when attachToParent is true, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.en_ads_banner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnAdsBannerLayoutBinding bind(@NonNull View rootView) {
    // There are no child lookups, so this check and the cast below are all bind validates. A root
    // of another type throws ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new EnAdsBannerLayoutBinding((EnAdsBannerView) rootView);
  }
}
