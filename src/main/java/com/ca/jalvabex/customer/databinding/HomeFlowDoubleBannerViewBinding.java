/*
 * Wraps home_flow_double_banner_view, whose root is a DoubleBannerWidget, and exposes it through a
 * typed getRoot. The short inflate passes a null parent and false to the full overload. The full
 * overload inflates without attaching, adds the view to parent only when asked, and calls bind to
 * cast and store the root.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.restaurants.view.widgets.DoubleBannerWidget;

public final class HomeFlowDoubleBannerViewBinding implements ViewBinding {
  @NonNull
  private final DoubleBannerWidget rootView;

  private HomeFlowDoubleBannerViewBinding(@NonNull DoubleBannerWidget rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public DoubleBannerWidget getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFlowDoubleBannerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFlowDoubleBannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout's root is returned, not the parent; attachToParent true with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.home_flow_double_banner_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFlowDoubleBannerViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a DoubleBannerWidget.
    return new HomeFlowDoubleBannerViewBinding((DoubleBannerWidget) rootView);
  }
}
