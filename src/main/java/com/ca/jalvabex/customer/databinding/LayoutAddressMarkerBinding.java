/*
 * Binds the address marker layout, a RelativeLayout root holding an ImageView, a nested
 * RelativeLayout and a TextView. Both inflate overloads route to bind, which searches the root for
 * the three ids in order and stores the views in final public fields for callers to read. bind can
 * also be called directly on a root inflated elsewhere. If any view is missing, no binding is
 * created and a NullPointerException names the absent id.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;

public final class LayoutAddressMarkerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivMarkerAddress;

  @NonNull
  public final RelativeLayout rlBubbleAddress;

  @NonNull
  public final TextView tvBubbleContent;

  private LayoutAddressMarkerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivMarkerAddress, @NonNull RelativeLayout rlBubbleAddress,
      @NonNull TextView tvBubbleContent) {
    this.rootView = rootView;
    this.ivMarkerAddress = ivMarkerAddress;
    this.rlBubbleAddress = rlBubbleAddress;
    this.tvBubbleContent = tvBubbleContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddressMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddressMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root. When requested, the
    // next step adds the root to the parent before binding.
    View root = inflater.inflate(R.layout.layout_address_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAddressMarkerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_marker_address;
      ImageView ivMarkerAddress = ViewBindings.findChildViewById(rootView, id);
      if (ivMarkerAddress == null) {
        break missingId;
      }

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

      // The root is cast to RelativeLayout without a check, so binding a view of another type ends
      // in a ClassCastException here, after all three lookups have succeeded.
      return new LayoutAddressMarkerBinding((RelativeLayout) rootView, ivMarkerAddress,
          rlBubbleAddress, tvBubbleContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
