/*
 * Binds the six child views of the mini_shop_cart_discount_view_layout layout to typed fields;
 * four of them are custom widget classes. inflate() adds the layout's views to the given parent
 * and binds against that parent, so getRoot() returns the caller's own container. bind() checks
 * each id in turn and throws with the resource name of the first one it cannot find, so a returned
 * binding never has a null field.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.android.restaurant.detail.view.widgets.MiniShopCartExpiryDiscountView;
import com.ca.jalvabex.android.restaurant.detail.view.widgets.MiniShopCartNewCustomerCouponView;
import com.ca.jalvabex.android.restaurant.detail.view.widgets.MiniShopCartPicksAndDiscountView;
import com.ca.jalvabex.android.restaurant.detail.view.widgets.MiniShopCartVipRenewView;
import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.widget.RoundCornerLayout;

public final class MiniShopCartDiscountViewLayoutBinding implements ViewBinding {
  /**
   * Holds the view bind() was called with; through inflate() that is the parent argument.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View discountShadow;

  @NonNull
  public final RoundCornerLayout flBottomDiscountInfo;

  @NonNull
  public final MiniShopCartExpiryDiscountView vExpiryDiscountView;

  @NonNull
  public final MiniShopCartNewCustomerCouponView vNewCustomerCouponView;

  @NonNull
  public final MiniShopCartPicksAndDiscountView vPicksAndDiscountView;

  @NonNull
  public final MiniShopCartVipRenewView vVipRenewView;

  private MiniShopCartDiscountViewLayoutBinding(@NonNull View rootView,
      @NonNull View discountShadow, @NonNull RoundCornerLayout flBottomDiscountInfo,
      @NonNull MiniShopCartExpiryDiscountView vExpiryDiscountView,
      @NonNull MiniShopCartNewCustomerCouponView vNewCustomerCouponView,
      @NonNull MiniShopCartPicksAndDiscountView vPicksAndDiscountView,
      @NonNull MiniShopCartVipRenewView vVipRenewView) {
    this.rootView = rootView;
    this.discountShadow = discountShadow;
    this.flBottomDiscountInfo = flBottomDiscountInfo;
    this.vExpiryDiscountView = vExpiryDiscountView;
    this.vNewCustomerCouponView = vNewCustomerCouponView;
    this.vPicksAndDiscountView = vPicksAndDiscountView;
    this.vVipRenewView = vVipRenewView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MiniShopCartDiscountViewLayoutBinding inflate(LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit check because @NonNull is not enforced when the method runs.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Adds the inflated views to parent; bind() then searches parent for them.
    inflater.inflate(R.layout.mini_shop_cart_discount_view_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static MiniShopCartDiscountViewLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Break target: any lookup that returns null jumps past the return to the throw, carrying its
    // id.
    missingId: {
      id = R.id.discount_shadow;
      // Typed as plain View, so whatever class carries discount_shadow passes the lookup.
      View discountShadow = ViewBindings.findChildViewById(rootView, id);
      if (discountShadow == null) {
        break missingId;
      }

      id = R.id.fl_bottom_discount_info;
      RoundCornerLayout flBottomDiscountInfo = ViewBindings.findChildViewById(rootView, id);
      if (flBottomDiscountInfo == null) {
        break missingId;
      }

      id = R.id.v_expiry_discount_view;
      // The result is cast to MiniShopCartExpiryDiscountView when assigned, so a different class
      // under this id fails with ClassCastException, not the missing-view message.
      MiniShopCartExpiryDiscountView vExpiryDiscountView = ViewBindings.findChildViewById(rootView, id);
      if (vExpiryDiscountView == null) {
        break missingId;
      }

      id = R.id.v_new_customer_coupon_view;
      MiniShopCartNewCustomerCouponView vNewCustomerCouponView = ViewBindings.findChildViewById(rootView, id);
      if (vNewCustomerCouponView == null) {
        break missingId;
      }

      id = R.id.v_picks_and_discount_view;
      MiniShopCartPicksAndDiscountView vPicksAndDiscountView = ViewBindings.findChildViewById(rootView, id);
      if (vPicksAndDiscountView == null) {
        break missingId;
      }

      id = R.id.v_vip_renew_view;
      MiniShopCartVipRenewView vVipRenewView = ViewBindings.findChildViewById(rootView, id);
      if (vVipRenewView == null) {
        break missingId;
      }

      return new MiniShopCartDiscountViewLayoutBinding(rootView, discountShadow,
          flBottomDiscountInfo, vExpiryDiscountView, vNewCustomerCouponView,
          vPicksAndDiscountView, vVipRenewView);
    }
    // Example: if v_vip_renew_view is the only id absent, five lookups succeed, the sixth breaks,
    // and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
