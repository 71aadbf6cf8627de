/*
 * Binds the restaurant_detail_map_bubble_layout layout, a RelativeLayout root holding a nested
 * RelativeLayout and a TextView. Both inflate overloads end in bind. bind finds rl_bubble_address,
 * then tv_bubble_content, among the root's children and builds the binding only when both exist; a
 * missing one raises a NullPointerException with its resource name.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;

public final class RestaurantDetailMapBubbleLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up by ID among the root's children, so it is a separate view from rootView even though
   * both are RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout rlBubbleAddress;

  @NonNull
  public final TextView tvBubbleContent;

  private RestaurantDetailMapBubbleLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlBubbleAddress, @NonNull TextView tvBubbleContent) {
    this.rootView = rootView;
    this.rlBubbleAddress = rlBubbleAddress;
    this.tvBubbleContent = tvBubbleContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantDetailMapBubbleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantDetailMapBubbleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent, as passed by the single-argument inflate, gives a root without parent-derived
    // layout params.
    View root = inflater.inflate(R.layout.restaurant_detail_map_bubble_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantDetailMapBubbleLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rl_bubble_address;
      RelativeLayout rlBubbleAddress = ViewBindings.findChildViewById(rootView, id);
      if (rlBubbleAddress == null) {
        break missingId;
      }

      id = R.id.tv_bubble_content;
      TextView tvBubbleContent = ViewBindings.findChildViewById(rootView, id);
      if (tvBubbleContent == null) {
        break missingId;
      }

      // The cast to RelativeLayout throws ClassCastException if the layout's top view is another
      // class.
      return new RestaurantDetailMapBubbleLayoutBinding((RelativeLayout) rootView, rlBubbleAddress,
          tvBubbleContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
