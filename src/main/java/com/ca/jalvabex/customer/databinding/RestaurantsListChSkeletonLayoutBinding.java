/*
 * Wraps the root of restaurants_list_ch_skeleton_layout in a binding that exposes no child views,
 * only the root through getRoot.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ca.jalvabex.customer.R;

/**
 * Skeleton page
 */
public final class RestaurantsListChSkeletonLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private RestaurantsListChSkeletonLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantsListChSkeletonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantsListChSkeletonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params for that parent and
    // returns the root itself. The root is added afterwards only when attachToParent is set.
    View root = inflater.inflate(R.layout.restaurants_list_ch_skeleton_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantsListChSkeletonLayoutBinding bind(@NonNull View rootView) {
    // With no child views to look up, the only checks are this null test, which throws with the
    // message rootView, and the cast below, which fails for a root that is not a LinearLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RestaurantsListChSkeletonLayoutBinding((LinearLayout) rootView);
  }
}
