/*
 * Binds restaurants_recommend_goods_item_view to typed fields. Its ConstraintLayout root holds a
 * GlideImageViewCompat under goods_photo and three text views: goods_name, price_view and
 * dash_price_view. inflate creates the tree and passes the root to bind, which looks up the four
 * children in order. bind either builds the binding with all of them or throws a
 * NullPointerException naming the first missing id.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

/**
 * Instances come only from bind, since the constructor is private, so every field holds a view
 * that was found in the tree.
 */
public final class RestaurantsRecommendGoodsItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView dashPriceView;

  @NonNull
  public final AppCompatTextView goodsName;

  @NonNull
  public final GlideImageViewCompat goodsPhoto;

  @NonNull
  public final AppCompatTextView priceView;

  private RestaurantsRecommendGoodsItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView dashPriceView, @NonNull AppCompatTextView goodsName,
      @NonNull GlideImageViewCompat goodsPhoto, @NonNull AppCompatTextView priceView) {
    this.rootView = rootView;
    this.dashPriceView = dashPriceView;
    this.goodsName = goodsName;
    this.goodsPhoto = goodsPhoto;
    this.priceView = priceView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantsRecommendGoodsItemViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantsRecommendGoodsItemViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes the root's layout params here. attachToParent decides the
    // addView below, and parent must not be null when it is true.
    View root = inflater.inflate(R.layout.restaurants_recommend_goods_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantsRecommendGoodsItemViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // dash_price_view is checked first, so a layout lacking both dash_price_view and price_view
      // reports dash_price_view.
      id = R.id.dash_price_view;
      AppCompatTextView dashPriceView = ViewBindings.findChildViewById(rootView, id);
      if (dashPriceView == null) {
        break missingId;
      }

      id = R.id.goods_name;
      AppCompatTextView goodsName = ViewBindings.findChildViewById(rootView, id);
      if (goodsName == null) {
        break missingId;
      }

      id = R.id.goods_photo;
      GlideImageViewCompat goodsPhoto = ViewBindings.findChildViewById(rootView, id);
      if (goodsPhoto == null) {
        break missingId;
      }

      id = R.id.price_view;
      AppCompatTextView priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      // Reached only once all four lookups returned non-null. The cast to ConstraintLayout fails
      // for a root of any other class.
      return new RestaurantsRecommendGoodsItemViewBinding((ConstraintLayout) rootView, dashPriceView,
          goodsName, goodsPhoto, priceView);
    }
    // Only the last id assigned before the break is named, given in package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
