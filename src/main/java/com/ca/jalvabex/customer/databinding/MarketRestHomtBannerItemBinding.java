/*
 * Wraps the market_rest_homt_banner_item layout, whose root is itself a GlideImageView with no
 * children to look up, so binding is only a null check and a cast.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ca.jalvabex.android.widgets.image.GlideImageView;

import com.ca.jalvabex.customer.R;

public final class MarketRestHomtBannerItemBinding implements ViewBinding {
  @NonNull
  private final GlideImageView rootView;

  private MarketRestHomtBannerItemBinding(@NonNull GlideImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public GlideImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketRestHomtBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketRestHomtBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView so that bind gets the layout's own root; a true attachToParent
    // with a null parent throws from addView.
    View root = inflater.inflate(R.layout.market_rest_homt_banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketRestHomtBannerItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    return new MarketRestHomtBannerItemBinding((GlideImageView) rootView);
  }
}
