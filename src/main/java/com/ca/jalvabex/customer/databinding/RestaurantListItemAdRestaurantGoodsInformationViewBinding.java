/*
 * Gives typed access to the information views of a layout that is inflated directly into a
 * caller-supplied parent, which then acts as the binding's root. inflate adds the layout's views
 * to the parent. bind then searches that parent for a LinearLayout and four AppCompatTextView
 * children. It returns a binding only when all five are found; otherwise it throws a
 * NullPointerException naming the first absent ID, in the order information content, delivery
 * charge, mark, monthly sale, shipping type label.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class RestaurantListItemAdRestaurantGoodsInformationViewBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate or the view passed to bind; this layout supplies no root of
   * its own.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout llInformationContent;

  @NonNull
  public final AppCompatTextView restaurantItemDeliveryCharge;

  @NonNull
  public final AppCompatTextView restaurantItemMark;

  @NonNull
  public final AppCompatTextView restaurantItemMonthlySale;

  @NonNull
  public final AppCompatTextView restaurantItemShippingTypeLabel;

  private RestaurantListItemAdRestaurantGoodsInformationViewBinding(@NonNull View rootView,
      @NonNull LinearLayout llInformationContent,
      @NonNull AppCompatTextView restaurantItemDeliveryCharge,
      @NonNull AppCompatTextView restaurantItemMark,
      @NonNull AppCompatTextView restaurantItemMonthlySale,
      @NonNull AppCompatTextView restaurantItemShippingTypeLabel) {
    this.rootView = rootView;
    this.llInformationContent = llInformationContent;
    this.restaurantItemDeliveryCharge = restaurantItemDeliveryCharge;
    this.restaurantItemMark = restaurantItemMark;
    this.restaurantItemMonthlySale = restaurantItemMonthlySale;
    this.restaurantItemShippingTypeLabel = restaurantItemShippingTypeLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Requires a parent: the layout's views have no root of their own, so there is no form without
   * one.
   */
  @NonNull
  public static RestaurantListItemAdRestaurantGoodsInformationViewBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A run-time guard behind the @NonNull annotation; a null parent fails here with the message
    // parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the views to parent, so they are parent's children before
    // bind runs. Calling it twice on one parent adds a second set of views.
    inflater.inflate(R.layout.restaurant_list_item_ad_restaurant_goods_information_view, parent);
    // bind searches parent's descendants. Where an ID occurs more than once, as after a repeated
    // inflate, the lookup returns the match found first.
    return bind(parent);
  }

  @NonNull
  public static RestaurantListItemAdRestaurantGoodsInformationViewBinding bind(
      @NonNull View rootView) {
    int id;
    // id records the lookup in progress so the code after the block can report which view was
    // absent. For example, with restaurant_item_mark missing, the first two lookups pass and id
    // ends on restaurant_item_mark.
    missingId: {
      id = R.id.ll_information_content;
      LinearLayout llInformationContent = ViewBindings.findChildViewById(rootView, id);
      if (llInformationContent == null) {
        break missingId;
      }

      id = R.id.restaurant_item_delivery_charge;
      AppCompatTextView restaurantItemDeliveryCharge = ViewBindings.findChildViewById(rootView, id);
      if (restaurantItemDeliveryCharge == null) {
        break missingId;
      }

      id = R.id.restaurant_item_mark;
      AppCompatTextView restaurantItemMark = ViewBindings.findChildViewById(rootView, id);
      if (restaurantItemMark == null) {
        break missingId;
      }

      id = R.id.restaurant_item_monthly_sale;
      AppCompatTextView restaurantItemMonthlySale = ViewBindings.findChildViewById(rootView, id);
      if (restaurantItemMonthlySale == null) {
        break missingId;
      }

      id = R.id.restaurant_item_shipping_type_label;
      AppCompatTextView restaurantItemShippingTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (restaurantItemShippingTypeLabel == null) {
        break missingId;
      }

      // No cast is made; the root is kept as the plain View it was given.
      return new RestaurantListItemAdRestaurantGoodsInformationViewBinding(rootView,
          llInformationContent, restaurantItemDeliveryCharge, restaurantItemMark,
          restaurantItemMonthlySale, restaurantItemShippingTypeLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
