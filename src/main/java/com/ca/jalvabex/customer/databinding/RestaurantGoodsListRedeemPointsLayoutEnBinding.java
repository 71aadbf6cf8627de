/*
 * Holds typed references to the views of the restaurant_goods_list_redeem_points_layout_en layout,
 * so callers need no id lookups of their own. Both inflate overloads build the view tree and hand
 * its root to bind. bind looks up thirteen child ids in a fixed order and calls the private
 * constructor only after all of them are found, so every instance carries all thirteen views. The
 * root must be a ConstraintLayout, and a lookup that finds nothing ends in a NullPointerException
 * naming that id's resource.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.restaurantdetail.view.card.RestaurantGoodsRecommendCardViewEn;
import com.ca.jalvabex.customer.app.restaurantdetail.view.widgets.AddCartViewEn;
import com.ca.jalvabex.customer.app.restaurantdetail.view.widgets.EnRestaurantGoodsListTagsView;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class RestaurantGoodsListRedeemPointsLayoutEnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is assigned once by the constructor from bind's lookup of the matching id,
   * and is final, so it stays the view found at bind time.
   */
  @NonNull
  public final AddCartViewEn addCartViewEn;

  @NonNull
  public final AppCompatTextView goodsDashPrice;

  @NonNull
  public final AppCompatTextView goodsName;

  @NonNull
  public final GlideImageViewCompat goodsPhoto;

  @NonNull
  public final AppCompatTextView goodsPrice;

  @NonNull
  public final EnRestaurantGoodsListTagsView goodsTagsLayout;

  @NonNull
  public final GlideImageViewCompat ivGoodsListPoint;

  @NonNull
  public final AppCompatImageView ivGoodsListPraise;

  @NonNull
  public final LinearLayoutCompat llGoodsPrice;

  @NonNull
  public final View maskView;

  @NonNull
  public final RestaurantGoodsRecommendCardViewEn recommendGoodsLayout;

  @NonNull
  public final AppCompatTextView tvGoodsListEvaluate;

  @NonNull
  public final AppCompatTextView tvSoldOutBg;

  /**
   * Private so that bind is the only way to create an instance, which means every argument
   * reaching here was found non-null.
   */
  private RestaurantGoodsListRedeemPointsLayoutEnBinding(@NonNull ConstraintLayout rootView,
      @NonNull AddCartViewEn addCartViewEn, @NonNull AppCompatTextView goodsDashPrice,
      @NonNull AppCompatTextView goodsName, @NonNull GlideImageViewCompat goodsPhoto,
      @NonNull AppCompatTextView goodsPrice, @NonNull EnRestaurantGoodsListTagsView goodsTagsLayout,
      @NonNull GlideImageViewCompat ivGoodsListPoint, @NonNull AppCompatImageView ivGoodsListPraise,
      @NonNull LinearLayoutCompat llGoodsPrice, @NonNull View maskView,
      @NonNull RestaurantGoodsRecommendCardViewEn recommendGoodsLayout,
      @NonNull AppCompatTextView tvGoodsListEvaluate, @NonNull AppCompatTextView tvSoldOutBg) {
    this.rootView = rootView;
    this.addCartViewEn = addCartViewEn;
    this.goodsDashPrice = goodsDashPrice;
    this.goodsName = goodsName;
    this.goodsPhoto = goodsPhoto;
    this.goodsPrice = goodsPrice;
    this.goodsTagsLayout = goodsTagsLayout;
    this.ivGoodsListPoint = ivGoodsListPoint;
    this.ivGoodsListPraise = ivGoodsListPraise;
    this.llGoodsPrice = llGoodsPrice;
    this.maskView = maskView;
    this.recommendGoodsLayout = recommendGoodsLayout;
    this.tvGoodsListEvaluate = tvGoodsListEvaluate;
    this.tvSoldOutBg = tvSoldOutBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This is the same object that was passed to bind, typed as ConstraintLayout because bind
    // casts it before construction.
    return rootView;
  }

  @NonNull
  public static RestaurantGoodsListRedeemPointsLayoutEnBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the inflater builds no layout params for the root, so the
    // caller must place getRoot in a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantGoodsListRedeemPointsLayoutEnBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params suited to
    // that parent while still returning the inflated root rather than the parent, which is what
    // bind needs.
    View root = inflater.inflate(R.layout.restaurant_goods_list_redeem_points_layout_en, parent, false);
    // A true attachToParent requires a non-null parent, since it goes straight to addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the fresh root in both cases, so a missing id fails before the caller gets
    // anything back.
    return bind(root);
  }

  @NonNull
  public static RestaurantGoodsListRedeemPointsLayoutEnBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // Checks run in the listed order and stop at the first absent view, so when several are
    // missing only the earliest one is reported.
    missingId: {
      // The variable's type fixes the generic return of findChildViewById, so a view of another
      // class under this id throws ClassCastException rather than the missing-view error.
      id = R.id.add_cart_view_en;
      AddCartViewEn addCartViewEn = ViewBindings.findChildViewById(rootView, id);
      if (addCartViewEn == null) {
        break missingId;
      }

      id = R.id.goods_dash_price;
      AppCompatTextView goodsDashPrice = ViewBindings.findChildViewById(rootView, id);
      if (goodsDashPrice == null) {
        break missingId;
      }

      id = R.id.goods_name;
      AppCompatTextView goodsName = ViewBindings.findChildViewById(rootView, id);
      if (goodsName == null) {
        break missingId;
      }

      id = R.id.goods_photo;
      GlideImageViewCompat goodsPhoto = ViewBindings.findChildViewById(rootView, id);
      if (goodsPhoto == null) {
        break missingId;
      }

      id = R.id.goods_price;
      AppCompatTextView goodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (goodsPrice == null) {
        break missingId;
      }

      id = R.id.goods_tags_layout;
      EnRestaurantGoodsListTagsView goodsTagsLayout = ViewBindings.findChildViewById(rootView, id);
      if (goodsTagsLayout == null) {
        break missingId;
      }

      id = R.id.iv_goods_list_point;
      GlideImageViewCompat ivGoodsListPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsListPoint == null) {
        break missingId;
      }

      id = R.id.iv_goods_list_praise;
      AppCompatImageView ivGoodsListPraise = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsListPraise == null) {
        break missingId;
      }

      id = R.id.ll_goods_price;
      LinearLayoutCompat llGoodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (llGoodsPrice == null) {
        break missingId;
      }

      id = R.id.mask_view;
      View maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      id = R.id.recommend_goods_layout;
      RestaurantGoodsRecommendCardViewEn recommendGoodsLayout = ViewBindings.findChildViewById(rootView, id);
      if (recommendGoodsLayout == null) {
        break missingId;
      }

      id = R.id.tv_goods_list_evaluate;
      AppCompatTextView tvGoodsListEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsListEvaluate == null) {
        break missingId;
      }

      id = R.id.tv_sold_out_bg;
      AppCompatTextView tvSoldOutBg = ViewBindings.findChildViewById(rootView, id);
      if (tvSoldOutBg == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after every lookup succeeded; a root of another
      // class throws ClassCastException here.
      return new RestaurantGoodsListRedeemPointsLayoutEnBinding((ConstraintLayout) rootView,
          addCartViewEn, goodsDashPrice, goodsName, goodsPhoto, goodsPrice, goodsTagsLayout,
          ivGoodsListPoint, ivGoodsListPraise, llGoodsPrice, maskView, recommendGoodsLayout,
          tvGoodsListEvaluate, tvSoldOutBg);
    }
    // id still holds the value set just before the failed lookup. For example, if goods_name is
    // absent, the break leaves id at R.id.goods_name and the message ends with a name of the form
    // package:id/goods_name.
    String missingId = rootView.getResources().getResourceName(id);
    // When attachToParent was true, the root has already been added to the parent by the time this
    // is thrown.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
