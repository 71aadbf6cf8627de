/*
 * Binds the seckill info section: two ConstraintLayouts, a Group, five ImageViews, a
 * MagicIndicator, two RecyclerViews, a TextView and a BGABanner. inflate requires a parent, adds
 * the layout's views directly into it and binds that parent, so getRoot returns the caller's
 * ViewGroup. bind looks up all thirteen views in a fixed order and builds the binding only if
 * every lookup succeeds. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.bgabanner.BGABanner;

import com.ca.jalvabex.customer.R;
import com.library.kit.indicator.MagicIndicator;

public final class LandingFanDealsGoodsInfoSeckillLayoutBinding implements ViewBinding {
  /**
   * Holds the view passed to bind; built through inflate, this is the parent the layout was
   * inflated into.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout clSeckillGoodsView;

  @NonNull
  public final ConstraintLayout clSeckillTime;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references, so toggling this
   * field shows or hides those views together.
   */
  @NonNull
  public final Group gpSeckillMore;

  @NonNull
  public final ImageView ivSeckillLineFirst;

  @NonNull
  public final ImageView ivSeckillLineSecond;

  @NonNull
  public final ImageView ivSeckillLineThird;

  @NonNull
  public final ImageView ivSeckillRightIcon;

  @NonNull
  public final ImageView ivSeckillTitle;

  @NonNull
  public final MagicIndicator miSeckillIndicator;

  /**
   * Both RecyclerViews start with no adapter or layout manager from this binding, and a
   * RecyclerView shows no items until it has both.
   */
  @NonNull
  public final RecyclerView rvSeckillSmallGoods;

  @NonNull
  public final RecyclerView rvSeckillTime;

  @NonNull
  public final TextView tvSeckillMore;

  @NonNull
  public final BGABanner vSeckillBigGoods;

  /**
   * Private, so only bind constructs it, after confirming that all thirteen views are non-null.
   */
  private LandingFanDealsGoodsInfoSeckillLayoutBinding(@NonNull View rootView,
      @NonNull ConstraintLayout clSeckillGoodsView, @NonNull ConstraintLayout clSeckillTime,
      @NonNull Group gpSeckillMore, @NonNull ImageView ivSeckillLineFirst,
      @NonNull ImageView ivSeckillLineSecond, @NonNull ImageView ivSeckillLineThird,
      @NonNull ImageView ivSeckillRightIcon, @NonNull ImageView ivSeckillTitle,
      @NonNull MagicIndicator miSeckillIndicator, @NonNull RecyclerView rvSeckillSmallGoods,
      @NonNull RecyclerView rvSeckillTime, @NonNull TextView tvSeckillMore,
      @NonNull BGABanner vSeckillBigGoods) {
    this.rootView = rootView;
    this.clSeckillGoodsView = clSeckillGoodsView;
    this.clSeckillTime = clSeckillTime;
    this.gpSeckillMore = gpSeckillMore;
    this.ivSeckillLineFirst = ivSeckillLineFirst;
    this.ivSeckillLineSecond = ivSeckillLineSecond;
    this.ivSeckillLineThird = ivSeckillLineThird;
    this.ivSeckillRightIcon = ivSeckillRightIcon;
    this.ivSeckillTitle = ivSeckillTitle;
    this.miSeckillIndicator = miSeckillIndicator;
    this.rvSeckillSmallGoods = rvSeckillSmallGoods;
    this.rvSeckillTime = rvSeckillTime;
    this.tvSeckillMore = tvSeckillMore;
    this.vSeckillBigGoods = vSeckillBigGoods;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LandingFanDealsGoodsInfoSeckillLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent" before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to the non-null parent, so the seckill views become the
    // parent's children, and bind receives the parent.
    inflater.inflate(R.layout.landing_fan_deals_goods_info_seckill_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static LandingFanDealsGoodsInfoSeckillLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    // Breaking out keeps in id the lookup that failed. Because lookups follow field order, a
    // missing cl_seckill_goods_view is reported even if later views are also absent.
    missingId: {
      id = R.id.cl_seckill_goods_view;
      ConstraintLayout clSeckillGoodsView = ViewBindings.findChildViewById(rootView, id);
      if (clSeckillGoodsView == null) {
        break missingId;
      }

      id = R.id.cl_seckill_time;
      ConstraintLayout clSeckillTime = ViewBindings.findChildViewById(rootView, id);
      if (clSeckillTime == null) {
        break missingId;
      }

      id = R.id.gp_seckill_more;
      Group gpSeckillMore = ViewBindings.findChildViewById(rootView, id);
      if (gpSeckillMore == null) {
        break missingId;
      }

      id = R.id.iv_seckill_line_first;
      ImageView ivSeckillLineFirst = ViewBindings.findChildViewById(rootView, id);
      if (ivSeckillLineFirst == null) {
        break missingId;
      }

      id = R.id.iv_seckill_line_second;
      ImageView ivSeckillLineSecond = ViewBindings.findChildViewById(rootView, id);
      if (ivSeckillLineSecond == null) {
        break missingId;
      }

      id = R.id.iv_seckill_line_third;
      ImageView ivSeckillLineThird = ViewBindings.findChildViewById(rootView, id);
      if (ivSeckillLineThird == null) {
        break missingId;
      }

      id = R.id.iv_seckill_right_icon;
      ImageView ivSeckillRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSeckillRightIcon == null) {
        break missingId;
      }

      id = R.id.iv_seckill_title;
      ImageView ivSeckillTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivSeckillTitle == null) {
        break missingId;
      }

      id = R.id.mi_seckill_indicator;
      MagicIndicator miSeckillIndicator = ViewBindings.findChildViewById(rootView, id);
      if (miSeckillIndicator == null) {
        break missingId;
      }

      id = R.id.rv_seckill_small_goods;
      RecyclerView rvSeckillSmallGoods = ViewBindings.findChildViewById(rootView, id);
      if (rvSeckillSmallGoods == null) {
        break missingId;
      }

      id = R.id.rv_seckill_time;
      RecyclerView rvSeckillTime = ViewBindings.findChildViewById(rootView, id);
      if (rvSeckillTime == null) {
        break missingId;
      }

      id = R.id.tv_seckill_more;
      TextView tvSeckillMore = ViewBindings.findChildViewById(rootView, id);
      if (tvSeckillMore == null) {
        break missingId;
      }

      // Checked last, so a missing banner is reported only when the twelve earlier lookups have
      // all succeeded.
      id = R.id.v_seckill_big_goods;
      BGABanner vSeckillBigGoods = ViewBindings.findChildViewById(rootView, id);
      if (vSeckillBigGoods == null) {
        break missingId;
      }

      return new LandingFanDealsGoodsInfoSeckillLayoutBinding(rootView, clSeckillGoodsView,
          clSeckillTime, gpSeckillMore, ivSeckillLineFirst, ivSeckillLineSecond, ivSeckillLineThird,
          ivSeckillRightIcon, ivSeckillTitle, miSeckillIndicator, rvSeckillSmallGoods,
          rvSeckillTime, tvSeckillMore, vSeckillBigGoods);
    }
    // getResourceName turns the failed id into its full package:id/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
