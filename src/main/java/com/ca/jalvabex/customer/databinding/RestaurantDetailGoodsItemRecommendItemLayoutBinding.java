/*
 * Binds the recommended-goods item layout to typed fields, so callers can reach its photo, title,
 * prices, count, status label and add-to-cart controls without repeated lookups. Both inflate
 * overloads inflate the layout resource and pass the root to bind. bind finds each child by ID in
 * a fixed order and builds the instance through the private constructor. The add-to-cart child is
 * wrapped in its own nested binding, so its three inner views are looked up as well. A lookup that
 * returns null ends binding with a NullPointerException naming the first missing ID.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.image.GlideImageView;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.widget.StrickTextView;

public final class RestaurantDetailGoodsItemRecommendItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding over the add_cart_layout child; its add icon, count text and reduce icon are
   * reached through that binding's fields rather than here.
   */
  @NonNull
  public final RestaurantDetailGoodsListItemAddSubLayoutBinding addCartLayout;

  @NonNull
  public final FrameLayout addLayout;

  @NonNull
  public final TextView goodsCount;

  @NonNull
  public final StrickTextView goodsDashPrice;

  @NonNull
  public final GlideImageView goodsPhoto;

  @NonNull
  public final TextView goodsPrice;

  @NonNull
  public final TextView goodsStatusTv;

  @NonNull
  public final TextView goodsTitle;

  private RestaurantDetailGoodsItemRecommendItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RestaurantDetailGoodsListItemAddSubLayoutBinding addCartLayout,
      @NonNull FrameLayout addLayout, @NonNull TextView goodsCount,
      @NonNull StrickTextView goodsDashPrice, @NonNull GlideImageView goodsPhoto,
      @NonNull TextView goodsPrice, @NonNull TextView goodsStatusTv, @NonNull TextView goodsTitle) {
    this.rootView = rootView;
    this.addCartLayout = addCartLayout;
    this.addLayout = addLayout;
    this.goodsCount = goodsCount;
    this.goodsDashPrice = goodsDashPrice;
    this.goodsPhoto = goodsPhoto;
    this.goodsPrice = goodsPrice;
    this.goodsStatusTv = goodsStatusTv;
    this.goodsTitle = goodsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantDetailGoodsItemRecommendItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root takes no layout params from a parent and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantDetailGoodsItemRecommendItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so parent only supplies layout params;
    // the root is then added by hand below, which keeps root as the inflated layout rather than
    // the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.restaurant_detail_goods_item_recommend_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantDetailGoodsItemRecommendItemLayoutBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break out of the labeled block, it still holds the
    // ID that was not found.
    int id;
    missingId: {
      id = R.id.add_cart_layout;
      View addCartLayout = ViewBindings.findChildViewById(rootView, id);
      if (addCartLayout == null) {
        break missingId;
      }
      // Runs the nested binding's own bind, which throws its own NullPointerException if add_icon,
      // cart_count_tv or reduce_icon is missing under this child, before any of the remaining IDs
      // here are checked.
      RestaurantDetailGoodsListItemAddSubLayoutBinding binding_addCartLayout = RestaurantDetailGoodsListItemAddSubLayoutBinding.bind(addCartLayout);

      id = R.id.add_layout;
      FrameLayout addLayout = ViewBindings.findChildViewById(rootView, id);
      if (addLayout == null) {
        break missingId;
      }

      id = R.id.goods_count;
      TextView goodsCount = ViewBindings.findChildViewById(rootView, id);
      if (goodsCount == null) {
        break missingId;
      }

      id = R.id.goods_dash_price;
      StrickTextView goodsDashPrice = ViewBindings.findChildViewById(rootView, id);
      if (goodsDashPrice == null) {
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

      id = R.id.goods_status_tv;
      TextView goodsStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsStatusTv == null) {
        break missingId;
      }

      id = R.id.goods_title;
      TextView goodsTitle = ViewBindings.findChildViewById(rootView, id);
      if (goodsTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new RestaurantDetailGoodsItemRecommendItemLayoutBinding((ConstraintLayout) rootView,
          binding_addCartLayout, addLayout, goodsCount, goodsDashPrice, goodsPhoto, goodsPrice,
          goodsStatusTv, goodsTitle);
    }
    // Reached only through a break; since lookups run in declaration order, if both goods_price
    // and goods_title are missing the message names goods_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
