/*
 * Holds typed references to the six required children of the restaurant group card: five order
 * card views (restaurant info, goods list, goods discount, additional charge, total amount) and
 * one plain View. inflate attaches the layout's views to the given parent and binds that parent.
 * bind looks up the six IDs in a fixed order and returns a holder only when all are found,
 * otherwise throwing with the name of the first missing ID.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.p_order.create.view.cards.OrderAdditionalChargeCardView;
import com.ca.jalvabex.customer.app.p_order.create.view.cards.OrderGoodsDiscountCardView;
import com.ca.jalvabex.customer.app.p_order.create.view.cards.OrderGoodsListCardView;
import com.ca.jalvabex.customer.app.p_order.create.view.cards.OrderRestaurantInfoCardView;
import com.ca.jalvabex.customer.app.p_order.create.view.cards.OrderTotalAmountCardView;

public final class OrderCreateRestaurantGroupCardLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final OrderAdditionalChargeCardView additionalChargeCardView;

  @NonNull
  public final OrderGoodsDiscountCardView goodsDiscountCardView;

  @NonNull
  public final OrderGoodsListCardView goodsListCardView;

  @NonNull
  public final OrderRestaurantInfoCardView restaurantInfoCardView;

  @NonNull
  public final OrderTotalAmountCardView totalAmountCardView;

  /**
   * Declared as plain View, so whatever class the layout uses for this ID is accepted without a
   * cast failure.
   */
  @NonNull
  public final View viewSpaceRestaurantGroup;

  /**
   * Parameter order matches both the field declarations and the lookup sequence in bind.
   */
  private OrderCreateRestaurantGroupCardLayoutBinding(@NonNull View rootView,
      @NonNull OrderAdditionalChargeCardView additionalChargeCardView,
      @NonNull OrderGoodsDiscountCardView goodsDiscountCardView,
      @NonNull OrderGoodsListCardView goodsListCardView,
      @NonNull OrderRestaurantInfoCardView restaurantInfoCardView,
      @NonNull OrderTotalAmountCardView totalAmountCardView,
      @NonNull View viewSpaceRestaurantGroup) {
    this.rootView = rootView;
    this.additionalChargeCardView = additionalChargeCardView;
    this.goodsDiscountCardView = goodsDiscountCardView;
    this.goodsListCardView = goodsListCardView;
    this.restaurantInfoCardView = restaurantInfoCardView;
    this.totalAmountCardView = totalAmountCardView;
    this.viewSpaceRestaurantGroup = viewSpaceRestaurantGroup;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderCreateRestaurantGroupCardLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // After this call parent contains the card views, so bind(parent) finds them among its
    // descendants.
    inflater.inflate(R.layout.order_create_restaurant_group_card_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static OrderCreateRestaurantGroupCardLayoutBinding bind(@NonNull View rootView) {
    // Lookups run from additional_charge_card_view to view_space_restaurant_group; the first null
    // breaks out with id still set to that step's ID.
    int id;
    missingId: {
      id = R.id.additional_charge_card_view;
      // Each card view is cast to its own class at its assignment. A layout that uses a different
      // class for the ID therefore throws ClassCastException there rather than reporting a missing
      // view.
      OrderAdditionalChargeCardView additionalChargeCardView = ViewBindings.findChildViewById(rootView, id);
      if (additionalChargeCardView == null) {
        break missingId;
      }

      id = R.id.goods_discount_card_view;
      OrderGoodsDiscountCardView goodsDiscountCardView = ViewBindings.findChildViewById(rootView, id);
      if (goodsDiscountCardView == null) {
        break missingId;
      }

      id = R.id.goods_list_card_view;
      OrderGoodsListCardView goodsListCardView = ViewBindings.findChildViewById(rootView, id);
      if (goodsListCardView == null) {
        break missingId;
      }

      id = R.id.restaurant_info_card_view;
      OrderRestaurantInfoCardView restaurantInfoCardView = ViewBindings.findChildViewById(rootView, id);
      if (restaurantInfoCardView == null) {
        break missingId;
      }

      id = R.id.total_amount_card_view;
      OrderTotalAmountCardView totalAmountCardView = ViewBindings.findChildViewById(rootView, id);
      if (totalAmountCardView == null) {
        break missingId;
      }

      id = R.id.view_space_restaurant_group;
      View viewSpaceRestaurantGroup = ViewBindings.findChildViewById(rootView, id);
      if (viewSpaceRestaurantGroup == null) {
        break missingId;
      }

      return new OrderCreateRestaurantGroupCardLayoutBinding(rootView, additionalChargeCardView,
          goodsDiscountCardView, goodsListCardView, restaurantInfoCardView, totalAmountCardView,
          viewSpaceRestaurantGroup);
    }
    // Example: if only total_amount_card_view is absent, the first four lookups pass, the fifth
    // breaks, and this line names total_amount_card_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
