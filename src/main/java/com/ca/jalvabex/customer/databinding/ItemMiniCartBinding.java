/*
 * Gives typed access to the thirteen child views of the item_mini_cart layout under its
 * RelativeLayout root: a GoodsPurchaseView, a FrameLayout, two GlideImageViews, an ImageView, two
 * nested RelativeLayouts, five TextViews and one plain View. The constructor is private, so a
 * caller gets an instance only through inflate or bind. inflate creates the view tree from the
 * layout and delegates to bind, which resolves every child before the constructor runs. The
 * binding holds no state beyond these references, so another binding can be built from the same
 * root at any time.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.image.GlideImageView;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.restaurantdetail.view.widgets.GoodsPurchaseView;

public final class ItemMiniCartBinding implements ViewBinding {
  /**
   * The root is private and reached through getRoot, which returns it as a RelativeLayout so
   * callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GoodsPurchaseView cusPlusMinusView;

  @NonNull
  public final FrameLayout flGoodsIcon;

  @NonNull
  public final GlideImageView ivGoodsPic;

  @NonNull
  public final GlideImageView ivGoodsTag;

  @NonNull
  public final ImageView ivRightMiniCart;

  @NonNull
  public final RelativeLayout miniCartName;

  @NonNull
  public final RelativeLayout miniCartPrice;

  @NonNull
  public final TextView tvAppointTimeTag;

  @NonNull
  public final TextView tvGoodsAttr;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvMiniCartFinalPrice;

  @NonNull
  public final TextView tvMiniCartOriginPrice;

  @NonNull
  public final View viewTop;

  /**
   * Takes every resolved view from bind. The argument order must match the order passed at the
   * return in bind, because several parameters share a type and a swap would still compile.
   */
  private ItemMiniCartBinding(@NonNull RelativeLayout rootView,
      @NonNull GoodsPurchaseView cusPlusMinusView, @NonNull FrameLayout flGoodsIcon,
      @NonNull GlideImageView ivGoodsPic, @NonNull GlideImageView ivGoodsTag,
      @NonNull ImageView ivRightMiniCart, @NonNull RelativeLayout miniCartName,
      @NonNull RelativeLayout miniCartPrice, @NonNull TextView tvAppointTimeTag,
      @NonNull TextView tvGoodsAttr, @NonNull TextView tvGoodsName,
      @NonNull TextView tvMiniCartFinalPrice, @NonNull TextView tvMiniCartOriginPrice,
      @NonNull View viewTop) {
    this.rootView = rootView;
    this.cusPlusMinusView = cusPlusMinusView;
    this.flGoodsIcon = flGoodsIcon;
    this.ivGoodsPic = ivGoodsPic;
    this.ivGoodsTag = ivGoodsTag;
    this.ivRightMiniCart = ivRightMiniCart;
    this.miniCartName = miniCartName;
    this.miniCartPrice = miniCartPrice;
    this.tvAppointTimeTag = tvAppointTimeTag;
    this.tvGoodsAttr = tvGoodsAttr;
    this.tvGoodsName = tvGoodsName;
    this.tvMiniCartFinalPrice = tvMiniCartFinalPrice;
    this.tvMiniCartOriginPrice = tvMiniCartOriginPrice;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMiniCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. When a parent is given, it lets the
   * inflater build layout parameters for the root.
   */
  @NonNull
  public static ItemMiniCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_mini_cart, parent, false);
    // The root is added after inflation rather than attached by the inflater. This keeps root as
    // the inflated item itself, so bind receives the RelativeLayout rather than the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMiniCartBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a failure can report the missing view.
    int id;
    // Lookups run in declaration order and stop at the first absent view. If the fifth,
    // iv_right_mini_cart, is absent, id holds R.id.iv_right_mini_cart at the break and the
    // remaining eight ids are never checked.
    missingId: {
      id = R.id.cus_plus_minus_view;
      GoodsPurchaseView cusPlusMinusView = ViewBindings.findChildViewById(rootView, id);
      if (cusPlusMinusView == null) {
        break missingId;
      }

      id = R.id.fl_goods_icon;
      FrameLayout flGoodsIcon = ViewBindings.findChildViewById(rootView, id);
      if (flGoodsIcon == null) {
        break missingId;
      }

      id = R.id.iv_goods_pic;
      GlideImageView ivGoodsPic = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsPic == null) {
        break missingId;
      }

      id = R.id.iv_goods_tag;
      GlideImageView ivGoodsTag = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsTag == null) {
        break missingId;
      }

      id = R.id.iv_right_mini_cart;
      ImageView ivRightMiniCart = ViewBindings.findChildViewById(rootView, id);
      if (ivRightMiniCart == null) {
        break missingId;
      }

      id = R.id.mini_cart_name;
      RelativeLayout miniCartName = ViewBindings.findChildViewById(rootView, id);
      if (miniCartName == null) {
        break missingId;
      }

      id = R.id.mini_cart_price;
      RelativeLayout miniCartPrice = ViewBindings.findChildViewById(rootView, id);
      if (miniCartPrice == null) {
        break missingId;
      }

      id = R.id.tv_appoint_time_tag;
      TextView tvAppointTimeTag = ViewBindings.findChildViewById(rootView, id);
      if (tvAppointTimeTag == null) {
        break missingId;
      }

      id = R.id.tv_goods_attr;
      TextView tvGoodsAttr = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsAttr == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_mini_cart_final_price;
      TextView tvMiniCartFinalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMiniCartFinalPrice == null) {
        break missingId;
      }

      id = R.id.tv_mini_cart_origin_price;
      TextView tvMiniCartOriginPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMiniCartOriginPrice == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeeded. The cast assumes the layout's root
      // element is a RelativeLayout, matching the root field type.
      return new ItemMiniCartBinding((RelativeLayout) rootView, cusPlusMinusView, flGoodsIcon,
          ivGoodsPic, ivGoodsTag, ivRightMiniCart, miniCartName, miniCartPrice, tvAppointTimeTag,
          tvGoodsAttr, tvGoodsName, tvMiniCartFinalPrice, tvMiniCartOriginPrice, viewTop);
    }
    // Reached only through a break. The thrown NullPointerException carries the full resource name
    // of the first absent id, which is the only signal of which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
