/*
 * Binds restaurant_ch_already_purchase_goods_layout, which holds a goods photo, name, price, dash
 * price, already-purchased count, a CouponAppliedPriceView and an AddGoodsView. The two inflate
 * overloads inflate the layout detached from any parent, optionally add it afterwards, and pass
 * the layout's own root to bind. bind finds all seven children by id, in field order, inside a
 * labeled block. The first missing child ends the search and is reported by resource name in a
 * NullPointerException, so a returned binding has every field set. The root must be a
 * ConstraintLayout because bind casts it.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.image.GlideImageView;

import com.ca.jalvabex.android.restaurant.detail.view.widgets.CouponAppliedPriceView;
import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.restaurantdetail_ch.view.widgets.AddGoodsView;
import com.ca.jalvabex.customer.widget.StrickTextView;

public final class RestaurantChAlreadyPurchaseGoodsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AddGoodsView addLayout;

  @NonNull
  public final TextView goodsAlreadyPurchaseCount;

  @NonNull
  public final CouponAppliedPriceView goodsCouponAppliedView;

  @NonNull
  public final StrickTextView goodsDashPrice;

  @NonNull
  public final TextView goodsName;

  @NonNull
  public final GlideImageView goodsPhoto;

  @NonNull
  public final TextView goodsPrice;

  private RestaurantChAlreadyPurchaseGoodsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AddGoodsView addLayout, @NonNull TextView goodsAlreadyPurchaseCount,
      @NonNull CouponAppliedPriceView goodsCouponAppliedView,
      @NonNull StrickTextView goodsDashPrice, @NonNull TextView goodsName,
      @NonNull GlideImageView goodsPhoto, @NonNull TextView goodsPrice) {
    this.rootView = rootView;
    this.addLayout = addLayout;
    this.goodsAlreadyPurchaseCount = goodsAlreadyPurchaseCount;
    this.goodsCouponAppliedView = goodsCouponAppliedView;
    this.goodsDashPrice = goodsDashPrice;
    this.goodsName = goodsName;
    this.goodsPhoto = goodsPhoto;
    this.goodsPrice = goodsPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantChAlreadyPurchaseGoodsLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attach, so the caller places the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantChAlreadyPurchaseGoodsLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater size the root for that parent and
    // leaves the actual add to the check below.
    View root = inflater.inflate(R.layout.restaurant_ch_already_purchase_goods_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantChAlreadyPurchaseGoodsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that, on a break, it names the view that failed. For
    // example, if goods_photo is missing, goods_price is never searched and the message names
    // goods_photo.
    missingId: {
      id = R.id.add_layout;
      AddGoodsView addLayout = ViewBindings.findChildViewById(rootView, id);
      if (addLayout == null) {
        break missingId;
      }

      id = R.id.goods_already_purchase_count;
      TextView goodsAlreadyPurchaseCount = ViewBindings.findChildViewById(rootView, id);
      if (goodsAlreadyPurchaseCount == null) {
        break missingId;
      }

      id = R.id.goods_coupon_applied_view;
      CouponAppliedPriceView goodsCouponAppliedView = ViewBindings.findChildViewById(rootView, id);
      if (goodsCouponAppliedView == null) {
        break missingId;
      }

      id = R.id.goods_dash_price;
      StrickTextView goodsDashPrice = ViewBindings.findChildViewById(rootView, id);
      if (goodsDashPrice == null) {
        break missingId;
      }

      id = R.id.goods_name;
      TextView goodsName = ViewBindings.findChildViewById(rootView, id);
      if (goodsName == null) {
        break missingId;
      }

      id = R.id.goods_photo;
      GlideImageView goodsPhoto = ViewBindings.findChildViewById(rootView, id);
      if (goodsPhoto == null) {
        break missingId;
      }

      id = R.id.goods_price;
      TextView goodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (goodsPrice == null) {
        break missingId;
      }

      return new RestaurantChAlreadyPurchaseGoodsLayoutBinding((ConstraintLayout) rootView, addLayout,
          goodsAlreadyPurchaseCount, goodsCouponAppliedView, goodsDashPrice, goodsName, goodsPhoto,
          goodsPrice);
    }
    // Reached only after a break, never after the return inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
