/*
 * Binds an add-goods control whose layout is inflated directly into the caller's container. It has
 * an add-to-cart area with add and reduce icons and count texts, an attributes area, a status
 * text, and gradient mask icons and a mask background. The caller's parent becomes the binding
 * root. bind resolves all ten children by ID in declaration order and throws on the first missing
 * one, naming it, so every public field of a returned binding is set.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class LayoutAddGoodsBinding implements ViewBinding {
  /**
   * This holds the container given to bind; when the binding comes from inflate, it is the parent
   * passed in by the caller.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout addCartLayout;

  @NonNull
  public final ImageView addIcon;

  @NonNull
  public final TextView cartCountTv;

  @NonNull
  public final ConstraintLayout clGoodsAttributes;

  @NonNull
  public final TextView goodsCount;

  @NonNull
  public final AppCompatTextView goodsStatusTv;

  @NonNull
  public final AppCompatImageView ivAddCartGradientMaskIcon;

  @NonNull
  public final AppCompatImageView ivAttributesGradientMaskIcon;

  @NonNull
  public final ImageView reduceIcon;

  /**
   * This is typed as a plain View, so the layout can use any view class for this ID without
   * breaking the lookup.
   */
  @NonNull
  public final View vAddCartGradientMaskBg;

  private LayoutAddGoodsBinding(@NonNull View rootView,
      @NonNull ConstraintLayout addCartLayout, @NonNull ImageView addIcon,
      @NonNull TextView cartCountTv, @NonNull ConstraintLayout clGoodsAttributes,
      @NonNull TextView goodsCount, @NonNull AppCompatTextView goodsStatusTv,
      @NonNull AppCompatImageView ivAddCartGradientMaskIcon,
      @NonNull AppCompatImageView ivAttributesGradientMaskIcon, @NonNull ImageView reduceIcon,
      @NonNull View vAddCartGradientMaskBg) {
    this.rootView = rootView;
    this.addCartLayout = addCartLayout;
    this.addIcon = addIcon;
    this.cartCountTv = cartCountTv;
    this.clGoodsAttributes = clGoodsAttributes;
    this.goodsCount = goodsCount;
    this.goodsStatusTv = goodsStatusTv;
    this.ivAddCartGradientMaskIcon = ivAddCartGradientMaskIcon;
    this.ivAttributesGradientMaskIcon = ivAttributesGradientMaskIcon;
    this.reduceIcon = reduceIcon;
    this.vAddCartGradientMaskBg = vAddCartGradientMaskBg;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflation attaches the new views to parent and its return value is ignored; bind then
    // searches parent for the ten IDs.
    inflater.inflate(R.layout.layout_add_goods, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutAddGoodsBinding bind(@NonNull View rootView) {
    int id;
    // The ten lookups share one failure exit. id is set before each lookup, so the exit knows
    // which view was absent. Example: if every view exists except goods_status_tv, the six lookups
    // from add_cart_layout to goods_status_tv run, the break happens with id equal to
    // R.id.goods_status_tv, and the last four lookups are skipped.
    missingId: {
      id = R.id.add_cart_layout;
      ConstraintLayout addCartLayout = ViewBindings.findChildViewById(rootView, id);
      if (addCartLayout == null) {
        break missingId;
      }

      id = R.id.add_icon;
      ImageView addIcon = ViewBindings.findChildViewById(rootView, id);
      if (addIcon == null) {
        break missingId;
      }

      id = R.id.cart_count_tv;
      TextView cartCountTv = ViewBindings.findChildViewById(rootView, id);
      if (cartCountTv == null) {
        break missingId;
      }

      id = R.id.cl_goods_attributes;
      ConstraintLayout clGoodsAttributes = ViewBindings.findChildViewById(rootView, id);
      if (clGoodsAttributes == null) {
        break missingId;
      }

      // This is looked up separately from cart_count_tv, and both are required, so the layout must
      // define both IDs or bind fails.
      id = R.id.goods_count;
      TextView goodsCount = ViewBindings.findChildViewById(rootView, id);
      if (goodsCount == null) {
        break missingId;
      }

      id = R.id.goods_status_tv;
      AppCompatTextView goodsStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsStatusTv == null) {
        break missingId;
      }

      id = R.id.iv_add_cart_gradient_mask_icon;
      AppCompatImageView ivAddCartGradientMaskIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAddCartGradientMaskIcon == null) {
        break missingId;
      }

      // This is a second gradient mask icon, distinct from iv_add_cart_gradient_mask_icon; each
      // has its own ID and its own required lookup.
      id = R.id.iv_attributes_gradient_mask_icon;
      AppCompatImageView ivAttributesGradientMaskIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAttributesGradientMaskIcon == null) {
        break missingId;
      }

      id = R.id.reduce_icon;
      ImageView reduceIcon = ViewBindings.findChildViewById(rootView, id);
      if (reduceIcon == null) {
        break missingId;
      }

      id = R.id.v_add_cart_gradient_mask_bg;
      View vAddCartGradientMaskBg = ViewBindings.findChildViewById(rootView, id);
      if (vAddCartGradientMaskBg == null) {
        break missingId;
      }

      // Arguments go in constructor order, which matches field order; two ConstraintLayout and
      // several ImageView parameters share a type, so swapping them would still compile but would
      // bind the wrong views.
      return new LayoutAddGoodsBinding(rootView, addCartLayout, addIcon, cartCountTv,
          clGoodsAttributes, goodsCount, goodsStatusTv, ivAddCartGradientMaskIcon,
          ivAttributesGradientMaskIcon, reduceIcon, vAddCartGradientMaskBg);
    }
    // getResourceName gives the full name, such as one ending in id/reduce_icon, so the message
    // identifies which of the ten views is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
