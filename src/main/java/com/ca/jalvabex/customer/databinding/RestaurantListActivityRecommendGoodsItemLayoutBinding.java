/*
 * Binds the four views of restaurant_list_activity_recommend_goods_item_layout, whose root is a
 * ShadowLinearLayout. The inflate overloads build the view tree and pass its root to bind. bind
 * looks up each child by ID and builds the binding only when all four are present. Otherwise it
 * throws a NullPointerException naming the first ID not found, checked in the order dash price,
 * name, photo, price.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.image.GlideImageView;
import ca.jalvabex.android.widgets.shadow.ShadowLinearLayout;

import com.ca.jalvabex.customer.R;

public final class RestaurantListActivityRecommendGoodsItemLayoutBinding implements ViewBinding {
  /**
   * Typed as ShadowLinearLayout, so getRoot returns that type; bind casts the view it is passed to
   * it.
   */
  @NonNull
  private final ShadowLinearLayout rootView;

  @NonNull
  public final TextView dashPriceView;

  @NonNull
  public final TextView goodsName;

  @NonNull
  public final GlideImageView goodsPhoto;

  @NonNull
  public final TextView priceView;

  private RestaurantListActivityRecommendGoodsItemLayoutBinding(
      @NonNull ShadowLinearLayout rootView, @NonNull TextView dashPriceView,
      @NonNull TextView goodsName, @NonNull GlideImageView goodsPhoto,
      @NonNull TextView priceView) {
    this.rootView = rootView;
    this.dashPriceView = dashPriceView;
    this.goodsName = goodsName;
    this.goodsPhoto = goodsPhoto;
    this.priceView = priceView;
  }

  @Override
  @NonNull
  public ShadowLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantListActivityRecommendGoodsItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantListActivityRecommendGoodsItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here, so the call returns this layout's root and not the parent. When
    // attachToParent is true the root is added afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.restaurant_list_activity_recommend_goods_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantListActivityRecommendGoodsItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the ID of the view that was not
    // found; for example, with goods_photo absent, the first two lookups succeed and id ends as
    // goods_photo.
    missingId: {
      id = R.id.dash_price_view;
      TextView dashPriceView = ViewBindings.findChildViewById(rootView, id);
      if (dashPriceView == null) {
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

      id = R.id.price_view;
      TextView priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the view passed to bind is not a
      // ShadowLinearLayout, even when all four children exist.
      return new RestaurantListActivityRecommendGoodsItemLayoutBinding(
          (ShadowLinearLayout) rootView, dashPriceView, goodsName, goodsPhoto, priceView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
