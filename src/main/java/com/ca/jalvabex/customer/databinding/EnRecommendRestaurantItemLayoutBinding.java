/*
 * Holds typed references to the views of one recommended-restaurant item: a ConstraintLayout root
 * with a photo, a score icon and six text views. Either inflate overload loads
 * R.layout.en_recommend_restaurant_item_layout and passes the new root to bind. bind looks up each
 * child by id in a fixed order and calls the private constructor only after all of them are found,
 * so an instance never holds a null view. A missing child stops binding with a
 * NullPointerException that names its id, and callers then read the public final fields directly.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class EnRecommendRestaurantItemLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated item and the value getRoot returns; it is typed as ConstraintLayout
   * because bind casts the view it is given.
   */
  private final ConstraintLayout rootView;

  public final GlideImageViewCompat ivRecommendRestaurantPhoto;

  public final AppCompatImageView ivRecommendRestaurantScore;

  public final AppCompatTextView tvRecommendRestaurantDiscount;

  public final AppCompatTextView tvRecommendRestaurantLabelInfo;

  public final AppCompatTextView tvRecommendRestaurantName;

  public final AppCompatTextView tvRecommendRestaurantPriceInfo;

  public final AppCompatTextView tvRecommendRestaurantPriceVip;

  public final AppCompatTextView tvRecommendRestaurantScore;

  /**
   * Only bind calls this, after every lookup has returned non-null, so each final field is set
   * once to a view that was found.
   */
  private EnRecommendRestaurantItemLayoutBinding(ConstraintLayout rootView,
      GlideImageViewCompat ivRecommendRestaurantPhoto, AppCompatImageView ivRecommendRestaurantScore,
      AppCompatTextView tvRecommendRestaurantDiscount,
      AppCompatTextView tvRecommendRestaurantLabelInfo, AppCompatTextView tvRecommendRestaurantName,
      AppCompatTextView tvRecommendRestaurantPriceInfo,
      AppCompatTextView tvRecommendRestaurantPriceVip, AppCompatTextView tvRecommendRestaurantScore) {
    this.rootView = rootView;
    this.ivRecommendRestaurantPhoto = ivRecommendRestaurantPhoto;
    this.ivRecommendRestaurantScore = ivRecommendRestaurantScore;
    this.tvRecommendRestaurantDiscount = tvRecommendRestaurantDiscount;
    this.tvRecommendRestaurantLabelInfo = tvRecommendRestaurantLabelInfo;
    this.tvRecommendRestaurantName = tvRecommendRestaurantName;
    this.tvRecommendRestaurantPriceInfo = tvRecommendRestaurantPriceInfo;
    this.tvRecommendRestaurantPriceVip = tvRecommendRestaurantPriceVip;
    this.tvRecommendRestaurantScore = tvRecommendRestaurantScore;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets layout params only when some container later adds
   * it.
   */
  public static EnRecommendRestaurantItemLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static EnRecommendRestaurantItemLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout params
    // from the parent's type while leaving attachment to the next step; when attachToParent is
    // true, parent must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.en_recommend_restaurant_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs on the inflated item root, not on parent, so every lookup stays inside this
    // item.
    return bind(root);
  }

  public static EnRecommendRestaurantItemLayoutBinding bind(View rootView) {
    // Leaves the block at the first missing child; id then holds that child's id.
    int id;
    missingId: {
      id = R.id.iv_recommend_restaurant_photo;
      // ViewBindings.findChildViewById searches below rootView and returns null when no view
      // carries the id, which leads to the labeled break.
      GlideImageViewCompat ivRecommendRestaurantPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivRecommendRestaurantPhoto == null) {
        break missingId;
      }

      id = R.id.iv_recommend_restaurant_score;
      AppCompatImageView ivRecommendRestaurantScore = ViewBindings.findChildViewById(rootView, id);
      if (ivRecommendRestaurantScore == null) {
        break missingId;
      }

      id = R.id.tv_recommend_restaurant_discount;
      AppCompatTextView tvRecommendRestaurantDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendRestaurantDiscount == null) {
        break missingId;
      }

      id = R.id.tv_recommend_restaurant_label_info;
      AppCompatTextView tvRecommendRestaurantLabelInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendRestaurantLabelInfo == null) {
        break missingId;
      }

      id = R.id.tv_recommend_restaurant_name;
      AppCompatTextView tvRecommendRestaurantName = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendRestaurantName == null) {
        break missingId;
      }

      id = R.id.tv_recommend_restaurant_price_info;
      AppCompatTextView tvRecommendRestaurantPriceInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendRestaurantPriceInfo == null) {
        break missingId;
      }

      id = R.id.tv_recommend_restaurant_price_vip;
      AppCompatTextView tvRecommendRestaurantPriceVip = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendRestaurantPriceVip == null) {
        break missingId;
      }

      id = R.id.tv_recommend_restaurant_score;
      AppCompatTextView tvRecommendRestaurantScore = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendRestaurantScore == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes last, so a root of another type fails with
      // ClassCastException only after every child was found.
      return new EnRecommendRestaurantItemLayoutBinding((ConstraintLayout) rootView,
          ivRecommendRestaurantPhoto, ivRecommendRestaurantScore, tvRecommendRestaurantDiscount,
          tvRecommendRestaurantLabelInfo, tvRecommendRestaurantName, tvRecommendRestaurantPriceInfo,
          tvRecommendRestaurantPriceVip, tvRecommendRestaurantScore);
    }
    // Example: if the photo and score icon are found but tv_recommend_restaurant_discount is not,
    // id holds R.id.tv_recommend_restaurant_discount and the message ends with its name in
    // package:id/tv_recommend_restaurant_discount form; getResourceName throws
    // Resources.NotFoundException instead if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
