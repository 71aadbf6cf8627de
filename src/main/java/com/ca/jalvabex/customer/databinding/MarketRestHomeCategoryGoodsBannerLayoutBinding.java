/*
 * Binds market_rest_home_category_goods_banner_layout, whose root view is itself a BGABanner. The
 * binding therefore holds one object twice, as the root and as categoryBanner. Both inflate
 * overloads pass the inflated root to bind, which only casts it.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ca.jalvabex.android.widgets.bgabanner.BGABanner;

import com.ca.jalvabex.customer.R;

public final class MarketRestHomeCategoryGoodsBannerLayoutBinding implements ViewBinding {
  @NonNull
  private final BGABanner rootView;

  @NonNull
  public final BGABanner categoryBanner;

  private MarketRestHomeCategoryGoodsBannerLayoutBinding(@NonNull BGABanner rootView,
      @NonNull BGABanner categoryBanner) {
    this.rootView = rootView;
    this.categoryBanner = categoryBanner;
  }

  @Override
  @NonNull
  public BGABanner getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketRestHomeCategoryGoodsBannerLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketRestHomeCategoryGoodsBannerLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.market_rest_home_category_goods_banner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketRestHomeCategoryGoodsBannerLayoutBinding bind(@NonNull View rootView) {
    // No child lookup happens here, so a null root is rejected up front with the message rootView
    // instead of failing at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a BGABanner, or this cast throws ClassCastException. categoryBanner and
    // getRoot return the same instance.
    BGABanner categoryBanner = (BGABanner) rootView;

    return new MarketRestHomeCategoryGoodsBannerLayoutBinding((BGABanner) rootView,
        categoryBanner);
  }
}
