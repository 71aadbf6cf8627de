/*
 * Binds a goods item layout under a RelativeLayout root and exposes fourteen child views: two
 * GlideImageView images, plain and custom text views, container layouts and a
 * GoodsSpecialIconWidget. inflate inflates the resource, attaches it on request and passes the
 * root to bind. bind resolves the fourteen ids in field order, stopping at the first absent one,
 * and only then casts the root and builds the binding. A successful bind therefore leaves every
 * public field non-null.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.image.GlideImageView;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.p_goods.common.widgets.GoodsSpecialIconWidget;
import com.ca.jalvabex.customer.widget.StrickTextView;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class LayoutMaxCartGoodsItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GoodsSpecialIconWidget goodsSpecialIcon;

  @NonNull
  public final GlideImageView ivGoods;

  @NonNull
  public final GlideImageView ivGoodsTag;

  @NonNull
  public final ImageView ivRightMaxCart;

  @NonNull
  public final FrameLayout layoutGoodsPic;

  @NonNull
  public final LinearLayout llGoodsCount;

  /**
   * Typed as ConstraintLayout, so the view with id ll_goods_info must be a ConstraintLayout or
   * bind fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout llGoodsInfo;

  @NonNull
  public final TextView tvAppointTimeTag;

  @NonNull
  public final TextView tvGoodsCount;

  @NonNull
  public final TextView tvGoodsFinalPrice;

  @NonNull
  public final AppCompatTextView tvGoodsIntegral;

  @NonNull
  public final TextView tvGoodsName;

  /**
   * StrickTextView comes from the app's widget package. Its lookup casts to that type, so the view
   * under tv_goods_origin_price must be one.
   */
  @NonNull
  public final StrickTextView tvGoodsOriginPrice;

  @NonNull
  public final TextView tvGoodsTag;

  /**
   * Private: only bind calls this, after all fourteen lookups succeed, so no field is ever null.
   */
  private LayoutMaxCartGoodsItemBinding(@NonNull RelativeLayout rootView,
      @NonNull GoodsSpecialIconWidget goodsSpecialIcon, @NonNull GlideImageView ivGoods,
      @NonNull GlideImageView ivGoodsTag, @NonNull ImageView ivRightMaxCart,
      @NonNull FrameLayout layoutGoodsPic, @NonNull LinearLayout llGoodsCount,
      @NonNull ConstraintLayout llGoodsInfo, @NonNull TextView tvAppointTimeTag,
      @NonNull TextView tvGoodsCount, @NonNull TextView tvGoodsFinalPrice,
      @NonNull AppCompatTextView tvGoodsIntegral, @NonNull TextView tvGoodsName,
      @NonNull StrickTextView tvGoodsOriginPrice, @NonNull TextView tvGoodsTag) {
    this.rootView = rootView;
    this.goodsSpecialIcon = goodsSpecialIcon;
    this.ivGoods = ivGoods;
    this.ivGoodsTag = ivGoodsTag;
    this.ivRightMaxCart = ivRightMaxCart;
    this.layoutGoodsPic = layoutGoodsPic;
    this.llGoodsCount = llGoodsCount;
    this.llGoodsInfo = llGoodsInfo;
    this.tvAppointTimeTag = tvAppointTimeTag;
    this.tvGoodsCount = tvGoodsCount;
    this.tvGoodsFinalPrice = tvGoodsFinalPrice;
    this.tvGoodsIntegral = tvGoodsIntegral;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsOriginPrice = tvGoodsOriginPrice;
    this.tvGoodsTag = tvGoodsTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMaxCartGoodsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attach. The returned root gets no layout
    // parameters from a parent and must be added by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMaxCartGoodsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here. When attachToParent is true, the root is added with addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_max_cart_goods_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMaxCartGoodsItemBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the one that was not found.
    int id;
    // The labelled block gives all fourteen checks one shared failure path. id is overwritten
    // before each lookup, so it always names the view being searched.
    missingId: {
      id = R.id.goods_special_icon;
      GoodsSpecialIconWidget goodsSpecialIcon = ViewBindings.findChildViewById(rootView, id);
      if (goodsSpecialIcon == null) {
        break missingId;
      }

      id = R.id.iv_goods;
      GlideImageView ivGoods = ViewBindings.findChildViewById(rootView, id);
      if (ivGoods == null) {
        break missingId;
      }

      id = R.id.iv_goods_tag;
      GlideImageView ivGoodsTag = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsTag == null) {
        break missingId;
      }

      id = R.id.iv_right_max_cart;
      ImageView ivRightMaxCart = ViewBindings.findChildViewById(rootView, id);
      if (ivRightMaxCart == null) {
        break missingId;
      }

      id = R.id.layout_goods_pic;
      FrameLayout layoutGoodsPic = ViewBindings.findChildViewById(rootView, id);
      if (layoutGoodsPic == null) {
        break missingId;
      }

      id = R.id.ll_goods_count;
      LinearLayout llGoodsCount = ViewBindings.findChildViewById(rootView, id);
      if (llGoodsCount == null) {
        break missingId;
      }

      id = R.id.ll_goods_info;
      // findChildViewById is generic, so the typed assignment casts the result. A view with this
      // id but of another type throws ClassCastException here instead of a missing-view error.
      ConstraintLayout llGoodsInfo = ViewBindings.findChildViewById(rootView, id);
      if (llGoodsInfo == null) {
        break missingId;
      }

      id = R.id.tv_appoint_time_tag;
      TextView tvAppointTimeTag = ViewBindings.findChildViewById(rootView, id);
      if (tvAppointTimeTag == null) {
        break missingId;
      }

      id = R.id.tv_goods_count;
      TextView tvGoodsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsCount == null) {
        break missingId;
      }

      id = R.id.tv_goods_final_price;
      TextView tvGoodsFinalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsFinalPrice == null) {
        break missingId;
      }

      id = R.id.tv_goods_integral;
      AppCompatTextView tvGoodsIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsIntegral == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_goods_origin_price;
      StrickTextView tvGoodsOriginPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsOriginPrice == null) {
        break missingId;
      }

      id = R.id.tv_goods_tag;
      TextView tvGoodsTag = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsTag == null) {
        break missingId;
      }

      // Reached only when every lookup found a view. The RelativeLayout cast is done last, so a
      // root of another type fails here.
      return new LayoutMaxCartGoodsItemBinding((RelativeLayout) rootView, goodsSpecialIcon, ivGoods,
          ivGoodsTag, ivRightMaxCart, layoutGoodsPic, llGoodsCount, llGoodsInfo, tvAppointTimeTag,
          tvGoodsCount, tvGoodsFinalPrice, tvGoodsIntegral, tvGoodsName, tvGoodsOriginPrice,
          tvGoodsTag);
    }
    // Example: if the first ten views exist but tv_goods_integral does not, id is
    // R.id.tv_goods_integral. The exception message is the fixed prefix plus that id's resource
    // name, and the ids after it are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
