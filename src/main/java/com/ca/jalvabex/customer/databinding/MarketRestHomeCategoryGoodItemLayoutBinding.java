/*
 * Binds the eight child views of market_rest_home_category_good_item_layout under a
 * ConstraintLayout root. Those views are three image views, one of them a GlideImageViewCompat,
 * and five of the project's AppCompatTextView. Both inflate overloads create the layout detached
 * and send its root through bind. bind finds each view by ID and fails on the first one it cannot
 * find. The fields are public and final, so callers fill the views directly through this object
 * after binding.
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
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class MarketRestHomeCategoryGoodItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivGoodAddPurchase;

  @NonNull
  public final GlideImageViewCompat ivGoodPhoto;

  @NonNull
  public final AppCompatImageView ivGoodRanking;

  @NonNull
  public final AppCompatTextView tvGoodAddNum;

  @NonNull
  public final AppCompatTextView tvGoodDashPrice;

  @NonNull
  public final AppCompatTextView tvGoodDiscountTag;

  @NonNull
  public final AppCompatTextView tvGoodName;

  @NonNull
  public final AppCompatTextView tvGoodPrice;

  /**
   * Only bind calls this constructor, which is why every field can be marked non-null.
   */
  private MarketRestHomeCategoryGoodItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivGoodAddPurchase, @NonNull GlideImageViewCompat ivGoodPhoto,
      @NonNull AppCompatImageView ivGoodRanking, @NonNull AppCompatTextView tvGoodAddNum,
      @NonNull AppCompatTextView tvGoodDashPrice, @NonNull AppCompatTextView tvGoodDiscountTag,
      @NonNull AppCompatTextView tvGoodName, @NonNull AppCompatTextView tvGoodPrice) {
    this.rootView = rootView;
    this.ivGoodAddPurchase = ivGoodAddPurchase;
    this.ivGoodPhoto = ivGoodPhoto;
    this.ivGoodRanking = ivGoodRanking;
    this.tvGoodAddNum = tvGoodAddNum;
    this.tvGoodDashPrice = tvGoodDashPrice;
    this.tvGoodDiscountTag = tvGoodDiscountTag;
    this.tvGoodName = tvGoodName;
    this.tvGoodPrice = tvGoodPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketRestHomeCategoryGoodItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise the addView call below
   * dereferences it.
   */
  @NonNull
  public static MarketRestHomeCategoryGoodItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag returns the inflated root itself instead of parent, so bind receives the
    // layout's root; parent is still used for layout parameters before the optional manual attach.
    View root = inflater.inflate(R.layout.market_rest_home_category_good_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the eight IDs in a fixed order and reports only the first that is absent. For example,
   * if both iv_good_photo and tv_good_name are missing, id still holds iv_good_photo when the
   * block is left, and the message names it.
   */
  @NonNull
  public static MarketRestHomeCategoryGoodItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_good_add_purchase;
      AppCompatImageView ivGoodAddPurchase = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodAddPurchase == null) {
        break missingId;
      }

      id = R.id.iv_good_photo;
      // findChildViewById returns the type the variable asks for, so a view under iv_good_photo
      // that is not a GlideImageViewCompat throws ClassCastException here rather than the
      // missing-view error.
      GlideImageViewCompat ivGoodPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodPhoto == null) {
        break missingId;
      }

      id = R.id.iv_good_ranking;
      AppCompatImageView ivGoodRanking = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodRanking == null) {
        break missingId;
      }

      id = R.id.tv_good_add_num;
      AppCompatTextView tvGoodAddNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodAddNum == null) {
        break missingId;
      }

      id = R.id.tv_good_dash_price;
      AppCompatTextView tvGoodDashPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodDashPrice == null) {
        break missingId;
      }

      id = R.id.tv_good_discount_tag;
      AppCompatTextView tvGoodDiscountTag = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodDiscountTag == null) {
        break missingId;
      }

      id = R.id.tv_good_name;
      AppCompatTextView tvGoodName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodName == null) {
        break missingId;
      }

      id = R.id.tv_good_price;
      AppCompatTextView tvGoodPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodPrice == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; a different root type fails here
      // after all eight lookups succeed.
      return new MarketRestHomeCategoryGoodItemLayoutBinding((ConstraintLayout) rootView,
          ivGoodAddPurchase, ivGoodPhoto, ivGoodRanking, tvGoodAddNum, tvGoodDashPrice,
          tvGoodDiscountTag, tvGoodName, tvGoodPrice);
    }
    // getResourceName turns the int ID into its full name, of the form package:id/entry, for
    // example ending in id/tv_good_price. This makes the thrown message readable. The exception is
    // a NullPointerException by type, even though nothing null was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
