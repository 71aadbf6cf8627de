/*
 * Binds one goods row of the order-creation list, a ConstraintLayout holding ten required
 * children: name, price, struck price, count, attribute text with its expand arrow, photo and
 * label images, a VIP icon and an integral text. inflate builds a detached row, adds it to a
 * parent only when asked, and then calls bind; bind can also be applied to a row view that already
 * exists. Each child is looked up in a fixed order, and the first missing id aborts binding with
 * its resource name.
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
import com.ca.jalvabex.customer.widget.StrickTextView;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class OrderCreateGoodsCardItemLayoutBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, so callers of getRoot need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView goodsAttributesDescTv;

  @NonNull
  public final AppCompatTextView goodsCountTv;

  @NonNull
  public final StrickTextView goodsDashPriceTv;

  @NonNull
  public final GlideImageViewCompat goodsLabelIcon;

  @NonNull
  public final AppCompatTextView goodsNameTv;

  @NonNull
  public final GlideImageViewCompat goodsPhotoIv;

  @NonNull
  public final AppCompatTextView goodsPriceTv;

  @NonNull
  public final AppCompatImageView ivGoodsAttributesExpand;

  @NonNull
  public final AppCompatTextView tvGoodsIntegral;

  @NonNull
  public final AppCompatImageView vipIconIv;

  /**
   * Private; instances come only from bind, which has already confirmed that every argument was
   * found.
   */
  private OrderCreateGoodsCardItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView goodsAttributesDescTv, @NonNull AppCompatTextView goodsCountTv,
      @NonNull StrickTextView goodsDashPriceTv, @NonNull GlideImageViewCompat goodsLabelIcon,
      @NonNull AppCompatTextView goodsNameTv, @NonNull GlideImageViewCompat goodsPhotoIv,
      @NonNull AppCompatTextView goodsPriceTv, @NonNull AppCompatImageView ivGoodsAttributesExpand,
      @NonNull AppCompatTextView tvGoodsIntegral, @NonNull AppCompatImageView vipIconIv) {
    this.rootView = rootView;
    this.goodsAttributesDescTv = goodsAttributesDescTv;
    this.goodsCountTv = goodsCountTv;
    this.goodsDashPriceTv = goodsDashPriceTv;
    this.goodsLabelIcon = goodsLabelIcon;
    this.goodsNameTv = goodsNameTv;
    this.goodsPhotoIv = goodsPhotoIv;
    this.goodsPriceTv = goodsPriceTv;
    this.ivGoodsAttributesExpand = ivGoodsAttributesExpand;
    this.tvGoodsIntegral = tvGoodsIntegral;
    this.vipIconIv = vipIconIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderCreateGoodsCardItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a row with no container, so it has no parent-derived layout params until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderCreateGoodsCardItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the row itself; parent, when given,
    // only shapes the row's layout params.
    View root = inflater.inflate(R.layout.order_create_goods_card_item_layout, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here, after the row
      // has already been inflated.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderCreateGoodsCardItemLayoutBinding bind(@NonNull View rootView) {
    // Tracks whichever of the ten ids is being checked, so the error path can report that one.
    int id;
    missingId: {
      id = R.id.goods_attributes_desc_tv;
      AppCompatTextView goodsAttributesDescTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsAttributesDescTv == null) {
        break missingId;
      }

      id = R.id.goods_count_tv;
      AppCompatTextView goodsCountTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsCountTv == null) {
        break missingId;
      }

      id = R.id.goods_dash_price_tv;
      // findChildViewById is generic, so the cast to StrickTextView happens at this assignment; a
      // view of another class under this id fails with ClassCastException rather than the
      // missing-id error.
      StrickTextView goodsDashPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsDashPriceTv == null) {
        break missingId;
      }

      id = R.id.goods_label_icon;
      GlideImageViewCompat goodsLabelIcon = ViewBindings.findChildViewById(rootView, id);
      if (goodsLabelIcon == null) {
        break missingId;
      }

      id = R.id.goods_name_tv;
      AppCompatTextView goodsNameTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsNameTv == null) {
        break missingId;
      }

      id = R.id.goods_photo_iv;
      GlideImageViewCompat goodsPhotoIv = ViewBindings.findChildViewById(rootView, id);
      if (goodsPhotoIv == null) {
        break missingId;
      }

      id = R.id.goods_price_tv;
      AppCompatTextView goodsPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsPriceTv == null) {
        break missingId;
      }

      id = R.id.iv_goods_attributes_expand;
      AppCompatImageView ivGoodsAttributesExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsAttributesExpand == null) {
        break missingId;
      }

      id = R.id.tv_goods_integral;
      AppCompatTextView tvGoodsIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsIntegral == null) {
        break missingId;
      }

      id = R.id.vip_icon_iv;
      AppCompatImageView vipIconIv = ViewBindings.findChildViewById(rootView, id);
      if (vipIconIv == null) {
        break missingId;
      }

      // The root cast is the last step, taken only after all ten children are confirmed.
      return new OrderCreateGoodsCardItemLayoutBinding((ConstraintLayout) rootView,
          goodsAttributesDescTv, goodsCountTv, goodsDashPriceTv, goodsLabelIcon, goodsNameTv,
          goodsPhotoIv, goodsPriceTv, ivGoodsAttributesExpand, tvGoodsIntegral, vipIconIv);
    }
    // If, say, tv_goods_integral is missing, the eight earlier lookups succeeded, id names that
    // entry in the message, and vip_icon_iv is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
