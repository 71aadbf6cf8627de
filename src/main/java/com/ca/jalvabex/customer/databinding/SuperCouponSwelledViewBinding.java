/*
 * Binds a swelled-coupon result layout of ten required views: a top and bottom area, a guideline,
 * an image, a Lottie animation, and texts for price, rule, validity, subsidy and a bottom action.
 * Callers inflate it into a required parent, which then serves as the root, or bind an existing
 * view. bind looks up every id in turn and throws a NullPointerException naming the first absent
 * one, so no field of a returned binding is null.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class SuperCouponSwelledViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout clBottomView;

  /**
   * A guideline is a layout helper view from the ConstraintLayout library, yet it is looked up
   * like the other views, and if it is missing bind fails too.
   */
  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final AppCompatImageView ivCongrats;

  @NonNull
  public final LinearLayout llTopView;

  /**
   * The Lottie animation view is only bound by reference here; nothing in this class sets or
   * starts its animation.
   */
  @NonNull
  public final LottieAnimationView lottView;

  @NonNull
  public final AppCompatTextView tvBottomUse;

  @NonNull
  public final AppCompatTextView tvCouponRule;

  @NonNull
  public final AppCompatTextView tvCouponSwelledPrice;

  @NonNull
  public final AppCompatTextView tvCouponValidity;

  @NonNull
  public final AppCompatTextView tvSubsidyAmount;

  /**
   * Only bind calls this, after all ten lookups have succeeded, so every field gets a non-null
   * view.
   */
  private SuperCouponSwelledViewBinding(@NonNull View rootView,
      @NonNull ConstraintLayout clBottomView, @NonNull Guideline guideLine,
      @NonNull AppCompatImageView ivCongrats, @NonNull LinearLayout llTopView,
      @NonNull LottieAnimationView lottView, @NonNull AppCompatTextView tvBottomUse,
      @NonNull AppCompatTextView tvCouponRule, @NonNull AppCompatTextView tvCouponSwelledPrice,
      @NonNull AppCompatTextView tvCouponValidity, @NonNull AppCompatTextView tvSubsidyAmount) {
    this.rootView = rootView;
    this.clBottomView = clBottomView;
    this.guideLine = guideLine;
    this.ivCongrats = ivCongrats;
    this.llTopView = llTopView;
    this.lottView = lottView;
    this.tvBottomUse = tvBottomUse;
    this.tvCouponRule = tvCouponRule;
    this.tvCouponSwelledPrice = tvCouponSwelledPrice;
    this.tvCouponValidity = tvCouponValidity;
    this.tvSubsidyAmount = tvSubsidyAmount;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SuperCouponSwelledViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // The parent cannot be null because it is both where the layout is attached and the root that
    // bind then searches.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated content into parent; the returned view is not used because parent is
    // bound directly.
    inflater.inflate(R.layout.super_coupon_swelled_view, parent);
    return bind(parent);
  }

  @NonNull
  public static SuperCouponSwelledViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The fixed order of checks decides the reported id: with lott_view and tv_bottom_use both
    // absent, the message names lott_view because it is checked first.
    missingId: {
      id = R.id.cl_bottom_view;
      ConstraintLayout clBottomView = ViewBindings.findChildViewById(rootView, id);
      if (clBottomView == null) {
        break missingId;
      }

      // The lookup uses R.id.guideLine exactly as spelled, in camel case unlike the other ids, so
      // the id in the layout must match that spelling.
      id = R.id.guideLine;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.iv_congrats;
      AppCompatImageView ivCongrats = ViewBindings.findChildViewById(rootView, id);
      if (ivCongrats == null) {
        break missingId;
      }

      id = R.id.ll_top_view;
      LinearLayout llTopView = ViewBindings.findChildViewById(rootView, id);
      if (llTopView == null) {
        break missingId;
      }

      id = R.id.lott_view;
      LottieAnimationView lottView = ViewBindings.findChildViewById(rootView, id);
      if (lottView == null) {
        break missingId;
      }

      id = R.id.tv_bottom_use;
      AppCompatTextView tvBottomUse = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomUse == null) {
        break missingId;
      }

      id = R.id.tv_coupon_rule;
      AppCompatTextView tvCouponRule = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponRule == null) {
        break missingId;
      }

      id = R.id.tv_coupon_swelled_price;
      AppCompatTextView tvCouponSwelledPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponSwelledPrice == null) {
        break missingId;
      }

      id = R.id.tv_coupon_validity;
      AppCompatTextView tvCouponValidity = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponValidity == null) {
        break missingId;
      }

      id = R.id.tv_subsidy_amount;
      AppCompatTextView tvSubsidyAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvSubsidyAmount == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view.
      return new SuperCouponSwelledViewBinding(rootView, clBottomView, guideLine, ivCongrats,
          llTopView, lottView, tvBottomUse, tvCouponRule, tvCouponSwelledPrice, tvCouponValidity,
          tvSubsidyAmount);
    }
    // Turns the id of the first view not found into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
