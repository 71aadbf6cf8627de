/*
 * Wraps a layout whose root is itself a MagicIndicator used as the shipping-type tab. inflate
 * hands the inflated root to bind, which casts it. So rootView and shippingTypeTab refer to the
 * same view.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ca.jalvabex.customer.R;
import com.library.kit.indicator.MagicIndicator;

public final class LayoutMarketShippingTypeBinding implements ViewBinding {
  @NonNull
  private final MagicIndicator rootView;

  @NonNull
  public final MagicIndicator shippingTypeTab;

  private LayoutMarketShippingTypeBinding(@NonNull MagicIndicator rootView,
      @NonNull MagicIndicator shippingTypeTab) {
    this.rootView = rootView;
    this.shippingTypeTab = shippingTypeTab;
  }

  @Override
  @NonNull
  public MagicIndicator getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMarketShippingTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMarketShippingTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView below. The one-argument overload
    // always yields a detached root.
    View root = inflater.inflate(R.layout.layout_market_shipping_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMarketShippingTypeBinding bind(@NonNull View rootView) {
    // The null check is explicit because there is no child lookup whose failure would report a
    // missing id. The cast below rejects any root that is not a MagicIndicator.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    MagicIndicator shippingTypeTab = (MagicIndicator) rootView;
    return new LayoutMarketShippingTypeBinding((MagicIndicator) rootView, shippingTypeTab);
  }
}
