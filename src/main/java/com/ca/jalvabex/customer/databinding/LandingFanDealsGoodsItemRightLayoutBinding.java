/*
 * Binds a layout whose sixteen views are inflated directly into a container the caller supplies.
 * They are two ConstraintLayout groups, a Barrier, two MaterialTagFlowLayout tag lists, two image
 * views and nine text views. inflate adds the layout's children to the parent and binds against
 * that same parent, so getRoot returns the container rather than a view of this layout. bind
 * checks each id in a fixed order and builds the binding only when all sixteen are found. The
 * first absent id aborts with an exception that names it.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.flowlayout.MaterialTagFlowLayout;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class LandingFanDealsGoodsItemRightLayoutBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate, or whatever view bind was called with. It is not one of
   * the sixteen looked-up views.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout clBuyLayout;

  @NonNull
  public final ConstraintLayout clRestaurantInfoLayout;

  /**
   * A Barrier is a ConstraintLayout helper whose position comes from the views it references. It
   * is found by id like the other children, so its id must be present under the root too.
   */
  @NonNull
  public final Barrier etaAndFlashDeliveryBarrier;

  /**
   * Both tag-list fields share the MaterialTagFlowLayout type, so only their ids tell them apart.
   * Swapping the ids in the layout would bind each field to the other list without any error.
   */
  @NonNull
  public final MaterialTagFlowLayout favourableTagListFlow;

  @NonNull
  public final AppCompatImageView ivBuy;

  @NonNull
  public final AppCompatImageView ivRestIcon;

  @NonNull
  public final MaterialTagFlowLayout tagListFlow;

  @NonNull
  public final AppCompatTextView tvDashPrice;

  @NonNull
  public final AppCompatTextView tvEta;

  @NonNull
  public final AppCompatTextView tvFlashDelivery;

  @NonNull
  public final AppCompatTextView tvGoodsName;

  @NonNull
  public final AppCompatTextView tvGoodsPrice;

  @NonNull
  public final AppCompatTextView tvGoodsPricePrefix;

  @NonNull
  public final AppCompatTextView tvPickupActivityPrice;

  @NonNull
  public final AppCompatTextView tvRate;

  @NonNull
  public final AppCompatTextView tvRestName;

  /**
   * The constructor only stores references. Every argument must be non-null, and bind ensures this
   * by checking each lookup before calling it.
   */
  private LandingFanDealsGoodsItemRightLayoutBinding(@NonNull View rootView,
      @NonNull ConstraintLayout clBuyLayout, @NonNull ConstraintLayout clRestaurantInfoLayout,
      @NonNull Barrier etaAndFlashDeliveryBarrier,
      @NonNull MaterialTagFlowLayout favourableTagListFlow, @NonNull AppCompatImageView ivBuy,
      @NonNull AppCompatImageView ivRestIcon, @NonNull MaterialTagFlowLayout tagListFlow,
      @NonNull AppCompatTextView tvDashPrice, @NonNull AppCompatTextView tvEta,
      @NonNull AppCompatTextView tvFlashDelivery, @NonNull AppCompatTextView tvGoodsName,
      @NonNull AppCompatTextView tvGoodsPrice, @NonNull AppCompatTextView tvGoodsPricePrefix,
      @NonNull AppCompatTextView tvPickupActivityPrice, @NonNull AppCompatTextView tvRate,
      @NonNull AppCompatTextView tvRestName) {
    this.rootView = rootView;
    this.clBuyLayout = clBuyLayout;
    this.clRestaurantInfoLayout = clRestaurantInfoLayout;
    this.etaAndFlashDeliveryBarrier = etaAndFlashDeliveryBarrier;
    this.favourableTagListFlow = favourableTagListFlow;
    this.ivBuy = ivBuy;
    this.ivRestIcon = ivRestIcon;
    this.tagListFlow = tagListFlow;
    this.tvDashPrice = tvDashPrice;
    this.tvEta = tvEta;
    this.tvFlashDelivery = tvFlashDelivery;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvGoodsPricePrefix = tvGoodsPricePrefix;
    this.tvPickupActivityPrice = tvPickupActivityPrice;
    this.tvRate = tvRate;
    this.tvRestName = tvRestName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LandingFanDealsGoodsItemRightLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent is rejected before inflating, since the layout has no root of its own to hand
    // back.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this inflate overload attaches the layout's children to parent. That
    // is why bind is then called on parent rather than on the value inflate returns.
    inflater.inflate(R.layout.landing_fan_deals_goods_item_right_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static LandingFanDealsGoodsItemRightLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The checks run in the same order as the fields. Changing this order changes which id is
      // reported when more than one view is absent.
      id = R.id.cl_buy_layout;
      ConstraintLayout clBuyLayout = ViewBindings.findChildViewById(rootView, id);
      if (clBuyLayout == null) {
        break missingId;
      }

      id = R.id.cl_restaurant_info_layout;
      ConstraintLayout clRestaurantInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (clRestaurantInfoLayout == null) {
        break missingId;
      }

      id = R.id.eta_and_flash_delivery_barrier;
      Barrier etaAndFlashDeliveryBarrier = ViewBindings.findChildViewById(rootView, id);
      if (etaAndFlashDeliveryBarrier == null) {
        break missingId;
      }

      id = R.id.favourable_tag_list_flow;
      MaterialTagFlowLayout favourableTagListFlow = ViewBindings.findChildViewById(rootView, id);
      if (favourableTagListFlow == null) {
        break missingId;
      }

      id = R.id.iv_buy;
      AppCompatImageView ivBuy = ViewBindings.findChildViewById(rootView, id);
      if (ivBuy == null) {
        break missingId;
      }

      id = R.id.iv_rest_icon;
      AppCompatImageView ivRestIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRestIcon == null) {
        break missingId;
      }

      id = R.id.tag_list_flow;
      MaterialTagFlowLayout tagListFlow = ViewBindings.findChildViewById(rootView, id);
      if (tagListFlow == null) {
        break missingId;
      }

      id = R.id.tv_dash_price;
      AppCompatTextView tvDashPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDashPrice == null) {
        break missingId;
      }

      id = R.id.tv_eta;
      AppCompatTextView tvEta = ViewBindings.findChildViewById(rootView, id);
      if (tvEta == null) {
        break missingId;
      }

      id = R.id.tv_flash_delivery;
      AppCompatTextView tvFlashDelivery = ViewBindings.findChildViewById(rootView, id);
      if (tvFlashDelivery == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      AppCompatTextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_goods_price;
      AppCompatTextView tvGoodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsPrice == null) {
        break missingId;
      }

      id = R.id.tv_goods_price_prefix;
      AppCompatTextView tvGoodsPricePrefix = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsPricePrefix == null) {
        break missingId;
      }

      id = R.id.tv_pickup_activity_price;
      AppCompatTextView tvPickupActivityPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPickupActivityPrice == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      AppCompatTextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tv_rest_name;
      AppCompatTextView tvRestName = ViewBindings.findChildViewById(rootView, id);
      if (tvRestName == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed. The arguments must follow the
      // constructor's parameter order, because several share a type and a swap would still
      // compile.
      return new LandingFanDealsGoodsItemRightLayoutBinding(rootView, clBuyLayout,
          clRestaurantInfoLayout, etaAndFlashDeliveryBarrier, favourableTagListFlow, ivBuy,
          ivRestIcon, tagListFlow, tvDashPrice, tvEta, tvFlashDelivery, tvGoodsName, tvGoodsPrice,
          tvGoodsPricePrefix, tvPickupActivityPrice, tvRate, tvRestName);
    }
    // Reached only through a break, with id holding the lookup that failed. For example, if tv_eta
    // and tv_rate are both absent, tv_eta is checked first, so its resource name is the one
    // reported.
    String missingId;
    missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
