/*
 * Wraps a layout whose root is a DineInStoreRecommendView and that has no child views to look up.
 * inflate creates the root without attaching it, adds it to parent only when attachToParent is
 * true, and then calls bind. bind checks for null and casts the root.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.restaurantssearch.view.widgets.DineInStoreRecommendView;

public final class NewDineInStoreRecommendItemLayoutBinding implements ViewBinding {
  @NonNull
  private final DineInStoreRecommendView rootView;

  private NewDineInStoreRecommendItemLayoutBinding(@NonNull DineInStoreRecommendView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public DineInStoreRecommendView getRoot() {
    return rootView;
  }

  @NonNull
  public static NewDineInStoreRecommendItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewDineInStoreRecommendItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. Adding to parent happens below, which
    // is why a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.new_dine_in_store_recommend_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewDineInStoreRecommendItemLayoutBinding bind(@NonNull View rootView) {
    // There are no child lookups, so a null root is the only missing-view case bind reports.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException unless the view is a DineInStoreRecommendView.
    return new NewDineInStoreRecommendItemLayoutBinding((DineInStoreRecommendView) rootView);
  }
}
