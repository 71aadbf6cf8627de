/*
 * Gives typed access to the twelve child views of the daily_special_offser_associate_item_view
 * layout, so callers can use fields instead of repeated ID lookups. inflate adds the layout's
 * views directly to a parent and then binds against that parent, so the parent serves as the root.
 * bind is the only path to an instance. It looks up each child ID in a fixed order, and either
 * returns a binding whose fields are all non-null or throws naming the first missing ID.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.flowlayout.MaterialTagFlowLayout;
import ca.jalvabex.android.widgets.image.GlideImageView;
import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class DailySpecialOffserAssociateItemViewBinding implements ViewBinding {
  /**
   * For this layout the root is whatever view bind received. After inflate that is the caller's
   * parent, not a view created from the layout, so getRoot returns the parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout clBuyLayout;

  @NonNull
  public final ConstraintLayout clLeftPhoto;

  @NonNull
  public final AppCompatImageView ivBuy;

  @NonNull
  public final GlideImageViewCompat ivFanDealsIcon;

  @NonNull
  public final GlideImageView ivGoods;

  @NonNull
  public final MaterialTagFlowLayout tagListFlow;

  @NonNull
  public final AppCompatTextView tvAfterCoupon;

  @NonNull
  public final AppCompatTextView tvAppointLabel;

  @NonNull
  public final AppCompatTextView tvDashPrice;

  @NonNull
  public final AppCompatTextView tvGoodsName;

  @NonNull
  public final AppCompatTextView tvGoodsPrice;

  @NonNull
  public final AppCompatTextView tvGoodsTag;

  /**
   * Private so that instances come only from bind, which calls this only after every lookup
   * succeeded. The fields can therefore be read without null checks.
   */
  private DailySpecialOffserAssociateItemViewBinding(@NonNull View rootView,
      @NonNull ConstraintLayout clBuyLayout, @NonNull ConstraintLayout clLeftPhoto,
      @NonNull AppCompatImageView ivBuy, @NonNull GlideImageViewCompat ivFanDealsIcon,
      @NonNull GlideImageView ivGoods, @NonNull MaterialTagFlowLayout tagListFlow,
      @NonNull AppCompatTextView tvAfterCoupon, @NonNull AppCompatTextView tvAppointLabel,
      @NonNull AppCompatTextView tvDashPrice, @NonNull AppCompatTextView tvGoodsName,
      @NonNull AppCompatTextView tvGoodsPrice, @NonNull AppCompatTextView tvGoodsTag) {
    this.rootView = rootView;
    this.clBuyLayout = clBuyLayout;
    this.clLeftPhoto = clLeftPhoto;
    this.ivBuy = ivBuy;
    this.ivFanDealsIcon = ivFanDealsIcon;
    this.ivGoods = ivGoods;
    this.tagListFlow = tagListFlow;
    this.tvAfterCoupon = tvAfterCoupon;
    this.tvAppointLabel = tvAppointLabel;
    this.tvDashPrice = tvDashPrice;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvGoodsTag = tvGoodsTag;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DailySpecialOffserAssociateItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The check makes a null parent fail at once with the argument name, before the inflater is
    // called.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent the inflater attaches the new views to it. The returned view is not
    // kept because bind is given parent itself.
    inflater.inflate(R.layout.daily_special_offser_associate_item_view, parent);
    return bind(parent);
  }

  /**
   * Lookups run in field order and stop at the first miss, so if several views are absent only the
   * earliest one is reported, starting with cl_buy_layout.
   */
  @NonNull
  public static DailySpecialOffserAssociateItemViewBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first view that is missing.
    int id;
    // The success path returns inside this labeled block, so control reaches the code after it
    // only through a break, with id still set to the lookup that failed.
    missingId: {
      id = R.id.cl_buy_layout;
      ConstraintLayout clBuyLayout = ViewBindings.findChildViewById(rootView, id);
      if (clBuyLayout == null) {
        break missingId;
      }

      id = R.id.cl_left_photo;
      ConstraintLayout clLeftPhoto = ViewBindings.findChildViewById(rootView, id);
      if (clLeftPhoto == null) {
        break missingId;
      }

      id = R.id.iv_buy;
      AppCompatImageView ivBuy = ViewBindings.findChildViewById(rootView, id);
      if (ivBuy == null) {
        break missingId;
      }

      id = R.id.iv_fan_deals_icon;
      GlideImageViewCompat ivFanDealsIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFanDealsIcon == null) {
        break missingId;
      }

      id = R.id.iv_goods;
      GlideImageView ivGoods = ViewBindings.findChildViewById(rootView, id);
      if (ivGoods == null) {
        break missingId;
      }

      id = R.id.tag_list_flow;
      MaterialTagFlowLayout tagListFlow = ViewBindings.findChildViewById(rootView, id);
      if (tagListFlow == null) {
        break missingId;
      }

      id = R.id.tv_after_coupon;
      AppCompatTextView tvAfterCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvAfterCoupon == null) {
        break missingId;
      }

      id = R.id.tv_appoint_label;
      AppCompatTextView tvAppointLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAppointLabel == null) {
        break missingId;
      }

      id = R.id.tv_dash_price;
      AppCompatTextView tvDashPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDashPrice == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      AppCompatTextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_goods_price;
      AppCompatTextView tvGoodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsPrice == null) {
        break missingId;
      }

      id = R.id.tv_goods_tag;
      AppCompatTextView tvGoodsTag = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsTag == null) {
        break missingId;
      }

      return new DailySpecialOffserAssociateItemViewBinding(rootView, clBuyLayout, clLeftPhoto,
          ivBuy, ivFanDealsIcon, ivGoods, tagListFlow, tvAfterCoupon, tvAppointLabel, tvDashPrice,
          tvGoodsName, tvGoodsPrice, tvGoodsTag);
    }
    // getResourceName turns the numeric ID back into its package:type/entry name. For example, a
    // missing tv_dash_price gives a message ending in id/tv_dash_price, which points straight at
    // the layout entry to check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
