/*
 * Binds a layout that is inflated straight into a caller's parent rather than under a root of its
 * own, and exposes its MagicIndicator and its more-category image. inflate adds the content to
 * parent and then binds parent. So getRoot returns that parent, and bind looks up both ids beneath
 * it.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.library.kit.indicator.MagicIndicator;

public final class LayoutMarketMagicIndicaorViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MagicIndicator magicIndicatorView;

  @NonNull
  public final AppCompatImageView moreCategoryView;

  private LayoutMarketMagicIndicaorViewBinding(@NonNull View rootView,
      @NonNull MagicIndicator magicIndicatorView, @NonNull AppCompatImageView moreCategoryView) {
    this.rootView = rootView;
    this.magicIndicatorView = magicIndicatorView;
    this.moreCategoryView = moreCategoryView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMarketMagicIndicaorViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // There is no parentless overload, because the content is added directly into parent. A null
    // parent is therefore rejected before inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, inflate attaches the inflated content to parent, so
    // no addView is needed.
    inflater.inflate(R.layout.layout_market_magic_indicaor_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutMarketMagicIndicaorViewBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the one that was not found.
    int id;
    // Lookups run in order and stop at the first miss. If magic_indicator_view is absent, id still
    // names it and more_category_view is never searched.
    missingId: {
      id = R.id.magic_indicator_view;
      MagicIndicator magicIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicatorView == null) {
        break missingId;
      }

      id = R.id.more_category_view;
      AppCompatImageView moreCategoryView = ViewBindings.findChildViewById(rootView, id);
      if (moreCategoryView == null) {
        break missingId;
      }

      return new LayoutMarketMagicIndicaorViewBinding(rootView, magicIndicatorView,
          moreCategoryView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
