/*
 * Binds the splash layout: a FrameLayout root holding a FrameLayout with id container and a
 * SplashLoadingAdsGroupView. inflate builds the tree from activity_splash_v2_layout and passes it
 * to bind. bind looks up the two children in that order and throws a NullPointerException naming
 * the first id not found. Each final field keeps the view found at bind time.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.splash.view.widget.SplashLoadingAdsGroupView;

public final class ActivitySplashV2LayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Named after the id container, but it is a child FrameLayout, not the root; the root is reached
   * through getRoot.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final SplashLoadingAdsGroupView loadingAdsGroupView;

  private ActivitySplashV2LayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container,
      @NonNull SplashLoadingAdsGroupView loadingAdsGroupView) {
    this.rootView = rootView;
    this.container = container;
    this.loadingAdsGroupView = loadingAdsGroupView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashV2LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashV2LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout root. parent must be non-null when
    // attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_splash_v2_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashV2LayoutBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.loading_ads_group_view;
      // The layout must declare this custom class at loading_ads_group_view, or the assignment
      // fails with ClassCastException.
      SplashLoadingAdsGroupView loadingAdsGroupView = ViewBindings.findChildViewById(rootView, id);
      if (loadingAdsGroupView == null) {
        break missingId;
      }

      // Reached only if both lookups succeeded. The root must be a FrameLayout, or this cast
      // throws ClassCastException.
      return new ActivitySplashV2LayoutBinding((FrameLayout) rootView, container, loadingAdsGroupView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
