/*
 * Binds sharedelivery_category_magic_indicator_view, whose root view is itself a MagicIndicator.
 * The root is exposed twice, through getRoot and the magicIndicatorView field, and both refer to
 * the same object, so either can be used. Inflation follows the usual path: inflate without
 * attaching, add to the parent if asked, then bind.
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

public final class SharedeliveryCategoryMagicIndicatorViewBinding implements ViewBinding {
  @NonNull
  private final MagicIndicator rootView;

  @NonNull
  public final MagicIndicator magicIndicatorView;

  private SharedeliveryCategoryMagicIndicatorViewBinding(@NonNull MagicIndicator rootView,
      @NonNull MagicIndicator magicIndicatorView) {
    this.rootView = rootView;
    this.magicIndicatorView = magicIndicatorView;
  }

  @NonNull
  @Override
  public MagicIndicator getRoot() {
    return rootView;
  }

  @NonNull
  public static SharedeliveryCategoryMagicIndicatorViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SharedeliveryCategoryMagicIndicatorViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so that a parent only lends layout params; adding happens below and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.sharedelivery_category_magic_indicator_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SharedeliveryCategoryMagicIndicatorViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is done; the cast root doubles as the field, and a root of another type
    // throws ClassCastException.
    MagicIndicator magicIndicatorView = (MagicIndicator) rootView;

    return new SharedeliveryCategoryMagicIndicatorViewBinding((MagicIndicator) rootView,
        magicIndicatorView);
  }
}
