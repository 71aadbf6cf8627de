/*
 * Wraps a layout whose root is itself a marketing ads banner view and exposes it through getRoot,
 * with no child lookups. Callers either inflate it, optionally adding it to a parent, or bind a
 * view that is already inflated.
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

public final class OrderListMarketingAdsBannerItemLayoutBinding implements ViewBinding {
  @NonNull
  private final MarketingAdsBannerView rootView;

  private OrderListMarketingAdsBannerItemLayoutBinding(@NonNull MarketingAdsBannerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MarketingAdsBannerView getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderListMarketingAdsBannerItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the new view gets no parent-generated layout params until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderListMarketingAdsBannerItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new view rather than parent; it is added by hand only
    // when asked, and then parent must not be null because addView is called on it.
    View root = inflater.inflate(R.layout.order_list_marketing_ads_banner_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderListMarketingAdsBannerItemLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the given view is not a MarketingAdsBannerView.
    return new OrderListMarketingAdsBannerItemLayoutBinding((MarketingAdsBannerView) rootView);
  }
}
