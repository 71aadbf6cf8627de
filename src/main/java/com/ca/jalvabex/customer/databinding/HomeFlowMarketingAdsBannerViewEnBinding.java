/*
 * Wraps home_flow_marketing_ads_banner_view_en, a layout whose root is a MarketingAdsBannerView,
 * returned typed by getRoot. The one-argument inflate delegates with null and false. The
 * three-argument inflate inflates detached, attaches to parent only when requested, and calls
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

public final class HomeFlowMarketingAdsBannerViewEnBinding implements ViewBinding {
  @NonNull
  private final MarketingAdsBannerView rootView;

  private HomeFlowMarketingAdsBannerViewEnBinding(@NonNull MarketingAdsBannerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MarketingAdsBannerView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFlowMarketingAdsBannerViewEnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFlowMarketingAdsBannerViewEnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the _en layout resource; the view stays detached here and is added below only if
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.home_flow_marketing_ads_banner_view_en, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFlowMarketingAdsBannerViewEnBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a MarketingAdsBannerView throws ClassCastException.
    return new HomeFlowMarketingAdsBannerViewEnBinding((MarketingAdsBannerView) rootView);
  }
}
