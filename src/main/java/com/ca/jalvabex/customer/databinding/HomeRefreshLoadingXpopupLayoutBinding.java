/*
 * Binds the home_refresh_loading_xpopup_layout layout, whose root is a LinearLayout holding a
 * GlideImageViewCompat. Only the image needs a lookup. The root view fills both the private root
 * field and the public llHomeRefreshLoadingView field, so those two always refer to the same
 * object.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

import com.ca.jalvabex.customer.R;

public final class HomeRefreshLoadingXpopupLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GlideImageViewCompat ivHomeRefreshLoading;

  @NonNull
  public final LinearLayout llHomeRefreshLoadingView;

  private HomeRefreshLoadingXpopupLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull GlideImageViewCompat ivHomeRefreshLoading,
      @NonNull LinearLayout llHomeRefreshLoadingView) {
    this.rootView = rootView;
    this.ivHomeRefreshLoading = ivHomeRefreshLoading;
    this.llHomeRefreshLoadingView = llHomeRefreshLoadingView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeRefreshLoadingXpopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeRefreshLoadingXpopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the root afterwards keeps parent optional when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.home_refresh_loading_xpopup_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeRefreshLoadingXpopupLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_home_refresh_loading;
      // The single lookup; if it finds nothing, id already holds R.id.iv_home_refresh_loading for
      // the error message below.
      GlideImageViewCompat ivHomeRefreshLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeRefreshLoading == null) {
        break missingId;
      }

      // No search is made for this view: the root itself plays this role, so it is taken by
      // casting rootView, and a root that is not a LinearLayout fails here with
      // ClassCastException.
      LinearLayout llHomeRefreshLoadingView = (LinearLayout) rootView;

      return new HomeRefreshLoadingXpopupLayoutBinding((LinearLayout) rootView,
          ivHomeRefreshLoading, llHomeRefreshLoadingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
