/*
 * Binds a full map screen layout whose root is a LinearLayout containing a map view and a toolbar.
 * Unlike the card bindings, inflate here creates a standalone root, optionally adds it to a
 * parent, and binds that new root. getRoot therefore returns the LinearLayout itself.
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

public final class OrderCreatePickUpMapInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppcompatMapBoxView mapView;

  @NonNull
  public final CusToolBar toolbar;

  private OrderCreatePickUpMapInfoLayoutBinding(@NonNull LinearLayout rootView,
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
  public static OrderCreatePickUpMapInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container until a
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderCreatePickUpMapInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while a non-null parent still supplies
    // layout parameters. Attachment happens through addView below, and only when requested.
    View root = inflater.inflate(R.layout.order_create_pick_up_map_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderCreatePickUpMapInfoLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mapView;
      AppcompatMapBoxView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CusToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout. bind on any other root type throws
      // ClassCastException after both children are found.
      return new OrderCreatePickUpMapInfoLayoutBinding((LinearLayout) rootView, mapView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
