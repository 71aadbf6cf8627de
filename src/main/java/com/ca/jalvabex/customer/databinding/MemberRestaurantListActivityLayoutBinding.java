/*
 * Binds the restaurant-list activity layout: a back image, a title container, a frame layout and a
 * link text, all held with the ConstraintLayout root. inflate builds the tree from the layout
 * resource, optionally attaches it to a parent and passes the root to bind. bind looks the four
 * children up by ID in a fixed order. It returns a binding only when all four exist.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class MemberRestaurantListActivityLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ConstraintLayout landingTitleView;

  /**
   * Exposed only as a FrameLayout; nothing in this class adds children to it or reads its
   * contents.
   */
  @NonNull
  public final FrameLayout restaurantFrameLayout;

  @NonNull
  public final AppCompatTextView tvLink;

  private MemberRestaurantListActivityLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull ConstraintLayout landingTitleView,
      @NonNull FrameLayout restaurantFrameLayout, @NonNull AppCompatTextView tvLink) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.landingTitleView = landingTitleView;
    this.restaurantFrameLayout = restaurantFrameLayout;
    this.tvLink = tvLink;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberRestaurantListActivityLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberRestaurantListActivityLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the parent only supplies layout parameters; attaching happens
    // through addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.member_restaurant_list_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberRestaurantListActivityLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_back;
      // Lookups run in this fixed order, so when several children are missing the error names the
      // earliest one, iv_back ahead of landing_title_view, restaurant_frame_layout and tv_link.
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.landing_title_view;
      ConstraintLayout landingTitleView = ViewBindings.findChildViewById(rootView, id);
      if (landingTitleView == null) {
        break missingId;
      }

      id = R.id.restaurant_frame_layout;
      FrameLayout restaurantFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (restaurantFrameLayout == null) {
        break missingId;
      }

      id = R.id.tv_link;
      AppCompatTextView tvLink = ViewBindings.findChildViewById(rootView, id);
      if (tvLink == null) {
        break missingId;
      }

      // The cast happens only after all four children were found; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new MemberRestaurantListActivityLayoutBinding((ConstraintLayout) rootView, ivBack,
          landingTitleView, restaurantFrameLayout, tvLink);
    }
    // For example, if only tv_link is absent, the first three lookups succeed, id is left at
    // R.id.tv_link, and the message ends in id/tv_link.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
