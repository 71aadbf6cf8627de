/*
 * Wraps an inflated marker-bubble layout and exposes ten required child views, found under a
 * ConstraintLayout root, as final fields. Callers either use an inflate overload, which inflates
 * the layout resource and hands the root to bind, or call bind directly on a view they already
 * hold. bind looks each child up by id and builds the binding only when every lookup succeeds, so
 * a returned binding never has an empty field. The object only holds references into one view
 * tree, so it is valid only as long as that tree is.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class OrderDetailMapMarkerBubbleLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind obtains it by casting the view it was given, so it is the same
   * object the children were found under.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView arrowIcon;

  @NonNull
  public final LinearLayout bubbleLayout;

  @NonNull
  public final ConstraintLayout clOrderUpdate;

  @NonNull
  public final Group groupOrderUpdateTime;

  @NonNull
  public final AppCompatImageView ivOrderUpdatePrompt;

  @NonNull
  public final AppCompatTextView markerPromptTv;

  @NonNull
  public final AppCompatTextView restaurantStatusDescTv;

  @NonNull
  public final AppCompatTextView restaurantStatusTv;

  @NonNull
  public final GlideImageViewCompat rulesIconIv;

  @NonNull
  public final AppCompatTextView tvOrderUpdateTime;

  /**
   * Private, so instances are created only by bind, after all ten lookups have succeeded.
   */
  private OrderDetailMapMarkerBubbleLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView arrowIcon, @NonNull LinearLayout bubbleLayout,
      @NonNull ConstraintLayout clOrderUpdate, @NonNull Group groupOrderUpdateTime,
      @NonNull AppCompatImageView ivOrderUpdatePrompt, @NonNull AppCompatTextView markerPromptTv,
      @NonNull AppCompatTextView restaurantStatusDescTv,
      @NonNull AppCompatTextView restaurantStatusTv, @NonNull GlideImageViewCompat rulesIconIv,
      @NonNull AppCompatTextView tvOrderUpdateTime) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.bubbleLayout = bubbleLayout;
    this.clOrderUpdate = clOrderUpdate;
    this.groupOrderUpdateTime = groupOrderUpdateTime;
    this.ivOrderUpdatePrompt = ivOrderUpdatePrompt;
    this.markerPromptTv = markerPromptTv;
    this.restaurantStatusDescTv = restaurantStatusDescTv;
    this.restaurantStatusTv = restaurantStatusTv;
    this.rulesIconIv = rulesIconIv;
    this.tvOrderUpdateTime = tvOrderUpdateTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root therefore gets no layout parameters from a container, and
   * the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static OrderDetailMapMarkerBubbleLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent while inflating with attachToRoot false lets the inflater build layout
   * parameters for the root without adding it. The optional addView then does the attaching, which
   * needs a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static OrderDetailMapMarkerBubbleLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_detail_map_marker_bubble_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailMapMarkerBubbleLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // Breaking out of this labeled block skips the return and leaves id holding the id whose
    // lookup just failed; the code after the block turns it into the message.
    missingId: {
      id = R.id.arrow_icon;
      // findChildViewById searches the views beneath rootView and yields null when none carries
      // the id. That null is the only thing that triggers a break.
      AppCompatImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.bubble_layout;
      LinearLayout bubbleLayout = ViewBindings.findChildViewById(rootView, id);
      if (bubbleLayout == null) {
        break missingId;
      }

      id = R.id.cl_order_update;
      ConstraintLayout clOrderUpdate = ViewBindings.findChildViewById(rootView, id);
      if (clOrderUpdate == null) {
        break missingId;
      }

      id = R.id.group_order_update_time;
      Group groupOrderUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (groupOrderUpdateTime == null) {
        break missingId;
      }

      id = R.id.iv_order_update_prompt;
      AppCompatImageView ivOrderUpdatePrompt = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderUpdatePrompt == null) {
        break missingId;
      }

      id = R.id.marker_prompt_tv;
      AppCompatTextView markerPromptTv = ViewBindings.findChildViewById(rootView, id);
      if (markerPromptTv == null) {
        break missingId;
      }

      id = R.id.restaurant_status_desc_tv;
      AppCompatTextView restaurantStatusDescTv = ViewBindings.findChildViewById(rootView, id);
      if (restaurantStatusDescTv == null) {
        break missingId;
      }

      id = R.id.restaurant_status_tv;
      AppCompatTextView restaurantStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (restaurantStatusTv == null) {
        break missingId;
      }

      id = R.id.rules_icon_iv;
      GlideImageViewCompat rulesIconIv = ViewBindings.findChildViewById(rootView, id);
      if (rulesIconIv == null) {
        break missingId;
      }

      id = R.id.tv_order_update_time;
      AppCompatTextView tvOrderUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderUpdateTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even when all
      // ten children were found.
      return new OrderDetailMapMarkerBubbleLayoutBinding((ConstraintLayout) rootView, arrowIcon,
          bubbleLayout, clOrderUpdate, groupOrderUpdateTime, ivOrderUpdatePrompt, markerPromptTv,
          restaurantStatusDescTv, restaurantStatusTv, rulesIconIv, tvOrderUpdateTime);
    }
    // getResourceName gives the full package:type/entry form. If bubble_layout is absent, for
    // example, the message ends in ":id/bubble_layout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
