/*
 * Wraps the smaller recommended-goods item layout and keeps references to its six required child
 * views. Both inflate overloads build the tree from the layout resource and pass its root to bind.
 * bind looks up each child by id in a fixed order and throws on the first one that is absent.
 * getRoot returns the ConstraintLayout that bind cast and stored.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.image.GlideImageView;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class CommonRecommendGoodsSmallItemLayoutBinding implements ViewBinding {
  /**
   * The top-level view. bind casts its argument to ConstraintLayout, so a different root class
   * fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * All four text fields use the AppCompatTextView class imported from the common widgets package,
   * not the AndroidX one. The layout must declare that exact class for these ids, or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final AppCompatTextView dashPriceView;

  @NonNull
  public final AppCompatTextView goodsNameView;

  @NonNull
  public final GlideImageView goodsPhoto;

  @NonNull
  public final AppCompatTextView priceView;

  @NonNull
  public final LinearLayout restaurantNameLayout;

  @NonNull
  public final AppCompatTextView restaurantNameView;

  /**
   * The constructor is private, so instances come only from bind, after every view has been
   * checked as non-null.
   */
  private CommonRecommendGoodsSmallItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView dashPriceView, @NonNull AppCompatTextView goodsNameView,
      @NonNull GlideImageView goodsPhoto, @NonNull AppCompatTextView priceView,
      @NonNull LinearLayout restaurantNameLayout,
      @NonNull AppCompatTextView restaurantNameView) {
    this.rootView = rootView;
    this.dashPriceView = dashPriceView;
    this.goodsNameView = goodsNameView;
    this.goodsPhoto = goodsPhoto;
    this.priceView = priceView;
    this.restaurantNameLayout = restaurantNameLayout;
    this.restaurantNameView = restaurantNameView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonRecommendGoodsSmallItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonRecommendGoodsSmallItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and attaching happens below. Calling with
    // attachToParent true and a null parent is not supported.
    View root = inflater.inflate(R.layout.common_recommend_goods_small_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonRecommendGoodsSmallItemLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the error.
    int id;
    // id is updated before each lookup, so a break carries the id of the missing view. For
    // example, if restaurant_name_view is absent, the other five views were found first, and the
    // message names restaurant_name_view.
    missingId: {
      id = R.id.dash_price_view;
      AppCompatTextView dashPriceView = ViewBindings.findChildViewById(rootView, id);
      if (dashPriceView == null) {
        break missingId;
      }

      id = R.id.goods_name_view;
      AppCompatTextView goodsNameView = ViewBindings.findChildViewById(rootView, id);
      if (goodsNameView == null) {
        break missingId;
      }

      id = R.id.goods_photo;
      GlideImageView goodsPhoto = ViewBindings.findChildViewById(rootView, id);
      if (goodsPhoto == null) {
        break missingId;
      }

      id = R.id.price_view;
      AppCompatTextView priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.restaurant_name_layout;
      LinearLayout restaurantNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (restaurantNameLayout == null) {
        break missingId;
      }

      id = R.id.restaurant_name_view;
      AppCompatTextView restaurantNameView = ViewBindings.findChildViewById(rootView, id);
      if (restaurantNameView == null) {
        break missingId;
      }

      // Reached only when all six lookups have succeeded.
      return new CommonRecommendGoodsSmallItemLayoutBinding((ConstraintLayout) rootView,
          dashPriceView, goodsNameView, goodsPhoto, priceView, restaurantNameLayout,
          restaurantNameView);
    }
    // Converts the id to its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
