/*
 * Wraps one inflated goods row layout and exposes each of its required child views as a final
 * field. Both inflate overloads build the view tree from the layout resource and pass its root to
 * bind. bind resolves every child by id in a fixed order and hands them to the private
 * constructor. If any lookup returns null, bind stops at that id and throws a NullPointerException
 * naming the resource, so a binding that was built never holds a null view. The root is cast to
 * ConstraintLayout, so the layout's top element must be one.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

import com.ca.jalvabex.android.restaurant.detail.view.widgets.CouponAppliedPriceView;
import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.p_goods.common.widgets.GoodsSpecialIconWidget;
import com.ca.jalvabex.customer.app.p_goods.detail.widgets.GoodsRankingListRankingView;
import com.ca.jalvabex.customer.app.p_restaurant.detail.widget.RestaurantGoodsListTagsView;
import com.ca.jalvabex.customer.app.restaurantdetail_ch.view.widgets.AddGoodsView;
import com.ca.jalvabex.customer.app.restaurantdetail_ch.view.widgets.GoodCutDownView;
import com.ca.jalvabex.customer.app.restaurantdetail_ch.view.widgets.VipLabelView;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class RestaurantChGoodsLayoutBinding implements ViewBinding {
  /**
   * The top of the inflated layout; the same object is also stored as goodsListItemView.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AddGoodsView addLayout;

  @NonNull
  public final ConstraintLayout clGoodsListTopView;

  @NonNull
  public final CouponAppliedPriceView goodsCouponAppliedView;

  @NonNull
  public final AppCompatTextView goodsDashPrice;

  @NonNull
  public final View goodsEmptyV;

  /**
   * Not found by id: bind assigns the cast root here, so it is the same view that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout goodsListItemView;

  @NonNull
  public final AppCompatTextView goodsName;

  @NonNull
  public final GlideImageViewCompat goodsPhoto;

  @NonNull
  public final AppCompatTextView goodsPrice;

  @NonNull
  public final GoodsSpecialIconWidget goodsSpecialIcon;

  @NonNull
  public final RestaurantGoodsListTagsView goodsTagsLayout;

  @NonNull
  public final AppCompatImageView ivAppointTimeDetail;

  @NonNull
  public final AppCompatImageView ivNoSaleTime;

  @NonNull
  public final LinearLayoutCompat llAppointTime;

  @NonNull
  public final LinearLayoutCompat llNoSaleTime;

  @NonNull
  public final ConstraintLayout llPrice;

  @NonNull
  public final View maskView;

  @NonNull
  public final FrameLayout recommendLayout;

  @NonNull
  public final AppCompatTextView tvAppointTimeWarning;

  @NonNull
  public final AppCompatTextView tvGoodsPriceSuffix;

  @NonNull
  public final AppCompatTextView tvLabel;

  @NonNull
  public final GoodCutDownView vGoodCutDown;

  @NonNull
  public final GoodsRankingListRankingView vRankingView;

  @NonNull
  public final VipLabelView vipPriceLabel;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is a non-null view
   * from the same tree.
   */
  private RestaurantChGoodsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AddGoodsView addLayout, @NonNull ConstraintLayout clGoodsListTopView,
      @NonNull CouponAppliedPriceView goodsCouponAppliedView,
      @NonNull AppCompatTextView goodsDashPrice, @NonNull View goodsEmptyV,
      @NonNull ConstraintLayout goodsListItemView, @NonNull AppCompatTextView goodsName,
      @NonNull GlideImageViewCompat goodsPhoto, @NonNull AppCompatTextView goodsPrice,
      @NonNull GoodsSpecialIconWidget goodsSpecialIcon,
      @NonNull RestaurantGoodsListTagsView goodsTagsLayout,
      @NonNull AppCompatImageView ivAppointTimeDetail, @NonNull AppCompatImageView ivNoSaleTime,
      @NonNull LinearLayoutCompat llAppointTime, @NonNull LinearLayoutCompat llNoSaleTime,
      @NonNull ConstraintLayout llPrice, @NonNull View maskView,
      @NonNull FrameLayout recommendLayout, @NonNull AppCompatTextView tvAppointTimeWarning,
      @NonNull AppCompatTextView tvGoodsPriceSuffix, @NonNull AppCompatTextView tvLabel,
      @NonNull GoodCutDownView vGoodCutDown, @NonNull GoodsRankingListRankingView vRankingView,
      @NonNull VipLabelView vipPriceLabel) {
    this.rootView = rootView;
    this.addLayout = addLayout;
    this.clGoodsListTopView = clGoodsListTopView;
    this.goodsCouponAppliedView = goodsCouponAppliedView;
    this.goodsDashPrice = goodsDashPrice;
    this.goodsEmptyV = goodsEmptyV;
    this.goodsListItemView = goodsListItemView;
    this.goodsName = goodsName;
    this.goodsPhoto = goodsPhoto;
    this.goodsPrice = goodsPrice;
    this.goodsSpecialIcon = goodsSpecialIcon;
    this.goodsTagsLayout = goodsTagsLayout;
    this.ivAppointTimeDetail = ivAppointTimeDetail;
    this.ivNoSaleTime = ivNoSaleTime;
    this.llAppointTime = llAppointTime;
    this.llNoSaleTime = llNoSaleTime;
    this.llPrice = llPrice;
    this.maskView = maskView;
    this.recommendLayout = recommendLayout;
    this.tvAppointTimeWarning = tvAppointTimeWarning;
    this.tvGoodsPriceSuffix = tvGoodsPriceSuffix;
    this.tvLabel = tvLabel;
    this.vGoodCutDown = vGoodCutDown;
    this.vRankingView = vRankingView;
    this.vipPriceLabel = vipPriceLabel;
  }

  /**
   * Returns the ConstraintLayout that bind received; when inflate attached the row, this is the
   * child that was added to the parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static RestaurantChGoodsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is used directly for addView.
   */
  @NonNull
  public static RestaurantChGoodsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater build layout params for
    // that parent. It still returns the row itself rather than the parent, and bind needs the row
    // as its root.
    View root = inflater.inflate(R.layout.restaurant_ch_goods_layout, parent, false);
    // Attaching is done by hand after inflation, so the returned root is still the row and can be
    // bound.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root that was inflated elsewhere, as long as it is a ConstraintLayout containing
   * every id below. A root of another type fails a cast with ClassCastException, and a missing id
   * throws NullPointerException.
   */
  @NonNull
  public static RestaurantChGoodsLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the exception names the first missing one.
    int id;
    // Each failed lookup breaks out of this block to the throw below; only the return at its end
    // leaves bind with a binding.
    missingId: {
      id = R.id.add_layout;
      // findChildViewById searches beneath rootView, not the root itself. The generic result is
      // assigned to the declared widget type, so a view of another class under this id fails with
      // ClassCastException rather than returning null.
      AddGoodsView addLayout = ViewBindings.findChildViewById(rootView, id);
      if (addLayout == null) {
        break missingId;
      }

      id = R.id.cl_goods_list_top_view;
      ConstraintLayout clGoodsListTopView = ViewBindings.findChildViewById(rootView, id);
      if (clGoodsListTopView == null) {
        break missingId;
      }

      id = R.id.goods_coupon_applied_view;
      CouponAppliedPriceView goodsCouponAppliedView = ViewBindings.findChildViewById(rootView, id);
      if (goodsCouponAppliedView == null) {
        break missingId;
      }

      id = R.id.goods_dash_price;
      AppCompatTextView goodsDashPrice = ViewBindings.findChildViewById(rootView, id);
      if (goodsDashPrice == null) {
        break missingId;
      }

      id = R.id.goods_empty_v;
      View goodsEmptyV = ViewBindings.findChildViewById(rootView, id);
      if (goodsEmptyV == null) {
        break missingId;
      }

      // The root is taken for this field without a lookup, because the child search only covers
      // descendants. For example, if the root were a FrameLayout, this cast would throw before
      // goods_name or any later id is checked.
      ConstraintLayout goodsListItemView = (ConstraintLayout) rootView;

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
      RestaurantGoodsListTagsView goodsTagsLayout = ViewBindings.findChildViewById(rootView, id);
      if (goodsTagsLayout == null) {
        break missingId;
      }

      id = R.id.iv_appoint_time_detail;
      AppCompatImageView ivAppointTimeDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivAppointTimeDetail == null) {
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

      id = R.id.ll_no_sale_time;
      LinearLayoutCompat llNoSaleTime = ViewBindings.findChildViewById(rootView, id);
      if (llNoSaleTime == null) {
        break missingId;
      }

      id = R.id.ll_price;
      ConstraintLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.mask_view;
      View maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      id = R.id.recommend_layout;
      FrameLayout recommendLayout = ViewBindings.findChildViewById(rootView, id);
      if (recommendLayout == null) {
        break missingId;
      }

      id = R.id.tv_appoint_time_warning;
      AppCompatTextView tvAppointTimeWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvAppointTimeWarning == null) {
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

      id = R.id.v_good_cut_down;
      GoodCutDownView vGoodCutDown = ViewBindings.findChildViewById(rootView, id);
      if (vGoodCutDown == null) {
        break missingId;
      }

      id = R.id.v_ranking_view;
      GoodsRankingListRankingView vRankingView = ViewBindings.findChildViewById(rootView, id);
      if (vRankingView == null) {
        break missingId;
      }

      id = R.id.vip_price_label;
      VipLabelView vipPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (vipPriceLabel == null) {
        break missingId;
      }

      // Reached only when all 23 lookups have returned views; the root is cast again for the
      // rootView field.
      return new RestaurantChGoodsLayoutBinding((ConstraintLayout) rootView, addLayout,
          clGoodsListTopView, goodsCouponAppliedView, goodsDashPrice, goodsEmptyV, goodsListItemView,
          goodsName, goodsPhoto, goodsPrice, goodsSpecialIcon, goodsTagsLayout, ivAppointTimeDetail,
          ivNoSaleTime, llAppointTime, llNoSaleTime, llPrice, maskView, recommendLayout,
          tvAppointTimeWarning, tvGoodsPriceSuffix, tvLabel, vGoodCutDown, vRankingView,
          vipPriceLabel);
    }
    // id still holds the value set just before the failed lookup. For example, if goods_photo is
    // absent, every earlier view was found and the message names goods_photo by its full resource
    // name rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
