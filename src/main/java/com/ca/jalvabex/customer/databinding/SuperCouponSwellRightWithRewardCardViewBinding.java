/*
 * Binds a card layout of twelve required child views, from a reward tag bubble and price rows to a
 * coupon rule text, to typed public fields. Callers either use inflate to add the layout straight
 * into an existing parent and bind it in one step, or call bind on a view that already holds these
 * children. bind looks up every id under the root and either returns a binding with all fields
 * filled or throws, so a returned binding never carries a null field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.bubble.BubbleLayout;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;
import com.jalvabex.ca.common.widgets.textview.AnimatorTextView;

public final class SuperCouponSwellRightWithRewardCardViewBinding implements ViewBinding {
  /**
   * The view the ids were looked up under; after inflate this is the parent that was passed in,
   * not a newly created view, because the layout is added into that parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final BubbleLayout bbRewardTagLayout;

  @NonNull
  public final ConstraintLayout clTopContent;

  @NonNull
  public final AppCompatImageView ivPlus;

  @NonNull
  public final LinearLayout llMaxPriceLayout;

  @NonNull
  public final LinearLayout llRewardPriceLayout;

  @NonNull
  public final AppCompatTextView tvCouponRule;

  @NonNull
  public final AppCompatTextView tvMaxPriceCurrent;

  @NonNull
  public final AppCompatTextView tvRewardPriceCurrent;

  /**
   * Held as an AnimatorTextView rather than the plain text class used by its neighbours; the view
   * with id tv_swell_max_price must be of that class or bind fails.
   */
  @NonNull
  public final AnimatorTextView tvSwellMaxPrice;

  @NonNull
  public final AppCompatTextView tvSwellMaxTag;

  @NonNull
  public final AppCompatTextView tvSwellRewardPrice;

  @NonNull
  public final AppCompatTextView tvSwellRewardTag;

  /**
   * Only bind calls this, and only after every lookup returned a view, so every argument here is
   * non-null.
   */
  private SuperCouponSwellRightWithRewardCardViewBinding(@NonNull View rootView,
      @NonNull BubbleLayout bbRewardTagLayout, @NonNull ConstraintLayout clTopContent,
      @NonNull AppCompatImageView ivPlus, @NonNull LinearLayout llMaxPriceLayout,
      @NonNull LinearLayout llRewardPriceLayout, @NonNull AppCompatTextView tvCouponRule,
      @NonNull AppCompatTextView tvMaxPriceCurrent, @NonNull AppCompatTextView tvRewardPriceCurrent,
      @NonNull AnimatorTextView tvSwellMaxPrice, @NonNull AppCompatTextView tvSwellMaxTag,
      @NonNull AppCompatTextView tvSwellRewardPrice, @NonNull AppCompatTextView tvSwellRewardTag) {
    this.rootView = rootView;
    this.bbRewardTagLayout = bbRewardTagLayout;
    this.clTopContent = clTopContent;
    this.ivPlus = ivPlus;
    this.llMaxPriceLayout = llMaxPriceLayout;
    this.llRewardPriceLayout = llRewardPriceLayout;
    this.tvCouponRule = tvCouponRule;
    this.tvMaxPriceCurrent = tvMaxPriceCurrent;
    this.tvRewardPriceCurrent = tvRewardPriceCurrent;
    this.tvSwellMaxPrice = tvSwellMaxPrice;
    this.tvSwellMaxTag = tvSwellMaxTag;
    this.tvSwellRewardPrice = tvSwellRewardPrice;
    this.tvSwellRewardTag = tvSwellRewardTag;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SuperCouponSwellRightWithRewardCardViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    // A parent is required because the layout is attached directly into it and it then becomes the
    // binding root; a null parent fails at once with the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout to parent and returns parent, so the return
    // value is not needed and parent itself is handed to bind.
    inflater.inflate(R.layout.super_coupon_swell_right_with_reward_card_view, parent);
    return bind(parent);
  }

  @NonNull
  public static SuperCouponSwellRightWithRewardCardViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in this fixed order, so the order decides which id the error names: if iv_plus
    // and tv_coupon_rule are both absent, the message names iv_plus because it is checked first.
    missingId: {
      id = R.id.bb_reward_tag_layout;
      // findChildViewById is generic and the result is cast on assignment, so a view that has this
      // id but a different class fails with ClassCastException here instead of the missing-view
      // error.
      BubbleLayout bbRewardTagLayout = ViewBindings.findChildViewById(rootView, id);
      if (bbRewardTagLayout == null) {
        break missingId;
      }

      id = R.id.cl_top_content;
      ConstraintLayout clTopContent = ViewBindings.findChildViewById(rootView, id);
      if (clTopContent == null) {
        break missingId;
      }

      id = R.id.iv_plus;
      AppCompatImageView ivPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivPlus == null) {
        break missingId;
      }

      id = R.id.ll_max_price_layout;
      LinearLayout llMaxPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (llMaxPriceLayout == null) {
        break missingId;
      }

      id = R.id.ll_reward_price_layout;
      LinearLayout llRewardPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (llRewardPriceLayout == null) {
        break missingId;
      }

      id = R.id.tv_coupon_rule;
      AppCompatTextView tvCouponRule = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponRule == null) {
        break missingId;
      }

      id = R.id.tv_max_price_current;
      AppCompatTextView tvMaxPriceCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxPriceCurrent == null) {
        break missingId;
      }

      id = R.id.tv_reward_price_current;
      AppCompatTextView tvRewardPriceCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardPriceCurrent == null) {
        break missingId;
      }

      id = R.id.tv_swell_max_price;
      AnimatorTextView tvSwellMaxPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSwellMaxPrice == null) {
        break missingId;
      }

      id = R.id.tv_swell_max_tag;
      AppCompatTextView tvSwellMaxTag = ViewBindings.findChildViewById(rootView, id);
      if (tvSwellMaxTag == null) {
        break missingId;
      }

      id = R.id.tv_swell_reward_price;
      AppCompatTextView tvSwellRewardPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSwellRewardPrice == null) {
        break missingId;
      }

      id = R.id.tv_swell_reward_tag;
      AppCompatTextView tvSwellRewardTag = ViewBindings.findChildViewById(rootView, id);
      if (tvSwellRewardTag == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned views.
      return new SuperCouponSwellRightWithRewardCardViewBinding(rootView, bbRewardTagLayout,
          clTopContent, ivPlus, llMaxPriceLayout, llRewardPriceLayout, tvCouponRule,
          tvMaxPriceCurrent, tvRewardPriceCurrent, tvSwellMaxPrice, tvSwellMaxTag,
          tvSwellRewardPrice, tvSwellRewardTag);
    }
    // getResourceName turns the numeric id left by the break into its full resource name, so the
    // message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
