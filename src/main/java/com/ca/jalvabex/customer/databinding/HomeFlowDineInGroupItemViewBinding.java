/*
 * Wraps the dine-in group item layout, whose root view is a DineInGroupItemView, and returns it
 * typed from getRoot. inflate without a parent forwards null and false to the full overload. The
 * full overload inflates detached, attaches only on request, then calls bind. bind checks for null
 * and casts.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.p_main.home.ch.adapter.widgets.card.DineInGroupItemView;

public final class HomeFlowDineInGroupItemViewBinding implements ViewBinding {
  @NonNull
  private final DineInGroupItemView rootView;

  private HomeFlowDineInGroupItemViewBinding(@NonNull DineInGroupItemView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public DineInGroupItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFlowDineInGroupItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFlowDineInGroupItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added by hand, so with attachToParent true a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.home_flow_dine_in_group_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFlowDineInGroupItemViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException here.
    return new HomeFlowDineInGroupItemViewBinding((DineInGroupItemView) rootView);
  }
}
