/*
 * Holds typed references to the root ConstraintLayout of fan_deals_goods_seckill_item_layout and
 * to twenty-one of its descendants: three ConstraintLayouts, four image views of two kinds, two
 * LinearLayoutCompat groups and twelve text views. An instance comes from either inflate overload,
 * which builds the tree and delegates to bind, or from calling bind directly on an existing tree.
 * bind resolves the children by id in a fixed order and either returns a binding with every child
 * field non-null or throws. All fields are final and set once by the private constructor.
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
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class FanDealsGoodsSeckillItemLayoutBinding implements ViewBinding {
  /**
   * The root that bind received and getRoot returns; clFanDealsSeckillLayout is a separate lookup
   * among the root's descendants, not this object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clFanDealsSeckillLayout;

  @NonNull
  public final ConstraintLayout clFanDealsSeckillPrice;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final AppCompatImageView ivFanDealsSeckillBuy;

  /**
   * The photo and sold-out views use GlideImageViewCompat while the buy and rest-icon views are
   * AppCompatImageView; each lookup is assigned to the declared type, so a layout view of another
   * class fails that assignment with ClassCastException.
   */
  @NonNull
  public final GlideImageViewCompat ivFanDealsSeckillPhoto;

  @NonNull
  public final AppCompatImageView ivFanDealsSeckillRestIcon;

  @NonNull
  public final GlideImageViewCompat ivFanDealsSeckillSoldOut;

  @NonNull
  public final LinearLayoutCompat llFanDealsSeckillGoodInfo;

  @NonNull
  public final LinearLayoutCompat llFanDealsSeckillTime;

  /**
   * The text fields use AppCompatTextView from the common widgets package, not the androidx class
   * with the same simple name, so the layout must declare that widget or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvFanDealsSeckillBubblePrice;

  @NonNull
  public final AppCompatTextView tvFanDealsSeckillBusinessHours;

  @NonNull
  public final AppCompatTextView tvFanDealsSeckillDashPrice;

  @NonNull
  public final AppCompatTextView tvFanDealsSeckillEta;

  @NonNull
  public final AppCompatTextView tvFanDealsSeckillGoodName;

  @NonNull
  public final AppCompatTextView tvFanDealsSeckillPrice;

  @NonNull
  public final AppCompatTextView tvFanDealsSeckillPricePrefix;

  @NonNull
  public final AppCompatTextView tvFanDealsSeckillRate;

  @NonNull
  public final AppCompatTextView tvFanDealsSeckillRestaurantName;

  @NonNull
  public final AppCompatTextView tvFanDealsSeckillStock;

  @NonNull
  public final AppCompatTextView tvFanDealsSeckillTime;

  @NonNull
  public final AppCompatTextView tvLabel;

  /**
   * Private so that instances come only from bind after every lookup has succeeded; the parameters
   * follow field order, and because many share a type, swapping two would still compile but attach
   * views to the wrong fields.
   */
  private FanDealsGoodsSeckillItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFanDealsSeckillLayout,
      @NonNull ConstraintLayout clFanDealsSeckillPrice, @NonNull ConstraintLayout clTitle,
      @NonNull AppCompatImageView ivFanDealsSeckillBuy,
      @NonNull GlideImageViewCompat ivFanDealsSeckillPhoto,
      @NonNull AppCompatImageView ivFanDealsSeckillRestIcon,
      @NonNull GlideImageViewCompat ivFanDealsSeckillSoldOut,
      @NonNull LinearLayoutCompat llFanDealsSeckillGoodInfo,
      @NonNull LinearLayoutCompat llFanDealsSeckillTime,
      @NonNull AppCompatTextView tvFanDealsSeckillBubblePrice,
      @NonNull AppCompatTextView tvFanDealsSeckillBusinessHours,
      @NonNull AppCompatTextView tvFanDealsSeckillDashPrice,
      @NonNull AppCompatTextView tvFanDealsSeckillEta,
      @NonNull AppCompatTextView tvFanDealsSeckillGoodName,
      @NonNull AppCompatTextView tvFanDealsSeckillPrice,
      @NonNull AppCompatTextView tvFanDealsSeckillPricePrefix,
      @NonNull AppCompatTextView tvFanDealsSeckillRate,
      @NonNull AppCompatTextView tvFanDealsSeckillRestaurantName,
      @NonNull AppCompatTextView tvFanDealsSeckillStock,
      @NonNull AppCompatTextView tvFanDealsSeckillTime, @NonNull AppCompatTextView tvLabel) {
    this.rootView = rootView;
    this.clFanDealsSeckillLayout = clFanDealsSeckillLayout;
    this.clFanDealsSeckillPrice = clFanDealsSeckillPrice;
    this.clTitle = clTitle;
    this.ivFanDealsSeckillBuy = ivFanDealsSeckillBuy;
    this.ivFanDealsSeckillPhoto = ivFanDealsSeckillPhoto;
    this.ivFanDealsSeckillRestIcon = ivFanDealsSeckillRestIcon;
    this.ivFanDealsSeckillSoldOut = ivFanDealsSeckillSoldOut;
    this.llFanDealsSeckillGoodInfo = llFanDealsSeckillGoodInfo;
    this.llFanDealsSeckillTime = llFanDealsSeckillTime;
    this.tvFanDealsSeckillBubblePrice = tvFanDealsSeckillBubblePrice;
    this.tvFanDealsSeckillBusinessHours = tvFanDealsSeckillBusinessHours;
    this.tvFanDealsSeckillDashPrice = tvFanDealsSeckillDashPrice;
    this.tvFanDealsSeckillEta = tvFanDealsSeckillEta;
    this.tvFanDealsSeckillGoodName = tvFanDealsSeckillGoodName;
    this.tvFanDealsSeckillPrice = tvFanDealsSeckillPrice;
    this.tvFanDealsSeckillPricePrefix = tvFanDealsSeckillPricePrefix;
    this.tvFanDealsSeckillRate = tvFanDealsSeckillRate;
    this.tvFanDealsSeckillRestaurantName = tvFanDealsSeckillRestaurantName;
    this.tvFanDealsSeckillStock = tvFanDealsSeckillStock;
    this.tvFanDealsSeckillTime = tvFanDealsSeckillTime;
    this.tvLabel = tvLabel;
  }

  /**
   * Returns the root bind was given, not any of the child layouts found by id.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is left detached and gets no layout params from a
   * container.
   */
  @NonNull
  public static FanDealsGoodsSeckillItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FanDealsGoodsSeckillItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; parent only supplies layout params here, and
    // attaching is done in the next step, which throws if parent is null while attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fan_deals_goods_seckill_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FanDealsGoodsSeckillItemLayoutBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so the code after the block can still read the id
    // whose lookup failed.
    int id;
    // Each step writes its id first and breaks on null, so the exception names the first missing
    // view in this order: with every view present except tv_fan_deals_seckill_eta and tv_label,
    // the break happens at the eta lookup and tv_label is never searched.
    missingId: {
      // The three ConstraintLayout children are resolved first, so a layout missing one of them is
      // reported before any image or text view is checked.
      id = R.id.cl_fan_deals_seckill_layout;
      ConstraintLayout clFanDealsSeckillLayout = ViewBindings.findChildViewById(rootView, id);
      if (clFanDealsSeckillLayout == null) {
        break missingId;
      }

      id = R.id.cl_fan_deals_seckill_price;
      ConstraintLayout clFanDealsSeckillPrice = ViewBindings.findChildViewById(rootView, id);
      if (clFanDealsSeckillPrice == null) {
        break missingId;
      }

      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.iv_fan_deals_seckill_buy;
      AppCompatImageView ivFanDealsSeckillBuy = ViewBindings.findChildViewById(rootView, id);
      if (ivFanDealsSeckillBuy == null) {
        break missingId;
      }

      // A view found under this id but of another class fails the generic assignment with
      // ClassCastException, not with the missing-id message.
      id = R.id.iv_fan_deals_seckill_photo;
      GlideImageViewCompat ivFanDealsSeckillPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivFanDealsSeckillPhoto == null) {
        break missingId;
      }

      id = R.id.iv_fan_deals_seckill_rest_icon;
      AppCompatImageView ivFanDealsSeckillRestIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFanDealsSeckillRestIcon == null) {
        break missingId;
      }

      id = R.id.iv_fan_deals_seckill_sold_out;
      GlideImageViewCompat ivFanDealsSeckillSoldOut = ViewBindings.findChildViewById(rootView, id);
      if (ivFanDealsSeckillSoldOut == null) {
        break missingId;
      }

      // The two LinearLayoutCompat groups are resolved between the image views and the text views;
      // the lookup order matters only for which id a failure names.
      id = R.id.ll_fan_deals_seckill_good_info;
      LinearLayoutCompat llFanDealsSeckillGoodInfo = ViewBindings.findChildViewById(rootView, id);
      if (llFanDealsSeckillGoodInfo == null) {
        break missingId;
      }

      id = R.id.ll_fan_deals_seckill_time;
      LinearLayoutCompat llFanDealsSeckillTime = ViewBindings.findChildViewById(rootView, id);
      if (llFanDealsSeckillTime == null) {
        break missingId;
      }

      id = R.id.tv_fan_deals_seckill_bubble_price;
      AppCompatTextView tvFanDealsSeckillBubblePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvFanDealsSeckillBubblePrice == null) {
        break missingId;
      }

      id = R.id.tv_fan_deals_seckill_business_hours;
      AppCompatTextView tvFanDealsSeckillBusinessHours = ViewBindings.findChildViewById(rootView, id);
      if (tvFanDealsSeckillBusinessHours == null) {
        break missingId;
      }

      id = R.id.tv_fan_deals_seckill_dash_price;
      AppCompatTextView tvFanDealsSeckillDashPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvFanDealsSeckillDashPrice == null) {
        break missingId;
      }

      id = R.id.tv_fan_deals_seckill_eta;
      AppCompatTextView tvFanDealsSeckillEta = ViewBindings.findChildViewById(rootView, id);
      if (tvFanDealsSeckillEta == null) {
        break missingId;
      }

      id = R.id.tv_fan_deals_seckill_good_name;
      AppCompatTextView tvFanDealsSeckillGoodName = ViewBindings.findChildViewById(rootView, id);
      if (tvFanDealsSeckillGoodName == null) {
        break missingId;
      }

      id = R.id.tv_fan_deals_seckill_price;
      AppCompatTextView tvFanDealsSeckillPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvFanDealsSeckillPrice == null) {
        break missingId;
      }

      id = R.id.tv_fan_deals_seckill_price_prefix;
      AppCompatTextView tvFanDealsSeckillPricePrefix = ViewBindings.findChildViewById(rootView, id);
      if (tvFanDealsSeckillPricePrefix == null) {
        break missingId;
      }

      id = R.id.tv_fan_deals_seckill_rate;
      AppCompatTextView tvFanDealsSeckillRate = ViewBindings.findChildViewById(rootView, id);
      if (tvFanDealsSeckillRate == null) {
        break missingId;
      }

      id = R.id.tv_fan_deals_seckill_restaurant_name;
      AppCompatTextView tvFanDealsSeckillRestaurantName = ViewBindings.findChildViewById(rootView, id);
      if (tvFanDealsSeckillRestaurantName == null) {
        break missingId;
      }

      id = R.id.tv_fan_deals_seckill_stock;
      AppCompatTextView tvFanDealsSeckillStock = ViewBindings.findChildViewById(rootView, id);
      if (tvFanDealsSeckillStock == null) {
        break missingId;
      }

      id = R.id.tv_fan_deals_seckill_time;
      AppCompatTextView tvFanDealsSeckillTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFanDealsSeckillTime == null) {
        break missingId;
      }

      // tv_label is the last required view; getting past this check means all twenty-one lookups
      // found a view.
      id = R.id.tv_label;
      AppCompatTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // The root is cast only here, after every child has been resolved, so a root that is not a
      // ConstraintLayout is reported by ClassCastException only when no child id was missing.
      return new FanDealsGoodsSeckillItemLayoutBinding((ConstraintLayout) rootView,
          clFanDealsSeckillLayout, clFanDealsSeckillPrice, clTitle, ivFanDealsSeckillBuy,
          ivFanDealsSeckillPhoto, ivFanDealsSeckillRestIcon, ivFanDealsSeckillSoldOut,
          llFanDealsSeckillGoodInfo, llFanDealsSeckillTime, tvFanDealsSeckillBubblePrice,
          tvFanDealsSeckillBusinessHours, tvFanDealsSeckillDashPrice, tvFanDealsSeckillEta,
          tvFanDealsSeckillGoodName, tvFanDealsSeckillPrice, tvFanDealsSeckillPricePrefix,
          tvFanDealsSeckillRate, tvFanDealsSeckillRestaurantName, tvFanDealsSeckillStock,
          tvFanDealsSeckillTime, tvLabel);
    }
    // Reached only through a break; getResourceName turns the numeric id left in id into its
    // resource name, so the message points at the missing view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
