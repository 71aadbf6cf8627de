/*
 * Gives typed access to a review item card made of one LinearLayout and four text views. inflate
 * creates the layout without attaching it and hands the root to bind. bind looks up each view by
 * id in field order and throws a NullPointerException naming the first id it cannot find;
 * otherwise it builds an instance whose fields are all non-null.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;

public final class ReviewsEvaluateItemOtherInfoCardBinding implements ViewBinding {
  /**
   * Must be a ConstraintLayout, because bind casts the root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llRestaurant;

  @NonNull
  public final TextView tvAnonymous;

  @NonNull
  public final TextView tvDeleteEvaluate;

  @NonNull
  public final TextView tvRestaurantReply;

  @NonNull
  public final TextView tvRestaurantTitle;

  /**
   * Private because only bind calls it, after all five lookups have succeeded.
   */
  private ReviewsEvaluateItemOtherInfoCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llRestaurant, @NonNull TextView tvAnonymous,
      @NonNull TextView tvDeleteEvaluate, @NonNull TextView tvRestaurantReply,
      @NonNull TextView tvRestaurantTitle) {
    this.rootView = rootView;
    this.llRestaurant = llRestaurant;
    this.tvAnonymous = tvAnonymous;
    this.tvDeleteEvaluate = tvDeleteEvaluate;
    this.tvRestaurantReply = tvRestaurantReply;
    this.tvRestaurantTitle = tvRestaurantTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewsEvaluateItemOtherInfoCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewsEvaluateItemOtherInfoCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false here so that inflate returns the root rather than the
    // parent, while parent still shapes the root's LayoutParams. If the caller's flag is true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.reviews_evaluate_item_other_info_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewsEvaluateItemOtherInfoCardBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Breaking out of this labelled block skips the return and falls through to the throw, with id
    // still holding the id whose lookup failed.
    missingId: {
      id = R.id.ll_restaurant;
      LinearLayout llRestaurant = ViewBindings.findChildViewById(rootView, id);
      if (llRestaurant == null) {
        break missingId;
      }

      id = R.id.tv_anonymous;
      TextView tvAnonymous = ViewBindings.findChildViewById(rootView, id);
      if (tvAnonymous == null) {
        break missingId;
      }

      id = R.id.tv_delete_evaluate;
      TextView tvDeleteEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteEvaluate == null) {
        break missingId;
      }

      id = R.id.tv_restaurant_reply;
      TextView tvRestaurantReply = ViewBindings.findChildViewById(rootView, id);
      if (tvRestaurantReply == null) {
        break missingId;
      }

      id = R.id.tv_restaurant_title;
      TextView tvRestaurantTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRestaurantTitle == null) {
        break missingId;
      }

      return new ReviewsEvaluateItemOtherInfoCardBinding((ConstraintLayout) rootView, llRestaurant,
          tvAnonymous, tvDeleteEvaluate, tvRestaurantReply, tvRestaurantTitle);
    }
    // If tv_delete_evaluate and tv_restaurant_title are both missing, the one checked first,
    // tv_delete_evaluate, is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
