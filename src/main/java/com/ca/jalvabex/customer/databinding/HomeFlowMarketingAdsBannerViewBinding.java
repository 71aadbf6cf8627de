/*
 * Wraps home_flow_marketing_ads_banner_view, whose root is a MarketingAdsBannerView, returned
 * typed from getRoot. The short inflate supplies a null parent and false. The full inflate
 * inflates detached, adds the view to parent only on request, and passes it to bind, which checks
 * for null and casts.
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

public final class HomeFlowMarketingAdsBannerViewBinding implements ViewBinding {
  @NonNull
  private final MarketingAdsBannerView rootView;

  private HomeFlowMarketingAdsBannerViewBinding(@NonNull MarketingAdsBannerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MarketingAdsBannerView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFlowMarketingAdsBannerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFlowMarketingAdsBannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned view is the layout root, not parent; attaching afterwards needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.home_flow_marketing_ads_banner_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFlowMarketingAdsBannerViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException unless the root is a MarketingAdsBannerView.
    return new HomeFlowMarketingAdsBannerViewBinding((MarketingAdsBannerView) rootView);
  }
}
