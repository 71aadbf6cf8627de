/*
 * Resolves the 34 child views of the restaurant_goods_list_item_normal_item_layout_en layout,
 * whose root is a ConstraintLayout, into public final fields, so callers can reach each widget
 * without their own lookups. Every instance comes from bind, either directly or through an inflate
 * overload that creates the tree first. bind checks each child in a fixed order and constructs the
 * holder only when all of them are present, so no field is null once an instance exists. A layout
 * that drops any of these ids makes bind throw instead.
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
import com.ca.jalvabex.customer.app.p_goods.common.widgets.GoodsSpecialIconWidget;
import com.ca.jalvabex.customer.app.p_goods.detail.widgets.GoodsRankingListRankingView;
import com.ca.jalvabex.customer.app.restaurantdetail.view.card.RestaurantGoodsRecommendCardViewEn;
import com.ca.jalvabex.customer.app.restaurantdetail.view.widgets.AddCartViewEn;
import com.ca.jalvabex.customer.app.restaurantdetail.view.widgets.EnRestaurantGoodsListTagsView;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class RestaurantGoodsListItemNormalItemLayoutEnBinding implements ViewBinding {
  /**
   * The exact view passed to bind, exposed through getRoot. goodsItem, although also a
   * ConstraintLayout, is a separate view found by id below this root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * For custom widget fields like this one, the class used in the layout must match the field
   * type, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final AddCartViewEn addCartViewEn;

  @NonNull
  public final AppCompatTextView goodsDashPrice;

  @NonNull
  public final ConstraintLayout goodsItem;

  @NonNull
  public final AppCompatTextView goodsName;

  @NonNull
  public final GlideImageViewCompat goodsPhoto;

  @NonNull
  public final AppCompatTextView goodsPrice;

  @NonNull
  public final GoodsSpecialIconWidget goodsSpecialIcon;

  @NonNull
  public final EnRestaurantGoodsListTagsView goodsTagsLayout;

  @NonNull
  public final AppCompatImageView ivAppointTimeDetail;

  @NonNull
  public final AppCompatImageView ivDayLimitDetail;

  @NonNull
  public final GlideImageViewCompat ivGoodsListPoint;

  @NonNull
  public final AppCompatImageView ivGoodsListPraise;

  @NonNull
  public final AppCompatImageView ivNoSaleTime;

  @NonNull
  public final LinearLayoutCompat llAppointTime;

  @NonNull
  public final LinearLayoutCompat llDayLimit;

  @NonNull
  public final LinearLayoutCompat llGoodsEstimatedPrice;

  @NonNull
  public final LinearLayoutCompat llGoodsInfo;

  @NonNull
  public final LinearLayoutCompat llNoSaleTime;

  /**
   * Typed as plain View, so whatever widget class carries mask_view in the layout is accepted
   * without a cast failure.
   */
  @NonNull
  public final View maskView;

  @NonNull
  public final ConstraintLayout photoLayout;

  @NonNull
  public final RestaurantGoodsRecommendCardViewEn recommendGoodsLayout;

  @NonNull
  public final AppCompatTextView tvAppointTimeWarning;

  @NonNull
  public final AppCompatTextView tvDayLimit;

  @NonNull
  public final AppCompatTextView tvGoodDesc;

  @NonNull
  public final AppCompatTextView tvGoodsEstimatedPrice;

  @NonNull
  public final AppCompatTextView tvGoodsEstimatedTitle;

  @NonNull
  public final AppCompatTextView tvGoodsListAstrict;

  @NonNull
  public final AppCompatTextView tvGoodsListEvaluate;

  @NonNull
  public final AppCompatTextView tvGoodsPriceDesc;

  @NonNull
  public final AppCompatTextView tvGoodsPriceSuffix;

  @NonNull
  public final AppCompatTextView tvLabel;

  @NonNull
  public final AppCompatTextView tvNoSaleTime;

  @NonNull
  public final AppCompatTextView tvSoldOutBg;

  @NonNull
  public final GoodsRankingListRankingView vRankingView;

  /**
   * Private, so instances only come from bind, after every argument has passed its null check. The
   * parameter order matches the lookup order in bind and the argument list passed at its end.
   */
  private RestaurantGoodsListItemNormalItemLayoutEnBinding(@NonNull ConstraintLayout rootView,
      @NonNull AddCartViewEn addCartViewEn, @NonNull AppCompatTextView goodsDashPrice,
      @NonNull ConstraintLayout goodsItem, @NonNull AppCompatTextView goodsName,
      @NonNull GlideImageViewCompat goodsPhoto, @NonNull AppCompatTextView goodsPrice,
      @NonNull GoodsSpecialIconWidget goodsSpecialIcon,
      @NonNull EnRestaurantGoodsListTagsView goodsTagsLayout,
      @NonNull AppCompatImageView ivAppointTimeDetail,
      @NonNull AppCompatImageView ivDayLimitDetail,
      @NonNull GlideImageViewCompat ivGoodsListPoint,
      @NonNull AppCompatImageView ivGoodsListPraise, @NonNull AppCompatImageView ivNoSaleTime,
      @NonNull LinearLayoutCompat llAppointTime, @NonNull LinearLayoutCompat llDayLimit,
      @NonNull LinearLayoutCompat llGoodsEstimatedPrice,
      @NonNull LinearLayoutCompat llGoodsInfo, @NonNull LinearLayoutCompat llNoSaleTime,
      @NonNull View maskView, @NonNull ConstraintLayout photoLayout,
      @NonNull RestaurantGoodsRecommendCardViewEn recommendGoodsLayout,
      @NonNull AppCompatTextView tvAppointTimeWarning, @NonNull AppCompatTextView tvDayLimit,
      @NonNull AppCompatTextView tvGoodDesc, @NonNull AppCompatTextView tvGoodsEstimatedPrice,
      @NonNull AppCompatTextView tvGoodsEstimatedTitle,
      @NonNull AppCompatTextView tvGoodsListAstrict,
      @NonNull AppCompatTextView tvGoodsListEvaluate,
      @NonNull AppCompatTextView tvGoodsPriceDesc,
      @NonNull AppCompatTextView tvGoodsPriceSuffix, @NonNull AppCompatTextView tvLabel,
      @NonNull AppCompatTextView tvNoSaleTime, @NonNull AppCompatTextView tvSoldOutBg,
      @NonNull GoodsRankingListRankingView vRankingView) {
    this.rootView = rootView;
    this.addCartViewEn = addCartViewEn;
    this.goodsDashPrice = goodsDashPrice;
    this.goodsItem = goodsItem;
    this.goodsName = goodsName;
    this.goodsPhoto = goodsPhoto;
    this.goodsPrice = goodsPrice;
    this.goodsSpecialIcon = goodsSpecialIcon;
    this.goodsTagsLayout = goodsTagsLayout;
    this.ivAppointTimeDetail = ivAppointTimeDetail;
    this.ivDayLimitDetail = ivDayLimitDetail;
    this.ivGoodsListPoint = ivGoodsListPoint;
    this.ivGoodsListPraise = ivGoodsListPraise;
    this.ivNoSaleTime = ivNoSaleTime;
    this.llAppointTime = llAppointTime;
    this.llDayLimit = llDayLimit;
    this.llGoodsEstimatedPrice = llGoodsEstimatedPrice;
    this.llGoodsInfo = llGoodsInfo;
    this.llNoSaleTime = llNoSaleTime;
    this.maskView = maskView;
    this.photoLayout = photoLayout;
    this.recommendGoodsLayout = recommendGoodsLayout;
    this.tvAppointTimeWarning = tvAppointTimeWarning;
    this.tvDayLimit = tvDayLimit;
    this.tvGoodDesc = tvGoodDesc;
    this.tvGoodsEstimatedPrice = tvGoodsEstimatedPrice;
    this.tvGoodsEstimatedTitle = tvGoodsEstimatedTitle;
    this.tvGoodsListAstrict = tvGoodsListAstrict;
    this.tvGoodsListEvaluate = tvGoodsListEvaluate;
    this.tvGoodsPriceDesc = tvGoodsPriceDesc;
    this.tvGoodsPriceSuffix = tvGoodsPriceSuffix;
    this.tvLabel = tvLabel;
    this.tvNoSaleTime = tvNoSaleTime;
    this.tvSoldOutBg = tvSoldOutBg;
    this.vRankingView = vRankingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent: the root gets no layout params from a container and stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static RestaurantGoodsListItemNormalItemLayoutEnBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantGoodsListItemNormalItemLayoutEnBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached. The parent, when given, only supplies layout params, and the
    // explicit addView below does the attaching. That step needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.restaurant_goods_list_item_normal_item_layout_en, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView. So if a child is missing, the NullPointerException is
    // thrown while the new tree is already inside parent.
    return bind(root);
  }

  @NonNull
  public static RestaurantGoodsListItemNormalItemLayoutEnBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is reassigned before every lookup so that, whenever the block is left early, it names
      // exactly the child that was not found.
      id = R.id.add_cart_view_en;
      // The generic result is cast to the local's declared type. A view that has this id but a
      // different class therefore throws ClassCastException here, instead of reaching the holder.
      AddCartViewEn addCartViewEn = ViewBindings.findChildViewById(rootView, id);
      if (addCartViewEn == null) {
        break missingId;
      }

      id = R.id.goods_dash_price;
      AppCompatTextView goodsDashPrice = ViewBindings.findChildViewById(rootView, id);
      if (goodsDashPrice == null) {
        break missingId;
      }

      // goodsItem is searched for below rootView, like every other child, so it must be a
      // descendant with its own goods_item id, not the root itself.
      id = R.id.goods_item;
      ConstraintLayout goodsItem = ViewBindings.findChildViewById(rootView, id);
      if (goodsItem == null) {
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

      id = R.id.goods_special_icon;
      GoodsSpecialIconWidget goodsSpecialIcon = ViewBindings.findChildViewById(rootView, id);
      if (goodsSpecialIcon == null) {
        break missingId;
      }

      id = R.id.goods_tags_layout;
      EnRestaurantGoodsListTagsView goodsTagsLayout = ViewBindings.findChildViewById(rootView, id);
      if (goodsTagsLayout == null) {
        break missingId;
      }

      id = R.id.iv_appoint_time_detail;
      AppCompatImageView ivAppointTimeDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivAppointTimeDetail == null) {
        break missingId;
      }

      id = R.id.iv_day_limit_detail;
      AppCompatImageView ivDayLimitDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivDayLimitDetail == null) {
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

      id = R.id.iv_no_sale_time;
      AppCompatImageView ivNoSaleTime = ViewBindings.findChildViewById(rootView, id);
      if (ivNoSaleTime == null) {
        break missingId;
      }

      id = R.id.ll_appoint_time;
      LinearLayoutCompat llAppointTime = ViewBindings.findChildViewById(rootView, id);
      if (llAppointTime == null) {
        break missingId;
      }

      id = R.id.ll_day_limit;
      LinearLayoutCompat llDayLimit = ViewBindings.findChildViewById(rootView, id);
      if (llDayLimit == null) {
        break missingId;
      }

      id = R.id.ll_goods_estimated_price;
      LinearLayoutCompat llGoodsEstimatedPrice = ViewBindings.findChildViewById(rootView, id);
      if (llGoodsEstimatedPrice == null) {
        break missingId;
      }

      id = R.id.ll_goods_info;
      LinearLayoutCompat llGoodsInfo = ViewBindings.findChildViewById(rootView, id);
      if (llGoodsInfo == null) {
        break missingId;
      }

      id = R.id.ll_no_sale_time;
      LinearLayoutCompat llNoSaleTime = ViewBindings.findChildViewById(rootView, id);
      if (llNoSaleTime == null) {
        break missingId;
      }

      // No class check applies to mask_view beyond View, so only a missing id can make this step
      // fail.
      id = R.id.mask_view;
      View maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      id = R.id.photo_layout;
      ConstraintLayout photoLayout = ViewBindings.findChildViewById(rootView, id);
      if (photoLayout == null) {
        break missingId;
      }

      id = R.id.recommend_goods_layout;
      RestaurantGoodsRecommendCardViewEn recommendGoodsLayout = ViewBindings.findChildViewById(rootView, id);
      if (recommendGoodsLayout == null) {
        break missingId;
      }

      id = R.id.tv_appoint_time_warning;
      AppCompatTextView tvAppointTimeWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvAppointTimeWarning == null) {
        break missingId;
      }

      id = R.id.tv_day_limit;
      AppCompatTextView tvDayLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvDayLimit == null) {
        break missingId;
      }

      id = R.id.tv_good_desc;
      AppCompatTextView tvGoodDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodDesc == null) {
        break missingId;
      }

      id = R.id.tv_goods_estimated_price;
      AppCompatTextView tvGoodsEstimatedPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsEstimatedPrice == null) {
        break missingId;
      }

      id = R.id.tv_goods_estimated_title;
      AppCompatTextView tvGoodsEstimatedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsEstimatedTitle == null) {
        break missingId;
      }

      id = R.id.tv_goods_list_astrict;
      AppCompatTextView tvGoodsListAstrict = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsListAstrict == null) {
        break missingId;
      }

      id = R.id.tv_goods_list_evaluate;
      AppCompatTextView tvGoodsListEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsListEvaluate == null) {
        break missingId;
      }

      id = R.id.tv_goods_price_desc;
      AppCompatTextView tvGoodsPriceDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsPriceDesc == null) {
        break missingId;
      }

      id = R.id.tv_goods_price_suffix;
      AppCompatTextView tvGoodsPriceSuffix = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsPriceSuffix == null) {
        break missingId;
      }

      id = R.id.tv_label;
      AppCompatTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_no_sale_time;
      AppCompatTextView tvNoSaleTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNoSaleTime == null) {
        break missingId;
      }

      id = R.id.tv_sold_out_bg;
      AppCompatTextView tvSoldOutBg = ViewBindings.findChildViewById(rootView, id);
      if (tvSoldOutBg == null) {
        break missingId;
      }

      // This is the last of the 34 checks; reaching the return below means every id resolved to a
      // view of the expected type.
      id = R.id.v_ranking_view;
      GoodsRankingListRankingView vRankingView = ViewBindings.findChildViewById(rootView, id);
      if (vRankingView == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout. A different root class throws
      // ClassCastException here even though every child was found, and no holder is created.
      return new RestaurantGoodsListItemNormalItemLayoutEnBinding((ConstraintLayout) rootView,
          addCartViewEn, goodsDashPrice, goodsItem, goodsName, goodsPhoto, goodsPrice, goodsSpecialIcon,
          goodsTagsLayout, ivAppointTimeDetail, ivDayLimitDetail, ivGoodsListPoint, ivGoodsListPraise,
          ivNoSaleTime, llAppointTime, llDayLimit, llGoodsEstimatedPrice, llGoodsInfo, llNoSaleTime,
          maskView, photoLayout, recommendGoodsLayout, tvAppointTimeWarning, tvDayLimit, tvGoodDesc,
          tvGoodsEstimatedPrice, tvGoodsEstimatedTitle, tvGoodsListAstrict, tvGoodsListEvaluate,
          tvGoodsPriceDesc, tvGoodsPriceSuffix, tvLabel, tvNoSaleTime, tvSoldOutBg, vRankingView);
    }
    // Example: if a layout lacks tv_label but has the rest, the 30 lookups before it succeed, and
    // the break leaves id equal to R.id.tv_label. getResourceName then returns its
    // package:id/tv_label form for the message. If goods_name were missing too, only goods_name
    // would be reported, since it is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child surfaces as a NullPointerException carrying the resource name; bind never
    // returns a partly filled holder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
