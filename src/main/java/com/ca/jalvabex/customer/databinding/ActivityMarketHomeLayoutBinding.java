/*
 * Binds the activity_market_home_layout tree, which holds an error view, a nested content section
 * and a skeleton view under a FrameLayout root. inflate builds the tree and passes the root to
 * bind. bind finds the error view, then the content view, which it hands to
 * MarketRestHomeContentLayoutBinding.bind, then the skeleton view. A missing id makes bind throw a
 * NullPointerException naming it; otherwise all three fields are non-null.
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

public final class ActivityMarketHomeLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MarketRestErrorView errorView;

  /**
   * Holds a binding for the included content section rather than the raw view, so callers reach
   * that section's children through it.
   */
  @NonNull
  public final MarketRestHomeContentLayoutBinding restContentView;

  /**
   * A plain View, so any view type under skeleton_view passes the lookup.
   */
  @NonNull
  public final View skeletonView;

  private ActivityMarketHomeLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull MarketRestErrorView errorView,
      @NonNull MarketRestHomeContentLayoutBinding restContentView, @NonNull View skeletonView) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.restContentView = restContentView;
    this.skeletonView = skeletonView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMarketHomeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMarketHomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true the root is added by hand, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_market_home_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMarketHomeLayoutBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.error_view;
      MarketRestErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.rest_content_view;
      // Only presence is checked here; the typed access to this section comes from the nested
      // binding built next.
      View restContentView = ViewBindings.findChildViewById(rootView, id);
      if (restContentView == null) {
        break missingId;
      }
      // The nested bind runs before the skeleton lookup, so any failure inside the content section
      // surfaces before a missing skeleton_view would.
      MarketRestHomeContentLayoutBinding binding_restContentView = MarketRestHomeContentLayoutBinding.bind(restContentView);

      id = R.id.skeleton_view;
      View skeletonView = ViewBindings.findChildViewById(rootView, id);
      if (skeletonView == null) {
        break missingId;
      }

      // The cast requires a FrameLayout at the top of the layout, otherwise ClassCastException is
      // thrown.
      return new ActivityMarketHomeLayoutBinding((FrameLayout) rootView, errorView,
          binding_restContentView, skeletonView);
    }
    // Names the failing id from this layout, for example id/skeleton_view when the skeleton is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
