/*
 * Binds the restaurant_detail_map_info_layout layout: a LinearLayout root with a required
 * AppcompatMapBoxView and CusToolBar. inflate creates the tree, optionally adds it to a parent,
 * and hands the root to bind. bind looks up mapView, then toolbar, and returns a binding with
 * both, or throws a NullPointerException naming the first ID not found.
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

import ca.jalvabex.android.widgets.toolbar.CusToolBar;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.map.AppcompatMapBoxView;

public final class RestaurantDetailMapInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only a reference is held; the binding forwards no lifecycle events to this view.
   */
  @NonNull
  public final AppcompatMapBoxView mapView;

  @NonNull
  public final CusToolBar toolbar;

  private RestaurantDetailMapInfoLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppcompatMapBoxView mapView, @NonNull CusToolBar toolbar) {
    this.rootView = rootView;
    this.mapView = mapView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantDetailMapInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantDetailMapInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.restaurant_detail_map_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantDetailMapInfoLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mapView;
      AppcompatMapBoxView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      // Reached only if mapView was found; otherwise id still names mapView in the error.
      id = R.id.toolbar;
      CusToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new RestaurantDetailMapInfoLayoutBinding((LinearLayout) rootView, mapView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
