/*
 * Binds the deliverer marker layout used on the order detail map: a ConstraintLayout root holding
 * an anchor image and a bubble image, both Glide image views. The inflate methods pass the
 * inflated root to bind. bind finds both children by id and returns a holder only when both exist;
 * otherwise it throws a NullPointerException naming the missing id.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

import com.ca.jalvabex.customer.R;

/**
 * Built only by bind, so anchorView and ivBubbleView are always set.
 */
public final class OrderDetailMapDelivererMarkerLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GlideImageViewCompat anchorView;

  @NonNull
  public final GlideImageViewCompat ivBubbleView;

  private OrderDetailMapDelivererMarkerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull GlideImageViewCompat anchorView, @NonNull GlideImageViewCompat ivBubbleView) {
    this.rootView = rootView;
    this.anchorView = anchorView;
    this.ivBubbleView = ivBubbleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailMapDelivererMarkerLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDetailMapDelivererMarkerLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflated root comes back rather than the parent; a non-null parent
    // only sets its layout params.
    View root = inflater.inflate(R.layout.order_detail_map_deliverer_marker_layout, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailMapDelivererMarkerLayoutBinding bind(@NonNull View rootView) {
    // id holds the view id looked up last; it is reported if that view is missing.
    int id;
    missingId: {
      // anchor_view is checked before iv_bubble_view, so when both are absent anchor_view is the
      // id reported.
      id = R.id.anchor_view;
      GlideImageViewCompat anchorView = ViewBindings.findChildViewById(rootView, id);
      if (anchorView == null) {
        break missingId;
      }

      id = R.id.iv_bubble_view;
      GlideImageViewCompat ivBubbleView = ViewBindings.findChildViewById(rootView, id);
      if (ivBubbleView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type throws ClassCastException at this
      // cast.
      return new OrderDetailMapDelivererMarkerLayoutBinding((ConstraintLayout) rootView, anchorView,
          ivBubbleView);
    }
    // Turns the failing numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
