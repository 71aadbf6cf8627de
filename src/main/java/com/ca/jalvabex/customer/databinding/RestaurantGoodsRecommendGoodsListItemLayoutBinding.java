/*
 * Gives typed access to the seven views of the restaurant_goods_recommend_goods_list_item_layout
 * layout. The inflate overloads create the tree and pass its root to bind. bind finds each child
 * id in order and builds the instance only when all seven exist, casting the root to
 * ConstraintLayout last. A missing id throws a NullPointerException naming that resource, so no
 * partly filled binding is ever returned.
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

import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.restaurantdetail.view.widgets.AddCartViewEn;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class RestaurantGoodsRecommendGoodsListItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AddCartViewEn addCartViewEn;

  @NonNull
  public final AppCompatTextView goodsDashPrice;

  @NonNull
  public final AppCompatTextView goodsName;

  @NonNull
  public final GlideImageViewCompat goodsPhoto;

  @NonNull
  public final AppCompatTextView goodsPrice;

  @NonNull
  public final LinearLayout llGoods;

  @NonNull
  public final AppCompatTextView tvLabel;

  /**
   * bind is the sole caller, so every field set here is non-null once an instance exists.
   */
  private RestaurantGoodsRecommendGoodsListItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AddCartViewEn addCartViewEn, @NonNull AppCompatTextView goodsDashPrice,
      @NonNull AppCompatTextView goodsName, @NonNull GlideImageViewCompat goodsPhoto,
      @NonNull AppCompatTextView goodsPrice, @NonNull LinearLayout llGoods,
      @NonNull AppCompatTextView tvLabel) {
    this.rootView = rootView;
    this.addCartViewEn = addCartViewEn;
    this.goodsDashPrice = goodsDashPrice;
    this.goodsName = goodsName;
    this.goodsPhoto = goodsPhoto;
    this.goodsPrice = goodsPrice;
    this.llGoods = llGoods;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantGoodsRecommendGoodsListItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Neither attaches the root nor gives the inflater a parent, so the caller must place getRoot
    // in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantGoodsRecommendGoodsListItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here; attaching is left to the addView below so
    // that inflate returns the new root and not the parent.
    View root = inflater.inflate(R.layout.restaurant_goods_recommend_goods_list_item_layout, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantGoodsRecommendGoodsListItemLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // The order of lookups decides which id is reported: if both goods_price and tv_label are
    // missing, the message names goods_price, the earlier check.
    missingId: {
      id = R.id.add_cart_view_en;
      AddCartViewEn addCartViewEn = ViewBindings.findChildViewById(rootView, id);
      if (addCartViewEn == null) {
        break missingId;
      }

      id = R.id.goods_dash_price;
      AppCompatTextView goodsDashPrice = ViewBindings.findChildViewById(rootView, id);
      if (goodsDashPrice == null) {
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

      id = R.id.goods_price;
      AppCompatTextView goodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (goodsPrice == null) {
        break missingId;
      }

      id = R.id.ll_goods;
      LinearLayout llGoods = ViewBindings.findChildViewById(rootView, id);
      if (llGoods == null) {
        break missingId;
      }

      id = R.id.tv_label;
      AppCompatTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // The cast comes after all seven lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException instead of the missing-view error.
      return new RestaurantGoodsRecommendGoodsListItemLayoutBinding((ConstraintLayout) rootView,
          addCartViewEn, goodsDashPrice, goodsName, goodsPhoto, goodsPrice, llGoods, tvLabel);
    }
    // id is the last value assigned before the break, for example R.id.ll_goods when only that
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
