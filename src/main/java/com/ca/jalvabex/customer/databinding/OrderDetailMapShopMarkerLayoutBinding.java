/*
 * Binds a shop-marker layout: a ConstraintLayout root that must contain one ImageView with the
 * anchor_view id. The inflate overloads inflate the resource and call bind. bind either returns a
 * binding holding both views or throws, naming the missing id.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;

public final class OrderDetailMapShopMarkerLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Always non-null once constructed, because bind reaches the constructor only after this lookup
   * succeeds.
   */
  @NonNull
  public final ImageView anchorView;

  private OrderDetailMapShopMarkerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView anchorView) {
    this.rootView = rootView;
    this.anchorView = anchorView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailMapShopMarkerLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDetailMapShopMarkerLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against parent for layout parameters but not attached. addView attaches
    // it only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.order_detail_map_shop_marker_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailMapShopMarkerLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.anchor_view;
      ImageView anchorView = ViewBindings.findChildViewById(rootView, id);
      if (anchorView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new OrderDetailMapShopMarkerLayoutBinding((ConstraintLayout) rootView, anchorView);
    }
    // Reached only through the break. Because there is one lookup, id is always R.id.anchor_view
    // here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
