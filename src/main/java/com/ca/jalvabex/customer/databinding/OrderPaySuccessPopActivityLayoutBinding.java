/*
 * Holds typed references to the views of the order_pay_success_pop_activity_layout layout, so
 * callers reach them without doing their own id lookups. Either inflate overload turns the layout
 * into a view tree and hands its root to bind. bind finds twelve views beneath that root by id, in
 * a fixed order, and passes them with the root to the private constructor. If any id is absent,
 * bind throws instead of returning a partly filled object, so each public field of a returned
 * binding is non-null.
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

import ca.jalvabex.common.ui.widgets.ordertask.OrderTaskStatusView;

import com.ca.jalvabex.android.orders.complete.view.widgets.OrderPaySuccessRewardCardView;
import com.ca.jalvabex.android.orders.complete.view.widgets.OrderPaySuccessVoteView;
import com.ca.jalvabex.android.orders.complete.view.widgets.OrderSuccessAdsBannerView;
import com.ca.jalvabex.android.orders.complete.view.widgets.OrderSuccessVideoBannerView;
import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class OrderPaySuccessPopActivityLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OrderSuccessAdsBannerView adBanner;

  @NonNull
  public final OrderSuccessVideoBannerView adsVideo;

  @NonNull
  public final ConstraintLayout clContentLayout;

  @NonNull
  public final AppCompatImageView ivAnnualHonoraryUserMedal;

  @NonNull
  public final LinearLayoutCompat llCardView;

  @NonNull
  public final OrderPaySuccessRewardCardView orderPaySuccessRewardCard;

  @NonNull
  public final AppCompatTextView tvAnnualHonoraryUserDesc;

  @NonNull
  public final AppCompatTextView tvSure;

  @NonNull
  public final AppCompatTextView tvTitleDiscount;

  @NonNull
  public final AppCompatTextView tvTitleStatus;

  @NonNull
  public final OrderTaskStatusView vOrderTaskStatusView;

  @NonNull
  public final OrderPaySuccessVoteView vOrderVoteView;

  /**
   * Called only from bind, which has already rejected every null, so no checks are repeated here.
   */
  private OrderPaySuccessPopActivityLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull OrderSuccessAdsBannerView adBanner, @NonNull OrderSuccessVideoBannerView adsVideo,
      @NonNull ConstraintLayout clContentLayout,
      @NonNull AppCompatImageView ivAnnualHonoraryUserMedal,
      @NonNull LinearLayoutCompat llCardView,
      @NonNull OrderPaySuccessRewardCardView orderPaySuccessRewardCard,
      @NonNull AppCompatTextView tvAnnualHonoraryUserDesc, @NonNull AppCompatTextView tvSure,
      @NonNull AppCompatTextView tvTitleDiscount, @NonNull AppCompatTextView tvTitleStatus,
      @NonNull OrderTaskStatusView vOrderTaskStatusView,
      @NonNull OrderPaySuccessVoteView vOrderVoteView) {
    this.rootView = rootView;
    this.adBanner = adBanner;
    this.adsVideo = adsVideo;
    this.clContentLayout = clContentLayout;
    this.ivAnnualHonoraryUserMedal = ivAnnualHonoraryUserMedal;
    this.llCardView = llCardView;
    this.orderPaySuccessRewardCard = orderPaySuccessRewardCard;
    this.tvAnnualHonoraryUserDesc = tvAnnualHonoraryUserDesc;
    this.tvSure = tvSure;
    this.tvTitleDiscount = tvTitleDiscount;
    this.tvTitleStatus = tvTitleStatus;
    this.vOrderTaskStatusView = vOrderTaskStatusView;
    this.vOrderVoteView = vOrderVoteView;
  }

  /**
   * Returns the exact view handed to bind, which is the top of the inflated layout and never the
   * parent it may have been added to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderPaySuccessPopActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderPaySuccessPopActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root instead of parent, while
    // a non-null parent still supplies layout params for the root's layout_ attributes.
    View root = inflater.inflate(R.layout.order_pay_success_pop_activity_layout, parent, false);
    // Attachment is done by hand here, so parent must be non-null whenever attachToParent is true,
    // since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, because the return casts it, and it must contain all
   * twelve ids listed below.
   */
  @NonNull
  public static OrderPaySuccessPopActivityLayoutBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed.
    int id;
    missingId: {
      // Lookups stop at the first missing id, so only that one is reported; with ad_banner present
      // and ads_video absent, the break leaves id at R.id.ads_video.
      id = R.id.ad_banner;
      // The found view is cast to the declared type, so an id that belongs to a view of another
      // class throws ClassCastException here instead of yielding null.
      OrderSuccessAdsBannerView adBanner = ViewBindings.findChildViewById(rootView, id);
      if (adBanner == null) {
        break missingId;
      }

      id = R.id.ads_video;
      OrderSuccessVideoBannerView adsVideo = ViewBindings.findChildViewById(rootView, id);
      if (adsVideo == null) {
        break missingId;
      }

      id = R.id.cl_content_layout;
      ConstraintLayout clContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (clContentLayout == null) {
        break missingId;
      }

      id = R.id.iv_annual_honorary_user_medal;
      AppCompatImageView ivAnnualHonoraryUserMedal = ViewBindings.findChildViewById(rootView, id);
      if (ivAnnualHonoraryUserMedal == null) {
        break missingId;
      }

      id = R.id.ll_card_view;
      LinearLayoutCompat llCardView = ViewBindings.findChildViewById(rootView, id);
      if (llCardView == null) {
        break missingId;
      }

      id = R.id.order_pay_success_reward_card;
      OrderPaySuccessRewardCardView orderPaySuccessRewardCard = ViewBindings.findChildViewById(rootView, id);
      if (orderPaySuccessRewardCard == null) {
        break missingId;
      }

      id = R.id.tv_annual_honorary_user_desc;
      AppCompatTextView tvAnnualHonoraryUserDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnualHonoraryUserDesc == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      AppCompatTextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_title_discount;
      AppCompatTextView tvTitleDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDiscount == null) {
        break missingId;
      }

      id = R.id.tv_title_status;
      AppCompatTextView tvTitleStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleStatus == null) {
        break missingId;
      }

      id = R.id.v_order_task_status_view;
      OrderTaskStatusView vOrderTaskStatusView = ViewBindings.findChildViewById(rootView, id);
      if (vOrderTaskStatusView == null) {
        break missingId;
      }

      id = R.id.v_order_vote_view;
      OrderPaySuccessVoteView vOrderVoteView = ViewBindings.findChildViewById(rootView, id);
      if (vOrderVoteView == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; several arguments share the
      // AppCompatTextView type, so swapping them in this call would still compile.
      return new OrderPaySuccessPopActivityLayoutBinding((ConstraintLayout) rootView, adBanner,
          adsVideo, clContentLayout, ivAnnualHonoraryUserMedal, llCardView,
          orderPaySuccessRewardCard, tvAnnualHonoraryUserDesc, tvSure, tvTitleDiscount,
          tvTitleStatus, vOrderTaskStatusView, vOrderVoteView);
    }
    // getResourceName yields the package:type/entry form, so in the ads_video example the message
    // ends with id/ads_video.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException carries the readable resource name rather than the raw int, so the
    // message shows which view the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
