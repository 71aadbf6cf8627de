/*
 * Wraps a layout whose root view is itself a MagicIndicator and gives typed access to it. Both
 * inflate overloads inflate the layout resource and hand the root to bind, which casts it. As a
 * result, rootView and magicIndicatorView are the same object.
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

public final class LayoutMarketHomeMagicIndicaorViewBinding implements ViewBinding {
  @NonNull
  private final MagicIndicator rootView;

  @NonNull
  public final MagicIndicator magicIndicatorView;

  private LayoutMarketHomeMagicIndicaorViewBinding(@NonNull MagicIndicator rootView,
      @NonNull MagicIndicator magicIndicatorView) {
    this.rootView = rootView;
    this.magicIndicatorView = magicIndicatorView;
  }

  @Override
  @NonNull
  public MagicIndicator getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMarketHomeMagicIndicaorViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMarketHomeMagicIndicaorViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false here, so the inflater never attaches the view itself.
    // Attaching is done by addView below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_market_home_magic_indicaor_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMarketHomeMagicIndicaorViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the indicator itself, so no child lookup is needed. A root of any other type
    // fails this cast with ClassCastException.
    MagicIndicator magicIndicatorView = (MagicIndicator) rootView;
    return new LayoutMarketHomeMagicIndicaorViewBinding((MagicIndicator) rootView,
        magicIndicatorView);
  }
}
