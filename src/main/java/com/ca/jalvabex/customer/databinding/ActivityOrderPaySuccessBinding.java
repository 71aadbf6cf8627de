/*
 * Holds typed references to the views of the order-payment-success layout so callers reach them
 * without repeated lookups. Instances come only from inflate or bind. inflate builds the view tree
 * from the layout resource and hands its root to bind, which finds each required child by ID and
 * passes them all to the private constructor. If any required ID is absent, bind throws instead of
 * returning a partial binding.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.common.ui.marketingads.MarketingAdsBannerView;
import ca.jalvabex.common.ui.widgets.ordertask.OrderTaskStatusView;

import com.ca.jalvabex.android.orders.complete.view.widgets.OrderSuccessRewardPointsCardView;
import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.mainv2.view.notification.CustomNotificationTopView;
import com.ca.jalvabex.customer.app.p_restaurant.pursuit.common.widget.PursuitRestaurantWidget;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class ActivityOrderPaySuccessBinding implements ViewBinding {
  /**
   * Exposed through getRoot(). bind casts the supplied view to FrameLayout to fill this field, so
   * a root of any other type fails with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final OrderSuccessRewardPointsCardView cvRewardPointLayout;

  @NonNull
  public final AppCompatImageView ivRapidDelivery;

  @NonNull
  public final AppCompatImageView ivSuccessIcon;

  @NonNull
  public final LinearLayoutCompat llActivityAds;

  @NonNull
  public final MarketingAdsBannerView marketingAdsBannerView;

  @NonNull
  public final CustomNotificationTopView notificationTopView;

  @NonNull
  public final PursuitRestaurantWidget pursuitLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView tvConfirmBtn;

  @NonNull
  public final AppCompatTextView tvOrderDiscount;

  @NonNull
  public final AppCompatTextView tvPriceDesc;

  @NonNull
  public final AppCompatTextView tvStartTime;

  @NonNull
  public final OrderTaskStatusView vOrderTaskStatusView;

  /**
   * Private so that every instance passes through bind's lookups first; it only stores its
   * arguments and validates nothing itself.
   */
  private ActivityOrderPaySuccessBinding(@NonNull FrameLayout rootView,
      @NonNull OrderSuccessRewardPointsCardView cvRewardPointLayout,
      @NonNull AppCompatImageView ivRapidDelivery, @NonNull AppCompatImageView ivSuccessIcon,
      @NonNull LinearLayoutCompat llActivityAds,
      @NonNull MarketingAdsBannerView marketingAdsBannerView,
      @NonNull CustomNotificationTopView notificationTopView,
      @NonNull PursuitRestaurantWidget pursuitLayout, @NonNull NestedScrollView scrollView,
      @NonNull AppCompatTextView tvConfirmBtn, @NonNull AppCompatTextView tvOrderDiscount,
      @NonNull AppCompatTextView tvPriceDesc, @NonNull AppCompatTextView tvStartTime,
      @NonNull OrderTaskStatusView vOrderTaskStatusView) {
    this.rootView = rootView;
    this.cvRewardPointLayout = cvRewardPointLayout;
    this.ivRapidDelivery = ivRapidDelivery;
    this.ivSuccessIcon = ivSuccessIcon;
    this.llActivityAds = llActivityAds;
    this.marketingAdsBannerView = marketingAdsBannerView;
    this.notificationTopView = notificationTopView;
    this.pursuitLayout = pursuitLayout;
    this.scrollView = scrollView;
    this.tvConfirmBtn = tvConfirmBtn;
    this.tvOrderDiscount = tvOrderDiscount;
    this.tvPriceDesc = tvPriceDesc;
    this.tvStartTime = tvStartTime;
    this.vOrderTaskStatusView = vOrderTaskStatusView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is neither attached nor given layout parameters from a container, so
   * the caller must add getRoot() wherever it is shown.
   */
  @NonNull
  public static ActivityOrderPaySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderPaySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, and parent is passed only so the inflater can build matching
    // layout parameters. Attaching by hand below keeps root equal to the layout's own top view;
    // with true, the inflater would return parent instead.
    View root = inflater.inflate(R.layout.activity_order_pay_success, parent, false);
    // A true attachToParent needs a non-null parent, because addView is then called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderPaySuccessBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID of the
    // lookup that failed.
    int id;
    // Lookups run in the order written, and the first null leaves the block, so only that ID is
    // reported. Example: if iv_rapid_delivery and tv_start_time are both absent, the message names
    // only iv_rapid_delivery.
    missingId: {
      id = R.id.cv_reward_point_layout;
      // The generic result is cast at this assignment, so a view with this ID but of an unrelated
      // class throws ClassCastException here.
      OrderSuccessRewardPointsCardView cvRewardPointLayout = ViewBindings.findChildViewById(rootView, id);
      if (cvRewardPointLayout == null) {
        break missingId;
      }

      id = R.id.iv_rapid_delivery;
      AppCompatImageView ivRapidDelivery = ViewBindings.findChildViewById(rootView, id);
      if (ivRapidDelivery == null) {
        break missingId;
      }

      id = R.id.iv_success_icon;
      AppCompatImageView ivSuccessIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSuccessIcon == null) {
        break missingId;
      }

      id = R.id.ll_activity_ads;
      LinearLayoutCompat llActivityAds = ViewBindings.findChildViewById(rootView, id);
      if (llActivityAds == null) {
        break missingId;
      }

      id = R.id.marketing_ads_banner_view;
      MarketingAdsBannerView marketingAdsBannerView = ViewBindings.findChildViewById(rootView, id);
      if (marketingAdsBannerView == null) {
        break missingId;
      }

      id = R.id.notification_top_view;
      CustomNotificationTopView notificationTopView = ViewBindings.findChildViewById(rootView, id);
      if (notificationTopView == null) {
        break missingId;
      }

      id = R.id.pursuit_layout;
      PursuitRestaurantWidget pursuitLayout = ViewBindings.findChildViewById(rootView, id);
      if (pursuitLayout == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_confirm_btn;
      AppCompatTextView tvConfirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmBtn == null) {
        break missingId;
      }

      id = R.id.tv_order_discount;
      AppCompatTextView tvOrderDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDiscount == null) {
        break missingId;
      }

      id = R.id.tv_price_desc;
      AppCompatTextView tvPriceDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceDesc == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      AppCompatTextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.v_order_task_status_view;
      OrderTaskStatusView vOrderTaskStatusView = ViewBindings.findChildViewById(rootView, id);
      if (vOrderTaskStatusView == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. Four arguments share AppCompatTextView
      // and two share AppCompatImageView, so a swapped order would still compile.
      return new ActivityOrderPaySuccessBinding((FrameLayout) rootView, cvRewardPointLayout,
          ivRapidDelivery, ivSuccessIcon, llActivityAds, marketingAdsBannerView,
          notificationTopView, pursuitLayout, scrollView, tvConfirmBtn, tvOrderDiscount, tvPriceDesc,
          tvStartTime, vOrderTaskStatusView);
    }
    // getResourceName turns the integer ID into its package:type/name form, e.g. one ending in
    // id/scroll_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
