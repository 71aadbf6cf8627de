/*
 * Binds the views of the market_rest_home_info_card_layout resource to typed fields, so callers
 * can reach each child without calling findViewById themselves. inflate builds the view tree from
 * the layout and passes its root to bind. bind looks up sixteen child views by id beneath that
 * root, in a fixed order. The first id that is not found stops the lookups and is reported by
 * resource name in a NullPointerException; an instance is built only when all sixteen are found.
 * The fields are final and hold no other state.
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

import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

import com.ca.jalvabex.android.restaurant.detail.view.widgets.RestaurantIdentityTagsView;
import com.ca.jalvabex.android.restaurant.detail.view.widgets.RestaurantStorePointsCardView;
import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.p_restaurant.detail.widget.RestaurantCouponTagsView;
import com.ca.jalvabex.customer.app.p_restaurant.detail.widget.RestaurantRemarkInfoView;
import com.ca.jalvabex.customer.app.restaurantdetail.view.widgets.prompt.RestaurantCellingStatusPromptView;
import com.ca.jalvabex.customer.app.restaurantdetail_ch.view.widgets.JoinVipView;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class MarketRestHomeInfoCardLayoutBinding implements ViewBinding {
  /**
   * The root ConstraintLayout, kept private and exposed through getRoot so the whole card can be
   * added to or removed from a parent as one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clIcon;

  @NonNull
  public final ConstraintLayout clRestContent;

  @NonNull
  public final ConstraintLayout clRestName;

  @NonNull
  public final RestaurantCouponTagsView couponTagsView;

  @NonNull
  public final GlideImageViewCompat ivIcon;

  @NonNull
  public final AppCompatImageView ivRightArrow;

  @NonNull
  public final JoinVipView joinVipCard;

  @NonNull
  public final LinearLayout llRestStatus;

  @NonNull
  public final RestaurantStorePointsCardView redeemIntegralCard;

  @NonNull
  public final RestaurantRemarkInfoView remarkInfoCard;

  @NonNull
  public final RestaurantCellingStatusPromptView statusView;

  @NonNull
  public final AppCompatTextView tvHotEvaluate;

  @NonNull
  public final AppCompatTextView tvHotNotice;

  @NonNull
  public final AppCompatTextView tvRestName;

  @NonNull
  public final AppCompatTextView tvRestStatusTitle;

  @NonNull
  public final RestaurantIdentityTagsView vIdentityTagsView;

  private MarketRestHomeInfoCardLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clIcon, @NonNull ConstraintLayout clRestContent,
      @NonNull ConstraintLayout clRestName, @NonNull RestaurantCouponTagsView couponTagsView,
      @NonNull GlideImageViewCompat ivIcon, @NonNull AppCompatImageView ivRightArrow,
      @NonNull JoinVipView joinVipCard, @NonNull LinearLayout llRestStatus,
      @NonNull RestaurantStorePointsCardView redeemIntegralCard,
      @NonNull RestaurantRemarkInfoView remarkInfoCard,
      @NonNull RestaurantCellingStatusPromptView statusView,
      @NonNull AppCompatTextView tvHotEvaluate, @NonNull AppCompatTextView tvHotNotice,
      @NonNull AppCompatTextView tvRestName, @NonNull AppCompatTextView tvRestStatusTitle,
      @NonNull RestaurantIdentityTagsView vIdentityTagsView) {
    this.rootView = rootView;
    this.clIcon = clIcon;
    this.clRestContent = clRestContent;
    this.clRestName = clRestName;
    this.couponTagsView = couponTagsView;
    this.ivIcon = ivIcon;
    this.ivRightArrow = ivRightArrow;
    this.joinVipCard = joinVipCard;
    this.llRestStatus = llRestStatus;
    this.redeemIntegralCard = redeemIntegralCard;
    this.remarkInfoCard = remarkInfoCard;
    this.statusView = statusView;
    this.tvHotEvaluate = tvHotEvaluate;
    this.tvHotNotice = tvHotNotice;
    this.tvRestName = tvRestName;
    this.tvRestStatusTitle = tvRestStatusTitle;
    this.vIdentityTagsView = vIdentityTagsView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketRestHomeInfoCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build LayoutParams for the root, so the layout_
    // attributes on the root element in XML are dropped until the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketRestHomeInfoCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams that suit it. Attaching is
    // always false here and done by addView below, so bind receives the layout's own root rather
    // than the parent. If attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.market_rest_home_info_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A layout missing a required child fails here, after the view may already have been added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static MarketRestHomeInfoCardLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // A break from any failed check jumps past the return to the code after this block, with id
    // still holding the id that failed. For example, if cl_icon is found but cl_rest_content is
    // not, id is R.id.cl_rest_content when the message is built.
    missingId: {
      id = R.id.cl_icon;
      // ViewBindings.findChildViewById searches the descendants of rootView, not rootView itself.
      // It returns null when rootView is not a ViewGroup, so such a root is reported as missing
      // cl_icon.
      ConstraintLayout clIcon = ViewBindings.findChildViewById(rootView, id);
      if (clIcon == null) {
        break missingId;
      }

      id = R.id.cl_rest_content;
      ConstraintLayout clRestContent = ViewBindings.findChildViewById(rootView, id);
      if (clRestContent == null) {
        break missingId;
      }

      id = R.id.cl_rest_name;
      ConstraintLayout clRestName = ViewBindings.findChildViewById(rootView, id);
      if (clRestName == null) {
        break missingId;
      }

      id = R.id.coupon_tags_view;
      RestaurantCouponTagsView couponTagsView = ViewBindings.findChildViewById(rootView, id);
      if (couponTagsView == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      GlideImageViewCompat ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_right_arrow;
      AppCompatImageView ivRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.join_vip_card;
      JoinVipView joinVipCard = ViewBindings.findChildViewById(rootView, id);
      if (joinVipCard == null) {
        break missingId;
      }

      id = R.id.ll_rest_status;
      LinearLayout llRestStatus = ViewBindings.findChildViewById(rootView, id);
      if (llRestStatus == null) {
        break missingId;
      }

      id = R.id.redeem_integral_card;
      RestaurantStorePointsCardView redeemIntegralCard = ViewBindings.findChildViewById(rootView, id);
      if (redeemIntegralCard == null) {
        break missingId;
      }

      id = R.id.remark_info_card;
      RestaurantRemarkInfoView remarkInfoCard = ViewBindings.findChildViewById(rootView, id);
      if (remarkInfoCard == null) {
        break missingId;
      }

      id = R.id.status_view;
      RestaurantCellingStatusPromptView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.tv_hot_evaluate;
      AppCompatTextView tvHotEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (tvHotEvaluate == null) {
        break missingId;
      }

      id = R.id.tv_hot_notice;
      AppCompatTextView tvHotNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvHotNotice == null) {
        break missingId;
      }

      id = R.id.tv_rest_name;
      AppCompatTextView tvRestName = ViewBindings.findChildViewById(rootView, id);
      if (tvRestName == null) {
        break missingId;
      }

      id = R.id.tv_rest_status_title;
      AppCompatTextView tvRestStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRestStatusTitle == null) {
        break missingId;
      }

      id = R.id.v_identity_tags_view;
      RestaurantIdentityTagsView vIdentityTagsView = ViewBindings.findChildViewById(rootView, id);
      if (vIdentityTagsView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; a root of another type throws
      // ClassCastException here, after all the lookups have succeeded.
      return new MarketRestHomeInfoCardLayoutBinding((ConstraintLayout) rootView, clIcon,
          clRestContent, clRestName, couponTagsView, ivIcon, ivRightArrow, joinVipCard, llRestStatus,
          redeemIntegralCard, remarkInfoCard, statusView, tvHotEvaluate, tvHotNotice, tvRestName,
          tvRestStatusTitle, vIdentityTagsView);
    }
    // getResourceName gives the full package:type/entry name, so the message names the view as it
    // appears in resources rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
