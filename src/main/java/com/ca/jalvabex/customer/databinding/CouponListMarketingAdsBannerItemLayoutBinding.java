/*
 * Wraps the coupon_list_marketing_ads_banner_item_layout resource, whose root element is itself a
 * MarketingAdsBannerView. The binding therefore holds only that root and exposes no child fields.
 * inflate inflates the view detached, adds it to the parent when asked, and then passes it to
 * bind, which checks for null and casts.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ca.jalvabex.common.ui.marketingads.MarketingAdsBannerView;

import com.ca.jalvabex.customer.R;

public final class CouponListMarketingAdsBannerItemLayoutBinding implements ViewBinding {
  @NonNull
  private final MarketingAdsBannerView rootView;

  private CouponListMarketingAdsBannerItemLayoutBinding(@NonNull MarketingAdsBannerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MarketingAdsBannerView getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponListMarketingAdsBannerItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponListMarketingAdsBannerItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the result is the banner view itself, and addView then attaches it on
    // request. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.coupon_list_marketing_ads_banner_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponListMarketingAdsBannerItemLayoutBinding bind(@NonNull View rootView) {
    // An explicit null check is needed because there are no child lookups that would fail first on
    // a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view passed in is not a MarketingAdsBannerView.
    return new CouponListMarketingAdsBannerItemLayoutBinding((MarketingAdsBannerView) rootView);
  }
}
