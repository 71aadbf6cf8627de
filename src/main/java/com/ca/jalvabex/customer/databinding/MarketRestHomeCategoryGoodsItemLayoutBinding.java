/*
 * Binds the fourteen child views of market_rest_home_category_goods_item_layout under a
 * ConstraintLayout root. Many of these are project widgets, for example
 * MarketRestHomeAddGoodsLayout, CouponAppliedPriceView, GoodsTagsView and VipLabelView, mixed with
 * plain Android image and text views. The inflate overloads create the layout detached and hand
 * its root to bind. bind resolves every ID in a fixed order and either returns a fully populated
 * binding or throws naming the first missing view. Callers reach all views through the public
 * final fields once bind has returned.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.image.GlideImageView;

import com.ca.jalvabex.android.restaurant.detail.view.widgets.CouponAppliedPriceView;
import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.market.home.widgets.MarketRestHomeAddGoodsLayout;
import com.ca.jalvabex.customer.app.p_goods.common.widgets.GoodsSpecialIconWidget;
import com.ca.jalvabex.customer.app.restaurantdetail_ch.view.widgets.GoodsTagsView;
import com.ca.jalvabex.customer.app.restaurantdetail_ch.view.widgets.VipLabelView;
import com.ca.jalvabex.customer.widget.StrickTextView;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class MarketRestHomeCategoryGoodsItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as MarketRestHomeAddGoodsLayout, so the view under add_goods_view must be that class
   * or a subclass. Otherwise bind throws ClassCastException at its lookup.
   */
  @NonNull
  public final MarketRestHomeAddGoodsLayout addGoodsView;

  @NonNull
  public final CouponAppliedPriceView goodsCouponAppliedView;

  @NonNull
  public final GoodsSpecialIconWidget goodsSpecialIcon;

  @NonNull
  public final GoodsTagsView goodsTagsLayout;

  /**
   * Plain android.widget.ImageView, so any ImageView subclass in the layout satisfies this lookup.
   */
  @NonNull
  public final ImageView ivAppointTimeDetail;

  @NonNull
  public final GlideImageView ivGoodsIcon;

  @NonNull
  public final LinearLayout llAppointTime;

  @NonNull
  public final TextView tvAppointTimeWarning;

  /**
   * Typed as StrickTextView, unlike the neighbouring android TextView fields. The layout must use
   * exactly that widget type or a subclass for tv_goods_dash_price.
   */
  @NonNull
  public final StrickTextView tvGoodsDashPrice;

  @NonNull
  public final TextView tvGoodsLabel;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsPrice;

  /**
   * The one text field typed with the project's AppCompatTextView from the common widgets package
   * rather than android.widget.TextView. Changing the widget in the layout requires changing this
   * type too.
   */
  @NonNull
  public final AppCompatTextView tvGoodsPriceSuffix;

  @NonNull
  public final VipLabelView vipPriceLabel;

  /**
   * Reached only from bind after all fourteen lookups succeed, so no field is ever null.
   */
  private MarketRestHomeCategoryGoodsItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MarketRestHomeAddGoodsLayout addGoodsView,
      @NonNull CouponAppliedPriceView goodsCouponAppliedView,
      @NonNull GoodsSpecialIconWidget goodsSpecialIcon, @NonNull GoodsTagsView goodsTagsLayout,
      @NonNull ImageView ivAppointTimeDetail, @NonNull GlideImageView ivGoodsIcon,
      @NonNull LinearLayout llAppointTime, @NonNull TextView tvAppointTimeWarning,
      @NonNull StrickTextView tvGoodsDashPrice, @NonNull TextView tvGoodsLabel,
      @NonNull TextView tvGoodsName, @NonNull TextView tvGoodsPrice,
      @NonNull AppCompatTextView tvGoodsPriceSuffix, @NonNull VipLabelView vipPriceLabel) {
    this.rootView = rootView;
    this.addGoodsView = addGoodsView;
    this.goodsCouponAppliedView = goodsCouponAppliedView;
    this.goodsSpecialIcon = goodsSpecialIcon;
    this.goodsTagsLayout = goodsTagsLayout;
    this.ivAppointTimeDetail = ivAppointTimeDetail;
    this.ivGoodsIcon = ivGoodsIcon;
    this.llAppointTime = llAppointTime;
    this.tvAppointTimeWarning = tvAppointTimeWarning;
    this.tvGoodsDashPrice = tvGoodsDashPrice;
    this.tvGoodsLabel = tvGoodsLabel;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvGoodsPriceSuffix = tvGoodsPriceSuffix;
    this.vipPriceLabel = vipPriceLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketRestHomeCategoryGoodsItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static MarketRestHomeCategoryGoodsItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's own root instead of parent. bind relies on that to cast
    // the root to ConstraintLayout and search below it.
    View root = inflater.inflate(R.layout.market_rest_home_category_goods_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order from add_goods_view to vip_price_label. If only vip_price_label is
   * absent, thirteen lookups succeed and the exception names vip_price_label. If add_goods_view is
   * also absent, the first lookup already leaves the block and only add_goods_view is reported.
   */
  @NonNull
  public static MarketRestHomeCategoryGoodsItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.add_goods_view;
      MarketRestHomeAddGoodsLayout addGoodsView = ViewBindings.findChildViewById(rootView, id);
      if (addGoodsView == null) {
        break missingId;
      }

      id = R.id.goods_coupon_applied_view;
      CouponAppliedPriceView goodsCouponAppliedView = ViewBindings.findChildViewById(rootView, id);
      if (goodsCouponAppliedView == null) {
        break missingId;
      }

      id = R.id.goods_special_icon;
      GoodsSpecialIconWidget goodsSpecialIcon = ViewBindings.findChildViewById(rootView, id);
      if (goodsSpecialIcon == null) {
        break missingId;
      }

      id = R.id.goods_tags_layout;
      GoodsTagsView goodsTagsLayout = ViewBindings.findChildViewById(rootView, id);
      if (goodsTagsLayout == null) {
        break missingId;
      }

      id = R.id.iv_appoint_time_detail;
      ImageView ivAppointTimeDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivAppointTimeDetail == null) {
        break missingId;
      }

      id = R.id.iv_goods_icon;
      GlideImageView ivGoodsIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsIcon == null) {
        break missingId;
      }

      id = R.id.ll_appoint_time;
      LinearLayout llAppointTime = ViewBindings.findChildViewById(rootView, id);
      if (llAppointTime == null) {
        break missingId;
      }

      id = R.id.tv_appoint_time_warning;
      TextView tvAppointTimeWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvAppointTimeWarning == null) {
        break missingId;
      }

      id = R.id.tv_goods_dash_price;
      // A view found under tv_goods_dash_price that is not a StrickTextView throws
      // ClassCastException here rather than producing the missing-view message.
      StrickTextView tvGoodsDashPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsDashPrice == null) {
        break missingId;
      }

      id = R.id.tv_goods_label;
      TextView tvGoodsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsLabel == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_goods_price;
      TextView tvGoodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsPrice == null) {
        break missingId;
      }

      id = R.id.tv_goods_price_suffix;
      AppCompatTextView tvGoodsPriceSuffix = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsPriceSuffix == null) {
        break missingId;
      }

      id = R.id.vip_price_label;
      VipLabelView vipPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (vipPriceLabel == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout; a layout with another root type fails only
      // here, after every child was found.
      return new MarketRestHomeCategoryGoodsItemLayoutBinding((ConstraintLayout) rootView,
          addGoodsView, goodsCouponAppliedView, goodsSpecialIcon, goodsTagsLayout,
          ivAppointTimeDetail, ivGoodsIcon, llAppointTime, tvAppointTimeWarning, tvGoodsDashPrice,
          tvGoodsLabel, tvGoodsName, tvGoodsPrice, tvGoodsPriceSuffix, vipPriceLabel);
    }
    // Resolves the int ID to its package:id/entry name so the message reads, for example, as
    // ending in id/tv_goods_price_suffix rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
