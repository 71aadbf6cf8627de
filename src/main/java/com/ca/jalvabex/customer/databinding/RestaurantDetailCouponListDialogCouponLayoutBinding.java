/*
 * Holds references to the views of a coupon layout: containers, icons, a Lottie animation and many
 * text views. inflate produces the root and passes it to bind, which fills 27 fields:
 * clCouponContent is the root itself, and the other 26 are found by id below it, in the order of
 * the constructor's parameters. Every one is required; bind stops at the first absent id and
 * throws with that id's resource name, so a layout lacking any of these views cannot be bound.
 * Callers then set content through the public fields; the binding keeps no other state.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.p_restaurant.detail.widget.CouponLineView;
import com.ca.jalvabex.customer.app.p_restaurant.detail.widget.RestaurantDetailCouponTitleView;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class RestaurantDetailCouponListDialogCouponLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind casts the root instead of searching for it, so this field and
   * getRoot always refer to one view.
   */
  @NonNull
  public final ConstraintLayout clCouponContent;

  @NonNull
  public final ConstraintLayout clPlatformPointDesc;

  @NonNull
  public final ConstraintLayout clReceive;

  @NonNull
  public final ConstraintLayout clRestaurantDetailCouponTopView;

  /**
   * Custom view types must match the layout element's class; findChildViewById casts unchecked, so
   * a mismatch surfaces as ClassCastException in bind rather than as a missing-id error.
   */
  @NonNull
  public final CouponLineView couponLineView;

  @NonNull
  public final RestaurantDetailCouponTitleView couponTitleView;

  @NonNull
  public final AppCompatImageView ivBottomSuperpositionBg;

  @NonNull
  public final GlideImageViewCompat ivCouponMark;

  @NonNull
  public final AppCompatImageView ivPointIcon;

  @NonNull
  public final AppCompatImageView ivPointPromptIcon;

  /**
   * Declared as AppCompatTextView, so the layout element with id iv_received must be that text
   * view class or a subclass of it.
   */
  @NonNull
  public final AppCompatTextView ivReceived;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final LinearLayout llReceive;

  /**
   * A Lottie view; the binding only holds the reference, so starting or stopping its animation is
   * up to the caller.
   */
  @NonNull
  public final LottieAnimationView lottSwellArrow;

  @NonNull
  public final AppCompatTextView tvCouponNumber;

  @NonNull
  public final AppCompatTextView tvCouponPercent;

  @NonNull
  public final AppCompatTextView tvCouponPrice;

  @NonNull
  public final AppCompatTextView tvCouponRule;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvMostReduction;

  @NonNull
  public final AppCompatTextView tvPointDesc;

  @NonNull
  public final AppCompatTextView tvReceiveCount;

  @NonNull
  public final AppCompatTextView tvReceiveCoupon;

  /**
   * The only field of the platform TextView type; its layout element may be any TextView subclass,
   * while the other text fields need the common-widgets AppCompatTextView.
   */
  @NonNull
  public final TextView tvReceivedIntegral;

  @NonNull
  public final AppCompatTextView tvShippingDesc;

  @NonNull
  public final AppCompatTextView tvSuperCouponDesc;

  @NonNull
  public final AppCompatTextView tvSuperCouponTipsDesc;

  /**
   * Private: instances come only from bind, which has checked every lookup result for null before
   * calling here.
   */
  private RestaurantDetailCouponListDialogCouponLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCouponContent, @NonNull ConstraintLayout clPlatformPointDesc,
      @NonNull ConstraintLayout clReceive,
      @NonNull ConstraintLayout clRestaurantDetailCouponTopView,
      @NonNull CouponLineView couponLineView,
      @NonNull RestaurantDetailCouponTitleView couponTitleView,
      @NonNull AppCompatImageView ivBottomSuperpositionBg,
      @NonNull GlideImageViewCompat ivCouponMark, @NonNull AppCompatImageView ivPointIcon,
      @NonNull AppCompatImageView ivPointPromptIcon, @NonNull AppCompatTextView ivReceived,
      @NonNull LinearLayout llPrice, @NonNull LinearLayout llReceive,
      @NonNull LottieAnimationView lottSwellArrow, @NonNull AppCompatTextView tvCouponNumber,
      @NonNull AppCompatTextView tvCouponPercent, @NonNull AppCompatTextView tvCouponPrice,
      @NonNull AppCompatTextView tvCouponRule, @NonNull AppCompatTextView tvDate,
      @NonNull AppCompatTextView tvMostReduction, @NonNull AppCompatTextView tvPointDesc,
      @NonNull AppCompatTextView tvReceiveCount, @NonNull AppCompatTextView tvReceiveCoupon,
      @NonNull TextView tvReceivedIntegral, @NonNull AppCompatTextView tvShippingDesc,
      @NonNull AppCompatTextView tvSuperCouponDesc,
      @NonNull AppCompatTextView tvSuperCouponTipsDesc) {
    this.rootView = rootView;
    this.clCouponContent = clCouponContent;
    this.clPlatformPointDesc = clPlatformPointDesc;
    this.clReceive = clReceive;
    this.clRestaurantDetailCouponTopView = clRestaurantDetailCouponTopView;
    this.couponLineView = couponLineView;
    this.couponTitleView = couponTitleView;
    this.ivBottomSuperpositionBg = ivBottomSuperpositionBg;
    this.ivCouponMark = ivCouponMark;
    this.ivPointIcon = ivPointIcon;
    this.ivPointPromptIcon = ivPointPromptIcon;
    this.ivReceived = ivReceived;
    this.llPrice = llPrice;
    this.llReceive = llReceive;
    this.lottSwellArrow = lottSwellArrow;
    this.tvCouponNumber = tvCouponNumber;
    this.tvCouponPercent = tvCouponPercent;
    this.tvCouponPrice = tvCouponPrice;
    this.tvCouponRule = tvCouponRule;
    this.tvDate = tvDate;
    this.tvMostReduction = tvMostReduction;
    this.tvPointDesc = tvPointDesc;
    this.tvReceiveCount = tvReceiveCount;
    this.tvReceiveCoupon = tvReceiveCoupon;
    this.tvReceivedIntegral = tvReceivedIntegral;
    this.tvShippingDesc = tvShippingDesc;
    this.tvSuperCouponDesc = tvSuperCouponDesc;
    this.tvSuperCouponTipsDesc = tvSuperCouponTipsDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout root, the same object bind stored in clCouponContent.
    return rootView;
  }

  @NonNull
  public static RestaurantDetailCouponListDialogCouponLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root's layout_ attributes unapplied until some
    // container adds it with its own params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantDetailCouponListDialogCouponLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root; attaching afterwards
    // with addView keeps that return value. A true attachToParent with a null parent fails at
    // addView with NullPointerException.
    View root = inflater.inflate(R.layout.restaurant_detail_coupon_list_dialog_coupon_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantDetailCouponListDialogCouponLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets any failed lookup jump past the return straight to the error path
    // with one break, instead of nesting 26 ifs.
    missingId: {
      // Taken by cast because the child search covers only descendants; a root that is not a
      // ConstraintLayout throws ClassCastException here, before any id is checked.
      ConstraintLayout clCouponContent = (ConstraintLayout) rootView;

      // Writing id before each search is what lets the error path name the view; e.g. if
      // cl_receive is absent, id still holds R.id.cl_receive when the break fires, and the message
      // ends with its resource name.
      id = R.id.cl_platform_point_desc;
      ConstraintLayout clPlatformPointDesc = ViewBindings.findChildViewById(rootView, id);
      if (clPlatformPointDesc == null) {
        break missingId;
      }

      id = R.id.cl_receive;
      ConstraintLayout clReceive = ViewBindings.findChildViewById(rootView, id);
      if (clReceive == null) {
        break missingId;
      }

      id = R.id.cl_restaurant_detail_coupon_top_view;
      ConstraintLayout clRestaurantDetailCouponTopView = ViewBindings.findChildViewById(rootView, id);
      if (clRestaurantDetailCouponTopView == null) {
        break missingId;
      }

      id = R.id.coupon_line_view;
      CouponLineView couponLineView = ViewBindings.findChildViewById(rootView, id);
      if (couponLineView == null) {
        break missingId;
      }

      id = R.id.coupon_title_view;
      RestaurantDetailCouponTitleView couponTitleView = ViewBindings.findChildViewById(rootView, id);
      if (couponTitleView == null) {
        break missingId;
      }

      id = R.id.iv_bottom_superposition_bg;
      AppCompatImageView ivBottomSuperpositionBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomSuperpositionBg == null) {
        break missingId;
      }

      id = R.id.iv_coupon_mark;
      GlideImageViewCompat ivCouponMark = ViewBindings.findChildViewById(rootView, id);
      if (ivCouponMark == null) {
        break missingId;
      }

      id = R.id.iv_point_icon;
      AppCompatImageView ivPointIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPointIcon == null) {
        break missingId;
      }

      id = R.id.iv_point_prompt_icon;
      AppCompatImageView ivPointPromptIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPointPromptIcon == null) {
        break missingId;
      }

      id = R.id.iv_received;
      AppCompatTextView ivReceived = ViewBindings.findChildViewById(rootView, id);
      if (ivReceived == null) {
        break missingId;
      }

      id = R.id.ll_price;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.ll_receive;
      LinearLayout llReceive = ViewBindings.findChildViewById(rootView, id);
      if (llReceive == null) {
        break missingId;
      }

      // Lookups run in a fixed sequence, so when several views are missing only the earliest in
      // this sequence is named; fixing it may reveal the next one on the following run.
      id = R.id.lott_swell_arrow;
      LottieAnimationView lottSwellArrow = ViewBindings.findChildViewById(rootView, id);
      if (lottSwellArrow == null) {
        break missingId;
      }

      id = R.id.tv_coupon_number;
      AppCompatTextView tvCouponNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponNumber == null) {
        break missingId;
      }

      id = R.id.tv_coupon_percent;
      AppCompatTextView tvCouponPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponPercent == null) {
        break missingId;
      }

      id = R.id.tv_coupon_price;
      AppCompatTextView tvCouponPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponPrice == null) {
        break missingId;
      }

      id = R.id.tv_coupon_rule;
      AppCompatTextView tvCouponRule = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponRule == null) {
        break missingId;
      }

      id = R.id.tv_date;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_most_reduction;
      AppCompatTextView tvMostReduction = ViewBindings.findChildViewById(rootView, id);
      if (tvMostReduction == null) {
        break missingId;
      }

      id = R.id.tv_point_desc;
      AppCompatTextView tvPointDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPointDesc == null) {
        break missingId;
      }

      id = R.id.tv_receive_count;
      AppCompatTextView tvReceiveCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveCount == null) {
        break missingId;
      }

      id = R.id.tv_receive_coupon;
      AppCompatTextView tvReceiveCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveCoupon == null) {
        break missingId;
      }

      id = R.id.tv_received_integral;
      TextView tvReceivedIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvReceivedIntegral == null) {
        break missingId;
      }

      id = R.id.tv_shipping_desc;
      AppCompatTextView tvShippingDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingDesc == null) {
        break missingId;
      }

      id = R.id.tv_super_coupon_desc;
      AppCompatTextView tvSuperCouponDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSuperCouponDesc == null) {
        break missingId;
      }

      // Last required lookup; reaching the return below means all 26 searched views were found.
      id = R.id.tv_super_coupon_tips_desc;
      AppCompatTextView tvSuperCouponTipsDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSuperCouponTipsDesc == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list exactly, since many adjacent
      // parameters share a type and a swap would still compile.
      return new RestaurantDetailCouponListDialogCouponLayoutBinding((ConstraintLayout) rootView,
          clCouponContent, clPlatformPointDesc, clReceive, clRestaurantDetailCouponTopView,
          couponLineView, couponTitleView, ivBottomSuperpositionBg, ivCouponMark, ivPointIcon,
          ivPointPromptIcon, ivReceived, llPrice, llReceive, lottSwellArrow, tvCouponNumber,
          tvCouponPercent, tvCouponPrice, tvCouponRule, tvDate, tvMostReduction, tvPointDesc,
          tvReceiveCount, tvReceiveCoupon, tvReceivedIntegral, tvShippingDesc, tvSuperCouponDesc,
          tvSuperCouponTipsDesc);
    }
    // Reached only through a break; getResourceName turns the stored id into a package:type/name
    // string for the message, and itself throws Resources.NotFoundException if the id has no
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned when any view is missing; callers get this exception instead of a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
