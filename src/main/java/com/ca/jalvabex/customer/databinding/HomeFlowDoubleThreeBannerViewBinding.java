/*
 * Wraps home_flow_double_three_banner_view, whose root is a DoubleThreeBannerWidget, returned
 * typed by getRoot. The single-argument inflate forwards a null parent and false. The
 * three-argument inflate inflates detached, adds to parent only when attachToParent is true, and
 * passes the view to bind. bind rejects null and casts the root.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.restaurants.view.widgets.DoubleThreeBannerWidget;

public final class HomeFlowDoubleThreeBannerViewBinding implements ViewBinding {
  @NonNull
  private final DoubleThreeBannerWidget rootView;

  private HomeFlowDoubleThreeBannerViewBinding(@NonNull DoubleThreeBannerWidget rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public DoubleThreeBannerWidget getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFlowDoubleThreeBannerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFlowDoubleThreeBannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the new view as the return value; attaching happens below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.home_flow_double_three_banner_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFlowDoubleThreeBannerViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException when the root is some other view type.
    return new HomeFlowDoubleThreeBannerViewBinding((DoubleThreeBannerWidget) rootView);
  }
}
