/*
 * Holds typed references to the twelve views of landing_fan_deals_goods_seckill_top_layout. Unlike
 * a layout with its own root, inflate adds the layout's content straight into a caller-supplied
 * parent. bind then treats that parent as the root, so getRoot returns the caller's container.
 * bind looks up each view by ID in a fixed order and throws, naming the first ID not found, if any
 * is absent.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.p_restaurant.marketing.widget.MarketingShareRedPacketIcon;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class LandingFanDealsGoodsSeckillTopLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout clLandingDealsGoodsSeckillTopShare;

  @NonNull
  public final ConstraintLayout clLandingDealsGoodsTitleInfo;

  @NonNull
  public final ConstraintLayout clLandingDealsGoodsTopView;

  @NonNull
  public final FrameLayout flLandingDealsGoodsLogo;

  @NonNull
  public final AppCompatImageView ivLandingDealsGoodsLogo;

  @NonNull
  public final AppCompatImageView ivLandingDealsGoodsSeckillTopBack;

  @NonNull
  public final MarketingShareRedPacketIcon ivLandingDealsGoodsSeckillTopRedPacket;

  @NonNull
  public final AppCompatImageView ivLandingDealsGoodsSeckillTopShare;

  @NonNull
  public final LinearLayout llLandingDealsGoodsSearch;

  @NonNull
  public final AppCompatTextView tvLandingDealsGoodsSeckillTopRule;

  @NonNull
  public final AppCompatTextView tvLandingDealsGoodsSeckillTopTitle;

  @NonNull
  public final AppCompatTextView tvLandingDealsGoodsTitle;

  /**
   * Called only from bind, once all twelve lookups have returned non-null views.
   */
  private LandingFanDealsGoodsSeckillTopLayoutBinding(@NonNull View rootView,
      @NonNull ConstraintLayout clLandingDealsGoodsSeckillTopShare,
      @NonNull ConstraintLayout clLandingDealsGoodsTitleInfo,
      @NonNull ConstraintLayout clLandingDealsGoodsTopView,
      @NonNull FrameLayout flLandingDealsGoodsLogo, @NonNull AppCompatImageView ivLandingDealsGoodsLogo,
      @NonNull AppCompatImageView ivLandingDealsGoodsSeckillTopBack,
      @NonNull MarketingShareRedPacketIcon ivLandingDealsGoodsSeckillTopRedPacket,
      @NonNull AppCompatImageView ivLandingDealsGoodsSeckillTopShare,
      @NonNull LinearLayout llLandingDealsGoodsSearch,
      @NonNull AppCompatTextView tvLandingDealsGoodsSeckillTopRule,
      @NonNull AppCompatTextView tvLandingDealsGoodsSeckillTopTitle,
      @NonNull AppCompatTextView tvLandingDealsGoodsTitle) {
    this.rootView = rootView;
    this.clLandingDealsGoodsSeckillTopShare = clLandingDealsGoodsSeckillTopShare;
    this.clLandingDealsGoodsTitleInfo = clLandingDealsGoodsTitleInfo;
    this.clLandingDealsGoodsTopView = clLandingDealsGoodsTopView;
    this.flLandingDealsGoodsLogo = flLandingDealsGoodsLogo;
    this.ivLandingDealsGoodsLogo = ivLandingDealsGoodsLogo;
    this.ivLandingDealsGoodsSeckillTopBack = ivLandingDealsGoodsSeckillTopBack;
    this.ivLandingDealsGoodsSeckillTopRedPacket = ivLandingDealsGoodsSeckillTopRedPacket;
    this.ivLandingDealsGoodsSeckillTopShare = ivLandingDealsGoodsSeckillTopShare;
    this.llLandingDealsGoodsSearch = llLandingDealsGoodsSearch;
    this.tvLandingDealsGoodsSeckillTopRule = tvLandingDealsGoodsSeckillTopRule;
    this.tvLandingDealsGoodsSeckillTopTitle = tvLandingDealsGoodsSeckillTopTitle;
    this.tvLandingDealsGoodsTitle = tvLandingDealsGoodsTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Only this overload exists. It requires a parent because the inflated views are added into it
   * and it becomes the binding's root.
   */
  @NonNull
  public static LandingFanDealsGoodsSeckillTopLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Fails fast with a NullPointerException naming parent; otherwise bind would later be handed
    // null.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this two-argument inflate attaches the inflated content to parent,
    // so no addView call follows.
    inflater.inflate(R.layout.landing_fan_deals_goods_seckill_top_layout, parent);
    // Binding parent rather than a separate layout root means getRoot later returns the caller's
    // own container.
    return bind(parent);
  }

  @NonNull
  public static LandingFanDealsGoodsSeckillTopLayoutBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up so the exception after the block can name the first view that
    // was not found.
    int id;
    // A failed lookup breaks out of this labeled block and skips construction. Reaching the end of
    // the block without a break means all twelve views were found.
    missingId: {
      id = R.id.cl_landing_deals_goods_seckill_top_share;
      // findChildViewById searches the children of rootView. If rootView is not a ViewGroup it
      // returns null, so this first lookup fails.
      ConstraintLayout clLandingDealsGoodsSeckillTopShare = ViewBindings.findChildViewById(rootView, id);
      if (clLandingDealsGoodsSeckillTopShare == null) {
        break missingId;
      }

      id = R.id.cl_landing_deals_goods_title_info;
      ConstraintLayout clLandingDealsGoodsTitleInfo = ViewBindings.findChildViewById(rootView, id);
      if (clLandingDealsGoodsTitleInfo == null) {
        break missingId;
      }

      id = R.id.cl_landing_deals_goods_top_view;
      ConstraintLayout clLandingDealsGoodsTopView = ViewBindings.findChildViewById(rootView, id);
      if (clLandingDealsGoodsTopView == null) {
        break missingId;
      }

      id = R.id.fl_landing_deals_goods_logo;
      FrameLayout flLandingDealsGoodsLogo = ViewBindings.findChildViewById(rootView, id);
      if (flLandingDealsGoodsLogo == null) {
        break missingId;
      }

      id = R.id.iv_landing_deals_goods_logo;
      AppCompatImageView ivLandingDealsGoodsLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLandingDealsGoodsLogo == null) {
        break missingId;
      }

      id = R.id.iv_landing_deals_goods_seckill_top_back;
      AppCompatImageView ivLandingDealsGoodsSeckillTopBack = ViewBindings.findChildViewById(rootView, id);
      if (ivLandingDealsGoodsSeckillTopBack == null) {
        break missingId;
      }

      id = R.id.iv_landing_deals_goods_seckill_top_red_packet;
      MarketingShareRedPacketIcon ivLandingDealsGoodsSeckillTopRedPacket = ViewBindings.findChildViewById(rootView, id);
      if (ivLandingDealsGoodsSeckillTopRedPacket == null) {
        break missingId;
      }

      id = R.id.iv_landing_deals_goods_seckill_top_share;
      AppCompatImageView ivLandingDealsGoodsSeckillTopShare = ViewBindings.findChildViewById(rootView, id);
      if (ivLandingDealsGoodsSeckillTopShare == null) {
        break missingId;
      }

      id = R.id.ll_landing_deals_goods_search;
      LinearLayout llLandingDealsGoodsSearch = ViewBindings.findChildViewById(rootView, id);
      if (llLandingDealsGoodsSearch == null) {
        break missingId;
      }

      id = R.id.tv_landing_deals_goods_seckill_top_rule;
      AppCompatTextView tvLandingDealsGoodsSeckillTopRule = ViewBindings.findChildViewById(rootView, id);
      if (tvLandingDealsGoodsSeckillTopRule == null) {
        break missingId;
      }

      id = R.id.tv_landing_deals_goods_seckill_top_title;
      AppCompatTextView tvLandingDealsGoodsSeckillTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLandingDealsGoodsSeckillTopTitle == null) {
        break missingId;
      }

      id = R.id.tv_landing_deals_goods_title;
      AppCompatTextView tvLandingDealsGoodsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLandingDealsGoodsTitle == null) {
        break missingId;
      }

      // No cast is applied to rootView here, so any view type can serve as the root as long as the
      // twelve children are found below it.
      return new LandingFanDealsGoodsSeckillTopLayoutBinding(rootView,
          clLandingDealsGoodsSeckillTopShare, clLandingDealsGoodsTitleInfo, clLandingDealsGoodsTopView,
          flLandingDealsGoodsLogo, ivLandingDealsGoodsLogo, ivLandingDealsGoodsSeckillTopBack,
          ivLandingDealsGoodsSeckillTopRedPacket, ivLandingDealsGoodsSeckillTopShare,
          llLandingDealsGoodsSearch, tvLandingDealsGoodsSeckillTopRule,
          tvLandingDealsGoodsSeckillTopTitle, tvLandingDealsGoodsTitle);
    }
    // getResourceName turns the int ID into a name such as package:id/iv_landing_deals_goods_logo,
    // which becomes the suffix of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
