/*
 * Wraps home_flow_local_life_item_view, whose root is a RecommendLocalLifePostView, returned typed
 * from getRoot. The parentless inflate calls the full overload with null and false. The full
 * overload inflates detached, optionally adds the view to parent, and lets bind check for null and
 * cast.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.p_main.home.ch.adapter.widgets.card.RecommendLocalLifePostView;

public final class HomeFlowLocalLifeItemViewBinding implements ViewBinding {
  @NonNull
  private final RecommendLocalLifePostView rootView;

  private HomeFlowLocalLifeItemViewBinding(@NonNull RecommendLocalLifePostView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RecommendLocalLifePostView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFlowLocalLifeItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFlowLocalLifeItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the layout's own root comes back; with attachToParent true the parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.home_flow_local_life_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFlowLocalLifeItemViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of a different class throws ClassCastException here.
    return new HomeFlowLocalLifeItemViewBinding((RecommendLocalLifePostView) rootView);
  }
}
