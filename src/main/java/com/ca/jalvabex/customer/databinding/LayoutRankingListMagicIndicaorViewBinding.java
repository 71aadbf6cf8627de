/*
 * Wraps a layout whose only view is its root, a MagicIndicator, and offers the same inflate and
 * bind entry points as the other bindings.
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

public final class LayoutRankingListMagicIndicaorViewBinding implements ViewBinding {
  @NonNull
  private final MagicIndicator rootView;

  @NonNull
  public final MagicIndicator magicIndicatorView;

  private LayoutRankingListMagicIndicaorViewBinding(@NonNull MagicIndicator rootView,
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
  public static LayoutRankingListMagicIndicaorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRankingListMagicIndicaorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the indicator itself is returned; attaching with attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_ranking_list_magic_indicaor_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRankingListMagicIndicaorViewBinding bind(@NonNull View rootView) {
    // Without this check null would pass through the cast below into both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed; a root of any other type throws ClassCastException.
    MagicIndicator magicIndicatorView = (MagicIndicator) rootView;

    return new LayoutRankingListMagicIndicaorViewBinding((MagicIndicator) rootView, magicIndicatorView);
  }
}
