/*
 * Holds typed references to the twelve views of the restaurant detail content layout, so callers
 * reach them as fields instead of looking them up by id. The layout can only be inflated straight
 * into an existing parent, and that parent then serves as the root the binding reports. bind does
 * every lookup and builds the object in one step. Each field is set once in the private
 * constructor and never changes, so a binding stays tied to the view tree it was built from. A
 * lookup that finds nothing stops construction with an exception naming the missing id, rather
 * than leaving a null field.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.android.restaurant.detail.view.widgets.RestaurantIdentityTagsView;
import com.ca.jalvabex.android.restaurant.detail.view.widgets.RestaurantStorePointsCardView;
import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.p_restaurant.detail.widget.RestaurantCouponTagsView;
import com.ca.jalvabex.customer.app.p_restaurant.detail.widget.RestaurantRemarkInfoView;
import com.ca.jalvabex.customer.app.p_restaurant.detail.widget.RestaurantStatusFloatingView;
import com.ca.jalvabex.customer.app.restaurantdetail.view.card.RestaurantBannerGroupView;
import com.ca.jalvabex.customer.app.restaurantdetail.view.card.RestaurantNameAndLogoCardView;
import com.ca.jalvabex.customer.app.restaurantdetail_ch.view.widgets.JoinVipView;
import com.ca.jalvabex.customer.app.restaurantdetail_ch.view.widgets.RestaurantDetailPlatformPointView;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;
import com.library.kit.indicator.MagicIndicator;

public final class LayoutRestaurantDetailContentChBinding implements ViewBinding {
  /**
   * When the binding is built through inflate, this is the parent passed in, not a view created
   * from the layout, so getRoot hands back the caller's own container.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout flIntegralLayout;

  @NonNull
  public final RestaurantCouponTagsView getCouponList;

  @NonNull
  public final JoinVipView joinVipCard;

  @NonNull
  public final RestaurantNameAndLogoCardView nameAndBannerCard;

  @NonNull
  public final RestaurantRemarkInfoView remarkInfoCard;

  @NonNull
  public final MagicIndicator restaurantSwitchBar;

  @NonNull
  public final RestaurantStatusFloatingView statusFloatingView;

  @NonNull
  public final RestaurantBannerGroupView topBannerGroupView;

  @NonNull
  public final AppCompatTextView tvNotice;

  @NonNull
  public final RestaurantIdentityTagsView vIdentityTagsView;

  @NonNull
  public final RestaurantDetailPlatformPointView viewPlatformPointCard;

  @NonNull
  public final RestaurantStorePointsCardView viewStorePoints;

  /**
   * Only bind calls this, and only after every lookup has succeeded, which is what lets all twelve
   * view fields be marked non-null.
   */
  private LayoutRestaurantDetailContentChBinding(@NonNull View rootView,
      @NonNull FrameLayout flIntegralLayout, @NonNull RestaurantCouponTagsView getCouponList,
      @NonNull JoinVipView joinVipCard, @NonNull RestaurantNameAndLogoCardView nameAndBannerCard,
      @NonNull RestaurantRemarkInfoView remarkInfoCard, @NonNull MagicIndicator restaurantSwitchBar,
      @NonNull RestaurantStatusFloatingView statusFloatingView,
      @NonNull RestaurantBannerGroupView topBannerGroupView, @NonNull AppCompatTextView tvNotice,
      @NonNull RestaurantIdentityTagsView vIdentityTagsView,
      @NonNull RestaurantDetailPlatformPointView viewPlatformPointCard,
      @NonNull RestaurantStorePointsCardView viewStorePoints) {
    this.rootView = rootView;
    this.flIntegralLayout = flIntegralLayout;
    this.getCouponList = getCouponList;
    this.joinVipCard = joinVipCard;
    this.nameAndBannerCard = nameAndBannerCard;
    this.remarkInfoCard = remarkInfoCard;
    this.restaurantSwitchBar = restaurantSwitchBar;
    this.statusFloatingView = statusFloatingView;
    this.topBannerGroupView = topBannerGroupView;
    this.tvNotice = tvNotice;
    this.vIdentityTagsView = vIdentityTagsView;
    this.viewPlatformPointCard = viewPlatformPointCard;
    this.viewStorePoints = viewStorePoints;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The two-argument inflate with a non-null parent attaches the inflated views to that parent, so
   * the layout's children end up inside parent and bind then searches parent for them. There is no
   * attachToParent choice here: the views are always added to the container passed in.
   */
  @NonNull
  public static LayoutRestaurantDetailContentChBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not enforced at run time, so this check turns a null parent into a
    // NullPointerException naming the argument before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_restaurant_detail_content_ch, parent);
    return bind(parent);
  }

  /**
   * Looks up each required view under rootView in a fixed order and stops at the first one not
   * found. The labelled block lets every failed check jump to the same error code, with id still
   * holding the id that failed. rootView itself is kept as the root without any cast, so any View
   * is accepted here.
   */
  @NonNull
  public static LayoutRestaurantDetailContentChBinding bind(@NonNull View rootView) {
    // Declared outside the block so that the error path after it can read the last id assigned.
    int id;
    missingId: {
      id = R.id.fl_integral_layout;
      FrameLayout flIntegralLayout = ViewBindings.findChildViewById(rootView, id);
      if (flIntegralLayout == null) {
        break missingId;
      }

      id = R.id.get_coupon_list;
      RestaurantCouponTagsView getCouponList = ViewBindings.findChildViewById(rootView, id);
      if (getCouponList == null) {
        break missingId;
      }

      id = R.id.join_vip_card;
      JoinVipView joinVipCard = ViewBindings.findChildViewById(rootView, id);
      if (joinVipCard == null) {
        break missingId;
      }

      id = R.id.name_and_banner_card;
      RestaurantNameAndLogoCardView nameAndBannerCard = ViewBindings.findChildViewById(rootView, id);
      if (nameAndBannerCard == null) {
        break missingId;
      }

      id = R.id.remark_info_card;
      RestaurantRemarkInfoView remarkInfoCard = ViewBindings.findChildViewById(rootView, id);
      if (remarkInfoCard == null) {
        break missingId;
      }

      id = R.id.restaurant_switch_bar;
      MagicIndicator restaurantSwitchBar = ViewBindings.findChildViewById(rootView, id);
      if (restaurantSwitchBar == null) {
        break missingId;
      }

      id = R.id.status_floating_view;
      RestaurantStatusFloatingView statusFloatingView = ViewBindings.findChildViewById(rootView, id);
      if (statusFloatingView == null) {
        break missingId;
      }

      id = R.id.topBannerGroupView;
      RestaurantBannerGroupView topBannerGroupView = ViewBindings.findChildViewById(rootView, id);
      if (topBannerGroupView == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      AppCompatTextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.v_identity_tags_view;
      RestaurantIdentityTagsView vIdentityTagsView = ViewBindings.findChildViewById(rootView, id);
      if (vIdentityTagsView == null) {
        break missingId;
      }

      id = R.id.view_platform_point_card;
      RestaurantDetailPlatformPointView viewPlatformPointCard = ViewBindings.findChildViewById(rootView, id);
      if (viewPlatformPointCard == null) {
        break missingId;
      }

      id = R.id.view_store_points;
      RestaurantStorePointsCardView viewStorePoints = ViewBindings.findChildViewById(rootView, id);
      if (viewStorePoints == null) {
        break missingId;
      }

      return new LayoutRestaurantDetailContentChBinding(rootView, flIntegralLayout, getCouponList,
          joinVipCard, nameAndBannerCard, remarkInfoCard, restaurantSwitchBar, statusFloatingView,
          topBannerGroupView, tvNotice, vIdentityTagsView, viewPlatformPointCard, viewStorePoints);
    }
    // Example: if fl_integral_layout and get_coupon_list are both found but join_vip_card is not,
    // the break leaves id at R.id.join_vip_card, and getResourceName turns it into its full
    // package:id/name string for the message. A second missing view after that one is never
    // reported, because the search has already stopped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
