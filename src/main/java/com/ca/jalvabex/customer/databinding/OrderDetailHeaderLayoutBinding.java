/*
 * Gives typed access to the order detail header layout: a ConstraintLayout root plus fifteen child
 * cards and views, each found by its id. Both inflate methods end in bind, and bind can also be
 * handed an already inflated view tree directly. bind looks the ids up in a fixed order and builds
 * the holder only after every lookup succeeds, so an instance always has every field set. If a
 * view is absent, no holder is made and a NullPointerException names the first absent id.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.common.ui.marketingads.MarketingAdsBannerView;
import ca.jalvabex.common.ui.widgets.ordertask.OrderTaskStatusView;

import com.ca.jalvabex.android.orders.detail.views.cards.OrderDetailAfterSalesCard;
import com.ca.jalvabex.android.orders.detail.views.cards.OrderDetailAlarmCard;
import com.ca.jalvabex.android.orders.detail.views.cards.OrderDetailDeliveryPersonInfoCard;
import com.ca.jalvabex.android.orders.detail.views.cards.OrderDetailGroupInfoCard;
import com.ca.jalvabex.android.orders.detail.views.cards.OrderDetailProductPhotoCard;
import com.ca.jalvabex.android.orders.detail.views.cards.OrderDetailReceiptInfoGroupCard;
import com.ca.jalvabex.android.orders.detail.views.cards.OrderDetailRewardDelivererCard;
import com.ca.jalvabex.android.orders.detail.views.cards.OrderDetailStatusInfoGroupCard;
import com.ca.jalvabex.android.orders.detail.views.cards.OrderTipsRefundCardView;
import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.p_order.detail.view.card.OrderGuideRedPackageCardView;
import com.ca.jalvabex.customer.app.p_restaurant.pursuit.common.widget.PursuitRestaurantWidget;

/**
 * The constructor is private, so instances come only from bind; the fields are final and keep
 * pointing at the same view objects for the life of the holder.
 */
public final class OrderDetailHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OrderDetailAfterSalesCard afterSalesView;

  @NonNull
  public final View bottomPaddingView;

  @NonNull
  public final OrderDetailDeliveryPersonInfoCard deliveryPersonCardView;

  @NonNull
  public final OrderDetailGroupInfoCard groupInfoCardView;

  @NonNull
  public final AppCompatImageView ivTopBg;

  @NonNull
  public final MarketingAdsBannerView marketingAdsBanner;

  @NonNull
  public final OrderDetailAlarmCard orderAlarmCardView;

  @NonNull
  public final OrderGuideRedPackageCardView orderGuideRedPackage;

  @NonNull
  public final OrderDetailStatusInfoGroupCard orderStatusCardView;

  @NonNull
  public final OrderTaskStatusView orderTaskCardView;

  @NonNull
  public final OrderDetailProductPhotoCard productPhotoCardView;

  @NonNull
  public final PursuitRestaurantWidget pursuitLayout;

  @NonNull
  public final OrderDetailReceiptInfoGroupCard receiptInfoCardView;

  @NonNull
  public final OrderTipsRefundCardView refundTipCardView;

  @NonNull
  public final OrderDetailRewardDelivererCard rewardDelivererCard;

  /**
   * Takes every view already checked non-null by bind; nothing here validates the arguments again.
   */
  private OrderDetailHeaderLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull OrderDetailAfterSalesCard afterSalesView, @NonNull View bottomPaddingView,
      @NonNull OrderDetailDeliveryPersonInfoCard deliveryPersonCardView,
      @NonNull OrderDetailGroupInfoCard groupInfoCardView, @NonNull AppCompatImageView ivTopBg,
      @NonNull MarketingAdsBannerView marketingAdsBanner,
      @NonNull OrderDetailAlarmCard orderAlarmCardView,
      @NonNull OrderGuideRedPackageCardView orderGuideRedPackage,
      @NonNull OrderDetailStatusInfoGroupCard orderStatusCardView,
      @NonNull OrderTaskStatusView orderTaskCardView,
      @NonNull OrderDetailProductPhotoCard productPhotoCardView,
      @NonNull PursuitRestaurantWidget pursuitLayout,
      @NonNull OrderDetailReceiptInfoGroupCard receiptInfoCardView,
      @NonNull OrderTipsRefundCardView refundTipCardView,
      @NonNull OrderDetailRewardDelivererCard rewardDelivererCard) {
    this.rootView = rootView;
    this.afterSalesView = afterSalesView;
    this.bottomPaddingView = bottomPaddingView;
    this.deliveryPersonCardView = deliveryPersonCardView;
    this.groupInfoCardView = groupInfoCardView;
    this.ivTopBg = ivTopBg;
    this.marketingAdsBanner = marketingAdsBanner;
    this.orderAlarmCardView = orderAlarmCardView;
    this.orderGuideRedPackage = orderGuideRedPackage;
    this.orderStatusCardView = orderStatusCardView;
    this.orderTaskCardView = orderTaskCardView;
    this.productPhotoCardView = productPhotoCardView;
    this.pursuitLayout = pursuitLayout;
    this.receiptInfoCardView = receiptInfoCardView;
    this.refundTipCardView = refundTipCardView;
    this.rewardDelivererCard = rewardDelivererCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and stays
    // unattached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDetailHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false: a non-null parent only supplies layout params for the
    // root, and this call returns the inflated root itself rather than the parent, which is what
    // bind needs.
    View root = inflater.inflate(R.layout.order_detail_header_layout, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, because addView is called on it
      // here.
      parent.addView(root);
    }
    // The view is already attached at this point when requested, so a missing id still leaves it
    // inside parent even though bind then throws.
    return bind(root);
  }

  /**
   * Works on any view tree that holds these ids under rootView, whether inflated here or
   * elsewhere.
   */
  @NonNull
  public static OrderDetailHeaderLayoutBinding bind(@NonNull View rootView) {
    // id holds the view id looked up last; it is reported if that view is missing.
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the return and falling
    // through to the throw below with id still holding the failing lookup.
    missingId: {
      // The lookup order decides which id is reported: with both after_sales_view and iv_top_bg
      // absent, the first break happens here, so the message names after_sales_view.
      id = R.id.after_sales_view;
      // findChildViewById searches the children of rootView for the id and yields null when none
      // matches; the result is assigned to the declared card type without an explicit cast.
      OrderDetailAfterSalesCard afterSalesView = ViewBindings.findChildViewById(rootView, id);
      if (afterSalesView == null) {
        break missingId;
      }

      id = R.id.bottom_padding_view;
      View bottomPaddingView = ViewBindings.findChildViewById(rootView, id);
      if (bottomPaddingView == null) {
        break missingId;
      }

      id = R.id.delivery_person_card_view;
      OrderDetailDeliveryPersonInfoCard deliveryPersonCardView = ViewBindings.findChildViewById(rootView, id);
      if (deliveryPersonCardView == null) {
        break missingId;
      }

      id = R.id.group_info_card_view;
      OrderDetailGroupInfoCard groupInfoCardView = ViewBindings.findChildViewById(rootView, id);
      if (groupInfoCardView == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      AppCompatImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.marketing_ads_banner;
      MarketingAdsBannerView marketingAdsBanner = ViewBindings.findChildViewById(rootView, id);
      if (marketingAdsBanner == null) {
        break missingId;
      }

      id = R.id.order_alarm_card_view;
      OrderDetailAlarmCard orderAlarmCardView = ViewBindings.findChildViewById(rootView, id);
      if (orderAlarmCardView == null) {
        break missingId;
      }

      id = R.id.order_guide_red_package;
      OrderGuideRedPackageCardView orderGuideRedPackage = ViewBindings.findChildViewById(rootView, id);
      if (orderGuideRedPackage == null) {
        break missingId;
      }

      id = R.id.order_status_card_view;
      OrderDetailStatusInfoGroupCard orderStatusCardView = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusCardView == null) {
        break missingId;
      }

      id = R.id.order_task_card_view;
      OrderTaskStatusView orderTaskCardView = ViewBindings.findChildViewById(rootView, id);
      if (orderTaskCardView == null) {
        break missingId;
      }

      id = R.id.product_photo_card_view;
      OrderDetailProductPhotoCard productPhotoCardView = ViewBindings.findChildViewById(rootView, id);
      if (productPhotoCardView == null) {
        break missingId;
      }

      id = R.id.pursuit_layout;
      PursuitRestaurantWidget pursuitLayout = ViewBindings.findChildViewById(rootView, id);
      if (pursuitLayout == null) {
        break missingId;
      }

      id = R.id.receipt_info_card_view;
      OrderDetailReceiptInfoGroupCard receiptInfoCardView = ViewBindings.findChildViewById(rootView, id);
      if (receiptInfoCardView == null) {
        break missingId;
      }

      id = R.id.refund_tip_card_view;
      OrderTipsRefundCardView refundTipCardView = ViewBindings.findChildViewById(rootView, id);
      if (refundTipCardView == null) {
        break missingId;
      }

      id = R.id.reward_deliverer_card;
      OrderDetailRewardDelivererCard rewardDelivererCard = ViewBindings.findChildViewById(rootView, id);
      if (rewardDelivererCard == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; a root that is not a ConstraintLayout
      // fails at this cast with ClassCastException.
      return new OrderDetailHeaderLayoutBinding((ConstraintLayout) rootView, afterSalesView,
          bottomPaddingView, deliveryPersonCardView, groupInfoCardView, ivTopBg, marketingAdsBanner,
          orderAlarmCardView, orderGuideRedPackage, orderStatusCardView, orderTaskCardView,
          productPhotoCardView, pursuitLayout, receiptInfoCardView, refundTipCardView,
          rewardDelivererCard);
    }
    // getResourceName turns the numeric id into its full resource name, ending in id/ followed by
    // the entry, such as id/reward_deliverer_card.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
