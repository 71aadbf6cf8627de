/*
 * Wraps an inflated order_evaluate_marketing_ads_banner_item_layout whose root is itself a
 * MarketingAdsBannerView, so the binding holds no child references and getRoot returns that banner
 * view already typed. Both inflate overloads funnel into bind, which only null-checks and casts
 * the root.
 */
package ca.jalvabex.android.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ca.jalvabex.android.order.R;
import ca.jalvabex.common.ui.marketingads.MarketingAdsBannerView;

public final class OrderEvaluateMarketingAdsBannerItemLayoutBinding implements ViewBinding {
  @NonNull
  private final MarketingAdsBannerView rootView;

  private OrderEvaluateMarketingAdsBannerItemLayoutBinding(
      @NonNull MarketingAdsBannerView rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public MarketingAdsBannerView getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderEvaluateMarketingAdsBannerItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderEvaluateMarketingAdsBannerItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets parent supply layout params, and adding the
    // view by hand keeps root as the inflated view rather than the parent. When attachToParent is
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.order_evaluate_marketing_ads_banner_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderEvaluateMarketingAdsBannerItemLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new OrderEvaluateMarketingAdsBannerItemLayoutBinding((MarketingAdsBannerView) rootView);
  }
}
