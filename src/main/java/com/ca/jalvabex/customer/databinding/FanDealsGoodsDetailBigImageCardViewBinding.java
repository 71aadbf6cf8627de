/*
 * Gives typed access to the two image views of the big image card, whose views are inflated
 * directly into a parent the caller supplies. inflate attaches the views to parent and then binds
 * against parent itself, so getRoot returns that parent rather than a separate root view. bind
 * checks ivGoodsImg first and ivMontmorilloniteLayer second, and throws naming the first id it
 * cannot find.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.image.GlideImageView;

import com.ca.jalvabex.customer.R;

public final class FanDealsGoodsDetailBigImageCardViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final GlideImageView ivGoodsImg;

  @NonNull
  public final ImageView ivMontmorilloniteLayer;

  private FanDealsGoodsDetailBigImageCardViewBinding(@NonNull View rootView,
      @NonNull GlideImageView ivGoodsImg, @NonNull ImageView ivMontmorilloniteLayer) {
    this.rootView = rootView;
    this.ivGoodsImg = ivGoodsImg;
    this.ivMontmorilloniteLayer = ivMontmorilloniteLayer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * parent is required because the inflated views are added into it and it becomes the binding's
   * root. The explicit check throws NullPointerException with the message "parent" before any
   * inflation happens.
   */
  @NonNull
  public static FanDealsGoodsDetailBigImageCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because parent is non-null, this two-argument inflate attaches the result to parent. The
    // card's views are therefore already children of parent when bind runs.
    inflater.inflate(R.layout.fan_deals_goods_detail_big_image_card_view, parent);
    return bind(parent);
  }

  @NonNull
  public static FanDealsGoodsDetailBigImageCardViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_goods_img;
      GlideImageView ivGoodsImg = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsImg == null) {
        break missingId;
      }

      id = R.id.iv_montmorillonite_layer;
      ImageView ivMontmorilloniteLayer = ViewBindings.findChildViewById(rootView, id);
      if (ivMontmorilloniteLayer == null) {
        break missingId;
      }

      return new FanDealsGoodsDetailBigImageCardViewBinding(rootView, ivGoodsImg,
          ivMontmorilloniteLayer);
    }
    // id still holds whichever lookup failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
