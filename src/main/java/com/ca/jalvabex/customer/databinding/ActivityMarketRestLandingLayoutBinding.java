/*
 * Wraps the inflated activity_market_rest_landing_layout so callers get typed references to its
 * error view, landing content and skeleton view. Both inflate overloads end in bind, which looks
 * each required child up by id in a fixed order. It then either builds the binding or throws on
 * the first id it cannot find. The root must be a FrameLayout, since bind casts it.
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
import com.ca.jalvabex.customer.app.market.home.widgets.MarketRestErrorView;

public final class ActivityMarketRestLandingLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MarketRestErrorView errorView;

  @NonNull
  public final MarketRestLandingContentLayoutBinding landingContentView;

  @NonNull
  public final View skeletonView;

  private ActivityMarketRestLandingLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull MarketRestErrorView errorView,
      @NonNull MarketRestLandingContentLayoutBinding landingContentView,
      @NonNull View skeletonView) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.landingContentView = landingContentView;
    this.skeletonView = skeletonView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMarketRestLandingLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflating without a parent gives the root no layout params from a container and leaves it
    // detached, so the caller adds getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMarketRestLandingLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout params for the root, and
    // attaching is done by hand below. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_market_rest_landing_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMarketRestLandingLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.error_view;
      MarketRestErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.landing_content_view;
      View landingContentView = ViewBindings.findChildViewById(rootView, id);
      if (landingContentView == null) {
        break missingId;
      }
      // The included layout is wrapped in its own binding, so landingContentView exposes that
      // layout's views rather than a bare View.
      MarketRestLandingContentLayoutBinding binding_landingContentView = MarketRestLandingContentLayoutBinding.bind(landingContentView);

      id = R.id.skeleton_view;
      View skeletonView = ViewBindings.findChildViewById(rootView, id);
      if (skeletonView == null) {
        break missingId;
      }

      return new ActivityMarketRestLandingLayoutBinding((FrameLayout) rootView, errorView,
          binding_landingContentView, skeletonView);
    }
    // Reached only through a break, so id names the first lookup that failed; a missing error
    // view, for example, gives a message ending in :id/error_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
