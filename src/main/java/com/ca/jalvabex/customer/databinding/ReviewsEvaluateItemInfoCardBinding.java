/*
 * Gives typed access to the views of a review info card layout. Callers get an instance either
 * through inflate, which creates the layout and hands the new root to bind, or by calling bind on
 * a root they already hold. bind looks up each required child by id in a fixed order and stops at
 * the first one it cannot find, reporting that id in a NullPointerException. Only when all ten
 * views are present does it build the object, so every public field is set once an instance
 * exists.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.flowlayout.MaterialTagFlowLayout;
import ca.jalvabex.android.widgets.image.GlideImageView;

import com.ca.jalvabex.customer.R;

public final class ReviewsEvaluateItemInfoCardBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to ConstraintLayout, so a layout whose top element is
   * another type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GlideImageView ivRestaurant;

  /**
   * Held as a nested binding rather than a View, so callers reach the included layout's own
   * children through this object.
   */
  @NonNull
  public final LayoutEvaluateMyPublishRatingRemarkBinding layoutRatingRemark;

  @NonNull
  public final LinearLayout llDeliveryLayout;

  @NonNull
  public final RelativeLayout rlRestaurant;

  @NonNull
  public final MaterialTagFlowLayout tagListFlow;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLikes;

  @NonNull
  public final TextView tvRestaurantName;

  @NonNull
  public final TextView tvSatisfy;

  @NonNull
  public final TextView tvTime;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded.
   */
  private ReviewsEvaluateItemInfoCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull GlideImageView ivRestaurant, @NonNull LayoutEvaluateMyPublishRatingRemarkBinding layoutRatingRemark,
      @NonNull LinearLayout llDeliveryLayout, @NonNull RelativeLayout rlRestaurant,
      @NonNull MaterialTagFlowLayout tagListFlow, @NonNull TextView tvContent,
      @NonNull TextView tvLikes, @NonNull TextView tvRestaurantName, @NonNull TextView tvSatisfy,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivRestaurant = ivRestaurant;
    this.layoutRatingRemark = layoutRatingRemark;
    this.llDeliveryLayout = llDeliveryLayout;
    this.rlRestaurant = rlRestaurant;
    this.tagListFlow = tagListFlow;
    this.tvContent = tvContent;
    this.tvLikes = tvLikes;
    this.tvRestaurantName = tvRestaurantName;
    this.tvSatisfy = tvSatisfy;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewsEvaluateItemInfoCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build LayoutParams for, so the root's layout_
    // attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewsEvaluateItemInfoCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets parent build the root's LayoutParams, and it
    // returns the new root rather than the parent, which is what bind needs. Attaching is then
    // done by hand, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.reviews_evaluate_item_info_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewsEvaluateItemInfoCardBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block to the throw below and skips the constructor,
    // leaving id at the first missing id.
    missingId: {
      id = R.id.iv_restaurant;
      GlideImageView ivRestaurant = ViewBindings.findChildViewById(rootView, id);
      if (ivRestaurant == null) {
        break missingId;
      }

      id = R.id.layout_rating_remark;
      View layoutRatingRemark = ViewBindings.findChildViewById(rootView, id);
      if (layoutRatingRemark == null) {
        break missingId;
      }
      // Only the included root is checked at this level; the views inside it are left to that
      // binding's own bind.
      LayoutEvaluateMyPublishRatingRemarkBinding binding_layoutRatingRemark = LayoutEvaluateMyPublishRatingRemarkBinding.bind(layoutRatingRemark);

      id = R.id.ll_delivery_layout;
      LinearLayout llDeliveryLayout = ViewBindings.findChildViewById(rootView, id);
      if (llDeliveryLayout == null) {
        break missingId;
      }

      id = R.id.rl_restaurant;
      RelativeLayout rlRestaurant = ViewBindings.findChildViewById(rootView, id);
      if (rlRestaurant == null) {
        break missingId;
      }

      id = R.id.tag_list_flow;
      MaterialTagFlowLayout tagListFlow = ViewBindings.findChildViewById(rootView, id);
      if (tagListFlow == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_likes;
      TextView tvLikes = ViewBindings.findChildViewById(rootView, id);
      if (tvLikes == null) {
        break missingId;
      }

      id = R.id.tv_restaurant_name;
      TextView tvRestaurantName = ViewBindings.findChildViewById(rootView, id);
      if (tvRestaurantName == null) {
        break missingId;
      }

      id = R.id.tv_satisfy;
      TextView tvSatisfy = ViewBindings.findChildViewById(rootView, id);
      if (tvSatisfy == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ReviewsEvaluateItemInfoCardBinding((ConstraintLayout) rootView, ivRestaurant,
          binding_layoutRatingRemark, llDeliveryLayout, rlRestaurant, tagListFlow, tvContent,
          tvLikes, tvRestaurantName, tvSatisfy, tvTime);
    }
    // Checks run in field order, so if both tv_likes and tv_time are absent, only tv_likes is
    // reported. getResourceName gives the full package:type/entry name, so the message reads
    // "Missing required view with ID: <package>:id/tv_likes".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
