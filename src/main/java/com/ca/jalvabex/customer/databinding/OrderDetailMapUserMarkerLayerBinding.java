/*
 * Binds a user-marker layout whose ConstraintLayout root must hold two children: an image view
 * with anchor_view and a GlideImageViewCompat with user_icon_iv. Either inflate overload inflates
 * the resource and passes the root to bind. bind looks the two up in that order and builds the
 * binding only when both are found.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

import com.ca.jalvabex.customer.R;

public final class OrderDetailMapUserMarkerLayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The shop-marker binding uses the same R.id.anchor_view, typed there as ImageView. Each binding
   * searches only beneath its own root, so the two do not clash.
   */
  @NonNull
  public final AppCompatImageView anchorView;

  @NonNull
  public final GlideImageViewCompat userIconIv;

  private OrderDetailMapUserMarkerLayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView anchorView, @NonNull GlideImageViewCompat userIconIv) {
    this.rootView = rootView;
    this.anchorView = anchorView;
    this.userIconIv = userIconIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailMapUserMarkerLayerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDetailMapUserMarkerLayerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout parameters only. Attaching happens below when requested and then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.order_detail_map_user_marker_layer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailMapUserMarkerLayerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.anchor_view;
      AppCompatImageView anchorView = ViewBindings.findChildViewById(rootView, id);
      if (anchorView == null) {
        break missingId;
      }

      // Looked up second, so if both children are missing the error names anchor_view rather than
      // user_icon_iv.
      id = R.id.user_icon_iv;
      GlideImageViewCompat userIconIv = ViewBindings.findChildViewById(rootView, id);
      if (userIconIv == null) {
        break missingId;
      }

      return new OrderDetailMapUserMarkerLayerBinding((ConstraintLayout) rootView, anchorView,
          userIconIv);
    }
    // id names whichever of the two lookups broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
