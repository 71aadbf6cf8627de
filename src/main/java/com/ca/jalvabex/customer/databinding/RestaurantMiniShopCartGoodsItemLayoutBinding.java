/*
 * Binds a layout made of a ConstraintLayout root and nineteen required child views, each held in a
 * public final field. inflate creates the view from restaurant_mini_shop_cart_goods_item_layout
 * and hands it to bind. bind looks the children up one at a time, in a fixed order, inside a
 * labelled block. The first failed lookup breaks out and the method throws a NullPointerException
 * naming that id; otherwise it calls the private constructor with every view it found.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.image.GlideImageView;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.p_goods.common.widgets.GoodsSpecialIconWidget;
import com.ca.jalvabex.customer.widget.StrickTextView;

public final class RestaurantMiniShopCartGoodsItemLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated layout; getRoot returns it, and bind casts it from the View it is given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each child field below is non-null once the binding is built, because bind reaches the
   * constructor only after every lookup has succeeded.
   */
  @NonNull
  public final ConstraintLayout clMiniCartPriceView;

  @NonNull
  public final FrameLayout flGoodsIcon;

  /**
   * Declared as the androidx AppCompatTextView, unlike the same-named class used by the tag and
   * expand bindings, so a layout that puts another TextView class at this id fails in bind with
   * ClassCastException at assignment.
   */
  @NonNull
  public final AppCompatTextView goodsAttributesDescTv;

  @NonNull
  public final ConstraintLayout goodsAttributesLayout;

  @NonNull
  public final ImageView goodsAttributesModifyIv;

  @NonNull
  public final LinearLayout goodsInfoLayout;

  @NonNull
  public final AppCompatTextView goodsNameTv;

  @NonNull
  public final ConstraintLayout goodsPurchaseView;

  @NonNull
  public final GoodsSpecialIconWidget goodsSpecialIcon;

  @NonNull
  public final GlideImageView ivGoodsPic;

  @NonNull
  public final GlideImageView ivGoodsTag;

  @NonNull
  public final ImageView ivMinusSign;

  @NonNull
  public final ImageView ivPlusSign;

  @NonNull
  public final ImageView ivRightMiniCart;

  @NonNull
  public final TextView tvAppointTimeTag;

  @NonNull
  public final TextView tvMiniCartFinalPrice;

  @NonNull
  public final TextView tvMiniCartIntegral;

  /**
   * Typed as StrickTextView rather than TextView, so the view at tv_mini_cart_origin_price must be
   * that class or a subclass of it.
   */
  @NonNull
  public final StrickTextView tvMiniCartOriginPrice;

  @NonNull
  public final TextView tvPlusMinusCount;

  /**
   * Private, so instances come only from bind, which has already found every argument; the
   * parameter order matches the call in bind and the field assignments below.
   */
  private RestaurantMiniShopCartGoodsItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMiniCartPriceView, @NonNull FrameLayout flGoodsIcon,
      @NonNull AppCompatTextView goodsAttributesDescTv,
      @NonNull ConstraintLayout goodsAttributesLayout,
      @NonNull ImageView goodsAttributesModifyIv, @NonNull LinearLayout goodsInfoLayout,
      @NonNull AppCompatTextView goodsNameTv, @NonNull ConstraintLayout goodsPurchaseView,
      @NonNull GoodsSpecialIconWidget goodsSpecialIcon, @NonNull GlideImageView ivGoodsPic,
      @NonNull GlideImageView ivGoodsTag, @NonNull ImageView ivMinusSign,
      @NonNull ImageView ivPlusSign, @NonNull ImageView ivRightMiniCart,
      @NonNull TextView tvAppointTimeTag, @NonNull TextView tvMiniCartFinalPrice,
      @NonNull TextView tvMiniCartIntegral, @NonNull StrickTextView tvMiniCartOriginPrice,
      @NonNull TextView tvPlusMinusCount) {
    this.rootView = rootView;
    this.clMiniCartPriceView = clMiniCartPriceView;
    this.flGoodsIcon = flGoodsIcon;
    this.goodsAttributesDescTv = goodsAttributesDescTv;
    this.goodsAttributesLayout = goodsAttributesLayout;
    this.goodsAttributesModifyIv = goodsAttributesModifyIv;
    this.goodsInfoLayout = goodsInfoLayout;
    this.goodsNameTv = goodsNameTv;
    this.goodsPurchaseView = goodsPurchaseView;
    this.goodsSpecialIcon = goodsSpecialIcon;
    this.ivGoodsPic = ivGoodsPic;
    this.ivGoodsTag = ivGoodsTag;
    this.ivMinusSign = ivMinusSign;
    this.ivPlusSign = ivPlusSign;
    this.ivRightMiniCart = ivRightMiniCart;
    this.tvAppointTimeTag = tvAppointTimeTag;
    this.tvMiniCartFinalPrice = tvMiniCartFinalPrice;
    this.tvMiniCartIntegral = tvMiniCartIntegral;
    this.tvMiniCartOriginPrice = tvMiniCartOriginPrice;
    this.tvPlusMinusCount = tvPlusMinusCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantMiniShopCartGoodsItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root's layout_ attributes from XML are not turned into
    // layout params until a container supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantMiniShopCartGoodsItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is the layout root itself rather than
    // parent, then adds it by hand when asked; attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.restaurant_mini_shop_cart_goods_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantMiniShopCartGoodsItemLayoutBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so its last value survives a break and can be reported.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first miss; if both
      // cl_mini_cart_price_view and iv_plus_sign were absent, only cl_mini_cart_price_view would
      // be named.
      id = R.id.cl_mini_cart_price_view;
      ConstraintLayout clMiniCartPriceView = ViewBindings.findChildViewById(rootView, id);
      if (clMiniCartPriceView == null) {
        break missingId;
      }

      id = R.id.fl_goods_icon;
      FrameLayout flGoodsIcon = ViewBindings.findChildViewById(rootView, id);
      if (flGoodsIcon == null) {
        break missingId;
      }

      id = R.id.goods_attributes_desc_tv;
      AppCompatTextView goodsAttributesDescTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsAttributesDescTv == null) {
        break missingId;
      }

      id = R.id.goods_attributes_layout;
      ConstraintLayout goodsAttributesLayout = ViewBindings.findChildViewById(rootView, id);
      if (goodsAttributesLayout == null) {
        break missingId;
      }

      id = R.id.goods_attributes_modify_iv;
      ImageView goodsAttributesModifyIv = ViewBindings.findChildViewById(rootView, id);
      if (goodsAttributesModifyIv == null) {
        break missingId;
      }

      id = R.id.goods_info_layout;
      LinearLayout goodsInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (goodsInfoLayout == null) {
        break missingId;
      }

      id = R.id.goods_name_tv;
      AppCompatTextView goodsNameTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsNameTv == null) {
        break missingId;
      }

      id = R.id.goods_purchase_view;
      ConstraintLayout goodsPurchaseView = ViewBindings.findChildViewById(rootView, id);
      if (goodsPurchaseView == null) {
        break missingId;
      }

      id = R.id.goods_special_icon;
      GoodsSpecialIconWidget goodsSpecialIcon = ViewBindings.findChildViewById(rootView, id);
      if (goodsSpecialIcon == null) {
        break missingId;
      }

      id = R.id.iv_goods_pic;
      // ivGoodsPic and ivGoodsTag share the GlideImageView type, so bind checks only that each id
      // is present with that type, not which view sits under which id.
      GlideImageView ivGoodsPic = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsPic == null) {
        break missingId;
      }

      id = R.id.iv_goods_tag;
      GlideImageView ivGoodsTag = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsTag == null) {
        break missingId;
      }

      // The minus and plus image views and tv_plus_minus_count are each found on their own; bind
      // checks their presence and type, not how they are placed relative to one another.
      id = R.id.iv_minus_sign;
      ImageView ivMinusSign = ViewBindings.findChildViewById(rootView, id);
      if (ivMinusSign == null) {
        break missingId;
      }

      id = R.id.iv_plus_sign;
      ImageView ivPlusSign = ViewBindings.findChildViewById(rootView, id);
      if (ivPlusSign == null) {
        break missingId;
      }

      id = R.id.iv_right_mini_cart;
      ImageView ivRightMiniCart = ViewBindings.findChildViewById(rootView, id);
      if (ivRightMiniCart == null) {
        break missingId;
      }

      id = R.id.tv_appoint_time_tag;
      TextView tvAppointTimeTag = ViewBindings.findChildViewById(rootView, id);
      if (tvAppointTimeTag == null) {
        break missingId;
      }

      id = R.id.tv_mini_cart_final_price;
      TextView tvMiniCartFinalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMiniCartFinalPrice == null) {
        break missingId;
      }

      id = R.id.tv_mini_cart_integral;
      TextView tvMiniCartIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvMiniCartIntegral == null) {
        break missingId;
      }

      id = R.id.tv_mini_cart_origin_price;
      StrickTextView tvMiniCartOriginPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMiniCartOriginPrice == null) {
        break missingId;
      }

      id = R.id.tv_plus_minus_count;
      TextView tvPlusMinusCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPlusMinusCount == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned non-null; the root cast here throws
      // ClassCastException if rootView is not a ConstraintLayout.
      return new RestaurantMiniShopCartGoodsItemLayoutBinding((ConstraintLayout) rootView,
          clMiniCartPriceView, flGoodsIcon, goodsAttributesDescTv, goodsAttributesLayout,
          goodsAttributesModifyIv, goodsInfoLayout, goodsNameTv, goodsPurchaseView,
          goodsSpecialIcon, ivGoodsPic, ivGoodsTag, ivMinusSign, ivPlusSign, ivRightMiniCart,
          tvAppointTimeTag, tvMiniCartFinalPrice, tvMiniCartIntegral, tvMiniCartOriginPrice,
          tvPlusMinusCount);
    }
    // Turns the remembered numeric id into a name of the form package:id/entry, for example one
    // ending in id/tv_plus_minus_count when that view is the first one missing, and appends it to
    // the fixed prefix of the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
