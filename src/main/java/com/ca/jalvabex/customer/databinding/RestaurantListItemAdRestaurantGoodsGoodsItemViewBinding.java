/*
 * Binds a layout whose views are inflated straight into a given parent rather than under a root of
 * their own, so that parent serves as the binding's root. inflate requires a parent, adds the
 * layout's views to it, and then binds against that parent. bind looks up a GlideImageViewCompat
 * and five AppCompatTextView children by ID. Every lookup must succeed, or bind throws a
 * NullPointerException naming the first missing ID; the order is photo, dash price, discount,
 * name, price, recommend.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class RestaurantListItemAdRestaurantGoodsGoodsItemViewBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever parent the caller supplied, not a view that
   * this layout defines.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final GlideImageViewCompat ivGoodsPhoto;

  @NonNull
  public final AppCompatTextView tvGoodsDashPrice;

  @NonNull
  public final AppCompatTextView tvGoodsDiscount;

  @NonNull
  public final AppCompatTextView tvGoodsName;

  @NonNull
  public final AppCompatTextView tvGoodsPrice;

  @NonNull
  public final AppCompatTextView tvGoodsRecommend;

  private RestaurantListItemAdRestaurantGoodsGoodsItemViewBinding(@NonNull View rootView,
      @NonNull GlideImageViewCompat ivGoodsPhoto, @NonNull AppCompatTextView tvGoodsDashPrice,
      @NonNull AppCompatTextView tvGoodsDiscount, @NonNull AppCompatTextView tvGoodsName,
      @NonNull AppCompatTextView tvGoodsPrice,
      @NonNull AppCompatTextView tvGoodsRecommend) {
    this.rootView = rootView;
    this.ivGoodsPhoto = ivGoodsPhoto;
    this.tvGoodsDashPrice = tvGoodsDashPrice;
    this.tvGoodsDiscount = tvGoodsDiscount;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvGoodsRecommend = tvGoodsRecommend;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Only this two-argument form exists: without a parent there would be nothing to hold the
   * inflated views.
   */
  @NonNull
  public static RestaurantListItemAdRestaurantGoodsGoodsItemViewBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The @NonNull annotation is not checked at run time, so a null parent is caught here and
    // reported as parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so the layout's views become children of parent
    // and the call returns parent. Its result is not needed, since bind is given parent directly.
    inflater.inflate(R.layout.restaurant_list_item_ad_restaurant_goods_goods_item_view, parent);
    // Binding the parent means the IDs are searched among all its descendants, including any views
    // it held before this inflate.
    return bind(parent);
  }

  @NonNull
  public static RestaurantListItemAdRestaurantGoodsGoodsItemViewBinding bind(
      @NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_goods_photo;
      GlideImageViewCompat ivGoodsPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsPhoto == null) {
        break missingId;
      }

      id = R.id.tv_goods_dash_price;
      AppCompatTextView tvGoodsDashPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsDashPrice == null) {
        break missingId;
      }

      id = R.id.tv_goods_discount;
      AppCompatTextView tvGoodsDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsDiscount == null) {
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

      id = R.id.tv_goods_recommend;
      AppCompatTextView tvGoodsRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsRecommend == null) {
        break missingId;
      }

      // rootView is passed uncast, so a root of any View type is accepted here.
      return new RestaurantListItemAdRestaurantGoodsGoodsItemViewBinding(rootView, ivGoodsPhoto,
          tvGoodsDashPrice, tvGoodsDiscount, tvGoodsName, tvGoodsPrice, tvGoodsRecommend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
