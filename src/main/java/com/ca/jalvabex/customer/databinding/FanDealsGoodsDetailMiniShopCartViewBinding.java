/*
 * Gives typed access to the fifteen child views of the mini shop cart layout: five
 * ConstraintLayout containers, an image view, a MiniShopCartPriceView and eight text views.
 * inflate merges the layout into the caller's parent and binds against that parent, so the parent
 * is the root. bind looks up every view in field order and creates the holder only when all
 * fifteen are found, so the layout must contain every one of them at once. A single missing id
 * aborts binding with an exception naming that id.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.restaurantdetail_ch.view.widgets.MiniShopCartPriceView;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

/**
 * 购物车容器
 */
public final class FanDealsGoodsDetailMiniShopCartViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Both the cl_double_shipping_type_* containers and cl_single_shipping_type_view are required by
   * bind, so the layout must contain the single and double shipping type views together; neither
   * is treated as optional.
   */
  @NonNull
  public final ConstraintLayout clDoubleShippingTypePickup;

  @NonNull
  public final ConstraintLayout clDoubleShippingTypeTakeout;

  @NonNull
  public final ConstraintLayout clDoubleShippingTypeView;

  @NonNull
  public final ConstraintLayout clMiniShopCart;

  @NonNull
  public final ConstraintLayout clSingleShippingTypeView;

  /**
   * Unlike the text views, this uses the androidx AppCompatImageView; the XML element must be that
   * class or a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final AppCompatImageView ivMiniShopCartIcon;

  /**
   * The element with id price_layout must be a MiniShopCartPriceView or subclass, because the
   * generic lookup result is cast on assignment and any other type throws ClassCastException.
   */
  @NonNull
  public final MiniShopCartPriceView priceLayout;

  /**
   * All eight text fields use the common widgets AppCompatTextView rather than the androidx one,
   * so the layout must declare that class for each of them.
   */
  @NonNull
  public final AppCompatTextView tvForbiddenInfo;

  @NonNull
  public final AppCompatTextView tvMiniShopCartCount;

  @NonNull
  public final AppCompatTextView tvPickupDesc;

  @NonNull
  public final AppCompatTextView tvPickupDiscount;

  @NonNull
  public final AppCompatTextView tvPickupPrice;

  @NonNull
  public final AppCompatTextView tvSingleShippingTypeSubmit;

  @NonNull
  public final AppCompatTextView tvTakeoutDesc;

  @NonNull
  public final AppCompatTextView tvTakeoutPrice;

  /**
   * Only bind calls this, with each argument already checked non-null. Several parameters share
   * the ConstraintLayout or AppCompatTextView type, so a reordering here that is not mirrored in
   * bind would still compile but would wire the wrong view to a field.
   */
  private FanDealsGoodsDetailMiniShopCartViewBinding(@NonNull View rootView,
      @NonNull ConstraintLayout clDoubleShippingTypePickup,
      @NonNull ConstraintLayout clDoubleShippingTypeTakeout,
      @NonNull ConstraintLayout clDoubleShippingTypeView,
      @NonNull ConstraintLayout clMiniShopCart, @NonNull ConstraintLayout clSingleShippingTypeView,
      @NonNull AppCompatImageView ivMiniShopCartIcon, @NonNull MiniShopCartPriceView priceLayout,
      @NonNull AppCompatTextView tvForbiddenInfo, @NonNull AppCompatTextView tvMiniShopCartCount,
      @NonNull AppCompatTextView tvPickupDesc, @NonNull AppCompatTextView tvPickupDiscount,
      @NonNull AppCompatTextView tvPickupPrice,
      @NonNull AppCompatTextView tvSingleShippingTypeSubmit,
      @NonNull AppCompatTextView tvTakeoutDesc, @NonNull AppCompatTextView tvTakeoutPrice) {
    this.rootView = rootView;
    this.clDoubleShippingTypePickup = clDoubleShippingTypePickup;
    this.clDoubleShippingTypeTakeout = clDoubleShippingTypeTakeout;
    this.clDoubleShippingTypeView = clDoubleShippingTypeView;
    this.clMiniShopCart = clMiniShopCart;
    this.clSingleShippingTypeView = clSingleShippingTypeView;
    this.ivMiniShopCartIcon = ivMiniShopCartIcon;
    this.priceLayout = priceLayout;
    this.tvForbiddenInfo = tvForbiddenInfo;
    this.tvMiniShopCartCount = tvMiniShopCartCount;
    this.tvPickupDesc = tvPickupDesc;
    this.tvPickupDiscount = tvPickupDiscount;
    this.tvPickupPrice = tvPickupPrice;
    this.tvSingleShippingTypeSubmit = tvSingleShippingTypeSubmit;
    this.tvTakeoutDesc = tvTakeoutDesc;
    this.tvTakeoutPrice = tvTakeoutPrice;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FanDealsGoodsDetailMiniShopCartViewBinding inflate(@NonNull LayoutInflater inflater,
      @SuppressWarnings("unused") @NonNull ViewGroup parent) {
    // Checked before inflating because parent becomes the binding root; a null parent could
    // neither receive the inflated views nor be bound.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent attaches the views and returns parent, so
    // its result is not kept and parent is bound directly.
    inflater.inflate(R.layout.fan_deals_goods_detail_mini_shop_cart_view, parent);
    return bind(parent);
  }

  @NonNull
  public static FanDealsGoodsDetailMiniShopCartViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Fifteen lookups run in field order, and each records its id before the null check. For
    // example, if only tv_takeout_price is absent, the first fourteen succeed, the last breaks
    // out, and id still holds R.id.tv_takeout_price for the message.
    missingId: {
      id = R.id.cl_double_shipping_type_pickup;
      ConstraintLayout clDoubleShippingTypePickup = ViewBindings.findChildViewById(rootView, id);
      if (clDoubleShippingTypePickup == null) {
        break missingId;
      }

      id = R.id.cl_double_shipping_type_takeout;
      ConstraintLayout clDoubleShippingTypeTakeout = ViewBindings.findChildViewById(rootView, id);
      if (clDoubleShippingTypeTakeout == null) {
        break missingId;
      }

      id = R.id.cl_double_shipping_type_view;
      ConstraintLayout clDoubleShippingTypeView = ViewBindings.findChildViewById(rootView, id);
      if (clDoubleShippingTypeView == null) {
        break missingId;
      }

      id = R.id.cl_mini_shop_cart;
      ConstraintLayout clMiniShopCart = ViewBindings.findChildViewById(rootView, id);
      if (clMiniShopCart == null) {
        break missingId;
      }

      id = R.id.cl_single_shipping_type_view;
      ConstraintLayout clSingleShippingTypeView = ViewBindings.findChildViewById(rootView, id);
      if (clSingleShippingTypeView == null) {
        break missingId;
      }

      id = R.id.iv_mini_shop_cart_icon;
      AppCompatImageView ivMiniShopCartIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMiniShopCartIcon == null) {
        break missingId;
      }

      id = R.id.price_layout;
      MiniShopCartPriceView priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.tv_forbidden_info;
      AppCompatTextView tvForbiddenInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvForbiddenInfo == null) {
        break missingId;
      }

      id = R.id.tv_mini_shop_cart_count;
      AppCompatTextView tvMiniShopCartCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMiniShopCartCount == null) {
        break missingId;
      }

      id = R.id.tv_pickup_desc;
      AppCompatTextView tvPickupDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPickupDesc == null) {
        break missingId;
      }

      id = R.id.tv_pickup_discount;
      AppCompatTextView tvPickupDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvPickupDiscount == null) {
        break missingId;
      }

      id = R.id.tv_pickup_price;
      AppCompatTextView tvPickupPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPickupPrice == null) {
        break missingId;
      }

      id = R.id.tv_single_shipping_type_submit;
      AppCompatTextView tvSingleShippingTypeSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSingleShippingTypeSubmit == null) {
        break missingId;
      }

      id = R.id.tv_takeout_desc;
      AppCompatTextView tvTakeoutDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTakeoutDesc == null) {
        break missingId;
      }

      id = R.id.tv_takeout_price;
      AppCompatTextView tvTakeoutPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTakeoutPrice == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned views; arguments follow the constructor's
      // parameter order exactly.
      return new FanDealsGoodsDetailMiniShopCartViewBinding(rootView, clDoubleShippingTypePickup,
          clDoubleShippingTypeTakeout, clDoubleShippingTypeView, clMiniShopCart,
          clSingleShippingTypeView, ivMiniShopCartIcon, priceLayout, tvForbiddenInfo,
          tvMiniShopCartCount, tvPickupDesc, tvPickupDiscount, tvPickupPrice,
          tvSingleShippingTypeSubmit, tvTakeoutDesc, tvTakeoutPrice);
    }
    // Only the failure path reaches this; getResourceName turns the numeric id into its
    // package:type/entry name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
