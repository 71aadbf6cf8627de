/*
 * Binds order_container_fragment_layout, whose root FrameLayout is the only view referenced.
 * inflate creates the tree and bind wraps its root, exposing it both through getRoot and as
 * flOrderListContainer.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ca.jalvabex.customer.R;

public final class OrderContainerFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView; the container is the layout's own root element, so no child lookup is
   * needed.
   */
  @NonNull
  public final FrameLayout flOrderListContainer;

  private OrderContainerFragmentLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flOrderListContainer) {
    this.rootView = rootView;
    this.flOrderListContainer = flOrderListContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderContainerFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderContainerFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_container_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderContainerFragmentLayoutBinding bind(@NonNull View rootView) {
    // The explicit check fails fast with the parameter name, since the cast below would not throw
    // on null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout throws ClassCastException here.
    FrameLayout flOrderListContainer = (FrameLayout) rootView;

    return new OrderContainerFragmentLayoutBinding((FrameLayout) rootView, flOrderListContainer);
  }
}
